/*
 * Callback passing a change in selected size to the host screen.
 */
package com.caldetec.iot.common.filepicker;

public interface OnUpdateDataListener {
    void update(long size);
}
