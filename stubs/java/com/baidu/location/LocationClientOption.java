/*
 * Stand-in for the Baidu location SDK's LocationClientOption (com.baidu.location; no registry here
 * serves it): the settings a LocationClient is started with. The stand-in client has no location
 * engine, so it only logs them.
 */
package com.baidu.location;

public class LocationClientOption {

    private int scanSpan;
    private boolean isNeedAddress;
    private boolean openGps;
    private boolean locationNotify;
    private boolean isNeedLocationDescribe;
    private boolean isNeedLocationPoiList;
    private boolean ignoreKillProcess = true;
    private boolean ignoreCacheException = true;
    private boolean enableSimulateGps;

    /** Milliseconds between fixes; 0 means one fix. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setLocationNotify(boolean locationNotify) {
        this.locationNotify = locationNotify;
    }

    public void setIsNeedLocationDescribe(boolean isNeedLocationDescribe) {
        this.isNeedLocationDescribe = isNeedLocationDescribe;
    }

    public void setIsNeedLocationPoiList(boolean isNeedLocationPoiList) {
        this.isNeedLocationPoiList = isNeedLocationPoiList;
    }

    public void setIgnoreKillProcess(boolean ignoreKillProcess) {
        this.ignoreKillProcess = ignoreKillProcess;
    }

    public void SetIgnoreCacheException(boolean ignoreCacheException) {
        this.ignoreCacheException = ignoreCacheException;
    }

    public void setEnableSimulateGps(boolean enableSimulateGps) {
        this.enableSimulateGps = enableSimulateGps;
    }

    @Override
    public String toString() {
        return "scanSpan=" + scanSpan + " needAddress=" + isNeedAddress + " openGps=" + openGps
                + " locationNotify=" + locationNotify + " needDescribe=" + isNeedLocationDescribe
                + " needPoiList=" + isNeedLocationPoiList + " ignoreKillProcess=" + ignoreKillProcess
                + " ignoreCacheException=" + ignoreCacheException + " simulateGps=" + enableSimulateGps;
    }
}
