/*
 * Public interface with no members, so implementing it adds no methods.
 */
package cn.zalnolin.carstore.ui.contract.bill;

public interface RecordCarContract {
}
