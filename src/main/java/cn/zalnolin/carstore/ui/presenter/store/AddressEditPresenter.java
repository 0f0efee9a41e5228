/*
 * Declares a package-private class with no fields, methods or supertype.
 */
package cn.zalnolin.carstore.ui.presenter.store;

class AddressEditPresenter {
}
