/*
 * A package-private interface with no members.
 */
package cn.zalnolin.carstore.ui.contract.bill;

interface BillSettingContract {
}
