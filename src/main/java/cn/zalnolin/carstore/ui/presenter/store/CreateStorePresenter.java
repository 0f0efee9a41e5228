/*
 * Declares a public class with no fields, methods or supertype.
 */
package cn.zalnolin.carstore.ui.presenter.store;

public class CreateStorePresenter {

}
