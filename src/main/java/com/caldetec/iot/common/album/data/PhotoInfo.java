package com.caldetec.iot.common.album.data;

import java.io.Serializable;

/**
 * One picture or video of the device's media store. absolutePath is the file on disk, filePath
 * the same file as a "file://" uri (what the grid loads when no thumbnail is cached). Handed back
 * to the caller of PickerAlbumActivity in a Serializable list.
 */
public class PhotoInfo implements Serializable {

    private int imageId;
    private String filePath;
    private String absolutePath;
    private boolean choose;
    private String videoDesc;

    public PhotoInfo(int imageId, String absolutePath) {
        this.imageId = imageId;
        this.absolutePath = absolutePath;
        this.filePath = "file://" + absolutePath;
    }

    public int getImageId() {
        return imageId;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getAbsolutePath() {
        return absolutePath;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public String getVideoDesc() {
        return videoDesc;
    }

    public void setVideoDesc(String videoDesc) {
        this.videoDesc = videoDesc;
    }
}
