/*
 * Declares an empty presenter subclass that inherits all of its behavior from
 * BillContract.Presenter.
 */
package cn.zalnolin.carstore.ui.presenter.home;

import cn.zalnolin.carstore.ui.contract.home.BillContract;

public class BillPresenter extends BillContract.Presenter {
}
