/*
 * Declares an empty public interface that holds no members.
 */
package cn.zalnolin.carstore.ui.contract.store;

public interface CarInfoActivity {
}
