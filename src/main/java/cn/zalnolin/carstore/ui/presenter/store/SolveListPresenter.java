/*
 * Package-private empty class that has no members and extends nothing.
 */
package cn.zalnolin.carstore.ui.presenter.store;

class SolveListPresenter {
}
