/*
 * Wraps Android SharedPreferences for one private file named by DEFAULT_FILE_NAME, with typed get
 * and set calls and removal, keyed by the string constants below. Callers take the lazily created
 * singleton and pass a Context on every call, because the helper keeps no Context and looks up the
 * file again each time. Writes use apply(), so the in-memory copy changes at once and reaches disk
 * asynchronously, and later reads in the same process see the new value.
 */
package com.caldetec.iot.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesHelper {
    /**
     * The string values, not the constant names, are what the file stores, so changing a value
     * leaves data already saved under the old key unreachable.
     */
    public static final String JG_ID = "jg_id";
    public static final String BASE_URL = "base_url";
    public static final String PHONE_NUMBER = "phone_number";
    public static final String OBJECT_ARRAY = "object_array";
    public static final String AGREE_APP = "agree_app";
    public static final String OBJECT_CLASS = "object_class";
    public static final String USER_ID = "user_id";
    public static final String USER_TICKET = "user_ticket";
    public static final String USER_INFO = "user_info";
    public static final String TOKEN_TYPE = "token_type";
    public static final String ACCESS_TOKEN = "access_token";
    public static final String EXPIRES_IN = "expires_in";
    public static final String REFRESH_TOKEN = "refresh_token";
    public static final String SHOW_READ = "show_read";
    public static final String BILL_OBJECT = "bill_object";
    public static final String PLATFORM_APPID = "platform_appid";
    public static final String SAVE_DEVICE_CODE = "sava_devie_code";
    public static final String ROOM_INFO = "room_info";
    public static final String USEFUL_TIME = "useful_time";
    public static final String STORE_CURRENT = "store_current";
    public static final String STORE_ID = "store_id";

    /**
     * Created on the first getInstance call; the helper holds no state of its own, so the instance
     * only serves as a shared access point.
     */
    private static PreferencesHelper ourInstance;

    /**
     * synchronized so two threads racing on the first call cannot both construct an instance.
     */
    public synchronized static PreferencesHelper getInstance() {
        if (ourInstance == null) {
            ourInstance = new PreferencesHelper();
        }
        return ourInstance;
    }

    public static final String DEFAULT_FILE_NAME = "preferences";

    private PreferencesHelper() {
    }

    /**
     * Returns an empty string, not null, when the key is absent, so callers cannot tell a missing
     * key from one saved as "". Reading a key with a different typed getter than it was written
     * with throws ClassCastException in SharedPreferences.
     */
    public String getString(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(DEFAULT_FILE_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, "");
    }

    public void setString(Context context, String key, String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(DEFAULT_FILE_NAME, Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(key, value).apply();
    }

    public void setBoolean(Context context, String key, boolean value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(DEFAULT_FILE_NAME, Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    /**
     * An absent key reads as false.
     */
    public boolean getBoolean(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(DEFAULT_FILE_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(key, false);
    }

    /**
     * An absent key reads as 0; unlike getInt there is no caller-supplied default.
     */
    public long getLong(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(DEFAULT_FILE_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getLong(key, 0);
    }

    /**
     * The values argument is returned only when the key is absent, e.g. getInt(ctx, key, -1)
     * yields -1 before anything was stored.
     */
    public int getInt(Context context, String key,int values) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(DEFAULT_FILE_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(key,values);
    }

    public void setInt(Context context, String key, int value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(DEFAULT_FILE_NAME, Context.MODE_PRIVATE);
        sharedPreferences.edit().putInt(key, value).apply();
    }

    public void setLong(Context context, String key, long value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(DEFAULT_FILE_NAME, Context.MODE_PRIVATE);
        sharedPreferences.edit().putLong(key, value).apply();
    }

    /**
     * After removal, reads fall back to their defaults: "", false, 0 or the caller's int.
     */
    public void remove(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(DEFAULT_FILE_NAME, Context.MODE_PRIVATE);
        sharedPreferences.edit().remove(key).apply();
    }
}
