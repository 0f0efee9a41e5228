/*
 * Event carrying an int position and a video description string. Both fields stay settable after
 * construction, so a receiver reads whatever was set last.
 */
package com.caldetec.iot.common.data.entity.event;

public class RefreshAlbumEvent {

    private int position;
    private String videoDesc;

    public RefreshAlbumEvent(int position, String videoDesc) {
        this.position = position;
        this.videoDesc = videoDesc;
    }

    public String getVideoDesc() {
        return videoDesc;
    }

    public void setVideoDesc(String videoDesc) {
        this.videoDesc = videoDesc;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
