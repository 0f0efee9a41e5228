/*
 * Declares no members; being package-private, it is visible only within this package.
 */
package cn.zalnolin.carstore.ui.contract.bill;

interface NoticeContract {
}
