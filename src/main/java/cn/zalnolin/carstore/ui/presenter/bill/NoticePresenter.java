/*
 * Empty package-private class; it declares no fields or methods.
 */
package cn.zalnolin.carstore.ui.presenter.bill;

class NoticePresenter {
}
