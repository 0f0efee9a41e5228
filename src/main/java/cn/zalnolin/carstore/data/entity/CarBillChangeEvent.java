/*
 * Empty class with no data; only its type and identity distinguish instances.
 */
package cn.zalnolin.carstore.data.entity;

public class CarBillChangeEvent {
}
