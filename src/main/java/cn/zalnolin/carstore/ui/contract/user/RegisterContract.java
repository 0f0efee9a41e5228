/*
 * An empty interface with no nested view or presenter types.
 */
package cn.zalnolin.carstore.ui.contract.user;

public interface RegisterContract {
}
