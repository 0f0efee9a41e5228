/*
 * Declares an empty public interface with no view or presenter members.
 */
package cn.zalnolin.carstore.ui.contract.find;

public interface SearchBreakContract {
}
