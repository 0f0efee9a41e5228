/*
 * Stand-in for Qiniu short video's PLVideoSaveListener (com.qiniu.pili.droid.shortvideo; no
 * registry here serves it): told, on the transcoder's own thread, how a transcode goes.
 */
package com.qiniu.pili.droid.shortvideo;

public interface PLVideoSaveListener {

    void onSaveVideoSuccess(String filePath);

    void onSaveVideoFailed(int errorCode);

    void onSaveVideoCanceled();

    void onProgressUpdate(float percentage);
}
