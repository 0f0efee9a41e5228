/*
 * Declares an empty public class with no members.
 */
package cn.zalnolin.carstore.ui.presenter.bill;

public class CarRecordPresenter {
}
