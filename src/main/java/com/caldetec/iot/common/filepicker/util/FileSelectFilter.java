/*
 * Directory-listing filter that keeps every directory and keeps only the files whose names end
 * with one of the given suffixes.
 */
package com.caldetec.iot.common.filepicker.util;

import java.io.File;
import java.io.FileFilter;

/**
 * 过滤器
 */
public class FileSelectFilter implements FileFilter {

    private String[] mTypes;

    /**
     * @param mTypes 指定文件类型的数组，以字符串的形式
     */
    public FileSelectFilter(String[] mTypes) {
        this.mTypes = mTypes;
    }

    @Override
    public boolean accept(File pathname) {
        if (pathname.isDirectory())
            return true;
        // A null or empty type array accepts every file. Each suffix is tried only in all-lower
        // and all-upper case, so "png" matches a.png and a.PNG but not a.Png.
        if (mTypes != null && mTypes.length > 0) {
            for (String type : mTypes) {
                if (pathname.getName().endsWith(type.toLowerCase()) || pathname.getName().endsWith(type.toUpperCase())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
