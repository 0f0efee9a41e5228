/*
 * Holds process-wide picker settings in a lazily created singleton: a maximum count, folder names,
 * a shared list of file entities and the known file types.
 */
package com.caldetec.iot.common.filepicker.util;

import com.caldetec.iot.common.filepicker.model.FileEntity;
import com.caldetec.iot.common.filepicker.model.FileType;

import java.util.ArrayList;

public class PickerManager {


    public int maxCount = 3;

    public String[] mFilterFolder = new String[]{"MicroMsg/Download", "WeiXin", "QQfile_recv", "MobileQQ/photo"};
    public ArrayList<FileEntity> files = new ArrayList<FileEntity>();
    public ArrayList<FileType> mFileTypes = new ArrayList<FileType>();

    /**
     * The holder class is loaded on the first getInstance call, so class initialization creates
     * the instance exactly once and thread-safely.
     */
    private static class SingletonHolder {
        private static final PickerManager INSTANCE = new PickerManager();
    }

    public static PickerManager getInstance() {
        return SingletonHolder.INSTANCE;
    }


    private PickerManager() {
        addDocTypes();
    }

    /**
     * The constructor already calls this once; any further call appends another IMG entry.
     */
    public void addDocTypes() {
        String[] imgs = {"png", "jpg", "jpeg", "gif"};
        mFileTypes.add(new FileType("IMG",imgs, 0));
    }


    /**
     * Returns the live list rather than a copy, so a caller's changes reach every user of the
     * singleton.
     */
    public ArrayList<FileType> getFileTypes() {
        return mFileTypes;
    }


}
