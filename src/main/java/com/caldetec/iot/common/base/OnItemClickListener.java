/*
 * Marker interface that declares no methods of its own.
 */
package com.caldetec.iot.common.base;

public interface OnItemClickListener {
}
