package com.caldetec.iot.common.album.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One album (a media store bucket): its name, its photos, and the first photo as cover
 * (imageId and filePath).
 */
public class AlbumInfo implements Serializable {

    private int imageId;
    private String filePath;
    private String albumName;
    private List<PhotoInfo> list = new ArrayList<>();

    public AlbumInfo(String albumName, PhotoInfo cover) {
        this.albumName = albumName;
        this.imageId = cover.getImageId();
        this.filePath = cover.getFilePath();
    }

    public int getImageId() {
        return imageId;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getAlbumName() {
        return albumName;
    }

    public List<PhotoInfo> getList() {
        return list;
    }
}
