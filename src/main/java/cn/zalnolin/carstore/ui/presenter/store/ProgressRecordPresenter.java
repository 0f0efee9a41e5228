/*
 * Presenter for the progress record contract that adds nothing of its own.
 */
package cn.zalnolin.carstore.ui.presenter.store;

import cn.zalnolin.carstore.ui.contract.store.ProgressRecordContract;

public class ProgressRecordPresenter extends ProgressRecordContract.Presenter {
}
