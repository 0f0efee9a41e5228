/*
 * Declares an empty package-private class with no members.
 */
package cn.zalnolin.carstore.ui.presenter.bill;

class BillSettingPresenter {
}
