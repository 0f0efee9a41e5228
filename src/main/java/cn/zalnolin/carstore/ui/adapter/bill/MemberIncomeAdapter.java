/*
 * An empty package-private class with no members or behavior.
 */
package cn.zalnolin.carstore.ui.adapter.bill;

class MemberIncomeAdapter {
}
