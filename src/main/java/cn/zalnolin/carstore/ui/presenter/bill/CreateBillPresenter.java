/*
 * Declares no members; all behaviour comes from CreateBillContract.Presenter.
 */
package cn.zalnolin.carstore.ui.presenter.bill;

import cn.zalnolin.carstore.ui.contract.bill.CreateBillContract;

public class CreateBillPresenter extends CreateBillContract.Presenter {
}
