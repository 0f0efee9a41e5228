/*
 * Declares SettingPresenter on SettingContract.Presenter without adding or overriding any methods.
 */
package cn.zalnolin.carstore.ui.presenter.home;

import cn.zalnolin.carstore.ui.contract.home.SettingContract;

public class SettingPresenter extends SettingContract.Presenter {
}
