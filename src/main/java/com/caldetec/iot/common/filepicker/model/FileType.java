package com.caldetec.iot.common.filepicker.model;

import java.io.Serializable;

/**
 * A kind of file the picker knows: its title (e.g. "IMG"), the file suffixes it covers and the
 * icon resource shown for it.
 */
public class FileType implements Serializable {

    public String title;
    public String[] filterType;
    public int iconStyle;

    public FileType(String title, String[] filterType, int iconStyle) {
        this.title = title;
        this.filterType = filterType;
        this.iconStyle = iconStyle;
    }
}
