/*
 * Declares a package-private presenter class with no members.
 */
package cn.zalnolin.carstore.ui.presenter.user;

class RegisterPresenter {
}
