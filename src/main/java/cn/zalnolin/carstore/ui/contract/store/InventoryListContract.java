/*
 * Declares an empty interface visible only inside this package.
 */
package cn.zalnolin.carstore.ui.contract.store;

interface InventoryListContract {
}
