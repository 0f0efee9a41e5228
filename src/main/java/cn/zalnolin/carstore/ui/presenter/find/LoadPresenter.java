/*
 * Declares a package-private class LoadPresenter with no members.
 */
package cn.zalnolin.carstore.ui.presenter.find;

class LoadPresenter {
}
