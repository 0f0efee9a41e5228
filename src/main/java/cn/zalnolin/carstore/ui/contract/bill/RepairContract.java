package cn.zalnolin.carstore.ui.contract.bill;

/**
 * This is package-private and declares no members.
 */
interface RepairContract {
}
