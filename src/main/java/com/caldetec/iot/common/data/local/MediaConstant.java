/*
 * Shared integer codes and one string key for media handling. Every int here is a compile-time
 * constant, so each can serve as a switch case label. The five codes 101 to 105 are distinct, so
 * one switch can tell them apart.
 */
package com.caldetec.iot.common.data.local;

public class MediaConstant {
    public static final int MULTIMEDIA_IMAGE = 0x08;
    public static final int MULTIMEDIA_VIDEO = 0x09;
    public static final int TAKE_STYLE_IOS = 1;
    public static final int TAKE_STYLE_CUSTOMIZE = 2;
    public static final int CODE_ORIGINAL_PHOTO_CAMERA = 101;
    public static final int CODE_ORIGINAL_PHOTO_ALBUM = 102;
    public static final int CODE_TAILOR_PHOTO = 103;
    public static final int CODE_ORIGINAL_FILE = 104;
    public static final int CODE_RECORDING_VIDEO = 105;
    public static final String MULTIMEDIA_FILE_NAME = "multimedia_file_name";
    //最大上传图片数
    public static final int MAX_IMG = 20;
}
