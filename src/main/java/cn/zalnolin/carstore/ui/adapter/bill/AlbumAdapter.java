/*
 * Declares an empty package-private class with no fields or methods.
 */
package cn.zalnolin.carstore.ui.adapter.bill;

class AlbumAdapter  {
}
