/*
 * Orders files for a listing with directories first, then by name ignoring case, so "b.txt" sorts
 * before "C.txt".
 */
package com.caldetec.iot.common.filepicker.util;

import java.io.File;
import java.util.Comparator;

public class FileComparator implements Comparator<File> {

    @Override
    public int compare(File lhs, File rhs) {
        if (lhs == rhs)
            return 0;
        if (lhs.isDirectory() && rhs.isFile())
            return -1;
        if (lhs.isFile() && rhs.isDirectory())
            return 1;
        return lhs.getName().compareToIgnoreCase(rhs.getName());
    }

}
