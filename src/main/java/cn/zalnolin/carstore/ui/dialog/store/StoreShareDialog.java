/*
 * Declares an empty package-private class with no fields or methods.
 */
package cn.zalnolin.carstore.ui.dialog.store;

class StoreShareDialog {
}
