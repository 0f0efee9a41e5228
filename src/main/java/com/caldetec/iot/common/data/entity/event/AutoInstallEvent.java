/*
 * Event object holding one File in a public field, stored exactly as passed, null included.
 */
package com.caldetec.iot.common.data.entity.event;

import java.io.File;

public class AutoInstallEvent {

    public File mApkFile;

    public AutoInstallEvent(File apkFile) {
        mApkFile = apkFile;
    }
}
