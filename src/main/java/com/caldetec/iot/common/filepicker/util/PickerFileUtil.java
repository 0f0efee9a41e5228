package com.caldetec.iot.common.filepicker.util;

import com.caldetec.iot.common.filepicker.model.FileType;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PickerFileUtil {

    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    /**
     * Bytes as text in the largest fitting unit of 1024, e.g. 0 gives "0 B", 1536 gives "1.5 KB".
     */
    public static String getReadableFileSize(long size) {
        if (size <= 0) {
            return "0 B";
        }
        int group = (int) (Math.log10(size) / Math.log10(1024));
        group = Math.min(group, UNITS.length - 1);
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, group)) + " " + UNITS[group];
    }

    /**
     * The registered type (PickerManager) whose suffixes the file's name ends with, or null.
     */
    public static FileType getFileType(File file) {
        String name = file.getName().toLowerCase();
        for (FileType type : PickerManager.getInstance().getFileTypes()) {
            for (String suffix : type.filterType) {
                if (name.endsWith("." + suffix.toLowerCase())) {
                    return type;
                }
            }
        }
        return null;
    }

    /**
     * Every suffix of every registered type, for FileSelectFilter.
     */
    public static String[] getFilterTypes() {
        List<String> suffixes = new ArrayList<>();
        for (FileType type : PickerManager.getInstance().getFileTypes()) {
            for (String suffix : type.filterType) {
                suffixes.add(suffix);
            }
        }
        return suffixes.toArray(new String[0]);
    }
}
