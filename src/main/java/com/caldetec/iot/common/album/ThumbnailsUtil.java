/*
 * Keeps one process-wide map from image id to thumbnail URI, which put fills and clear empties. A
 * lookup returns the cached URI only when it is non-empty and its file still exists; otherwise the
 * caller's default path is returned.
 */
package com.caldetec.iot.common.album;

import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;

public class ThumbnailsUtil {

    private static HashMap<Integer, String> hash = new HashMap<Integer, String>();

    public static String getThumbnailWithImageID(int imageID,String defaultPath) {
        if(hash != null && hash.containsKey(imageID)) {
            try {
                String uri = hash.get(imageID);
                if(!TextUtils.isEmpty(uri)) {
                    // strip the 7-character scheme prefix ("file://") to get the file path
                    uri = uri.substring(7);
                    if(new File(uri).exists()) {
                        // Returns the stored URI with its prefix, not the stripped path that was
                        // checked.
                        return hash.get(imageID);
                    } else {
                        return defaultPath;
                    }
                } else {
                    return defaultPath;
                }
            } catch (Exception e) {
                // A URI shorter than 7 characters makes substring throw, so it ends here with the
                // default path.
                return defaultPath;
            }
        } else {
            return defaultPath;
        }
    }


    public static void put(Integer key, String value) {
        hash.put(key, value);
    }

    public static void clear() {
        hash.clear();
    }

}
