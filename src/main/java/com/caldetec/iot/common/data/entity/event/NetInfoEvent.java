/*
 * Immutable event carrying one boolean, fixed at construction and read through isUse().
 */
package com.caldetec.iot.common.data.entity.event;

public class NetInfoEvent {

    private boolean isUse;

    public NetInfoEvent(boolean isUse) {
        this.isUse = isUse;
    }

    public boolean isUse() {
        return isUse;
    }
}
