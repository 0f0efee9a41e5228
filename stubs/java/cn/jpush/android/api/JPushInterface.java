/*
 * Stand-in for JPush's JPushInterface (cn.jpush.android.api; no registry here serves it). The
 * push service is not rebuilt: init logs the call and, the first time, makes this install's
 * registration id (kept in the app's SharedPreferences, so later runs get the same id) and sends
 * the REGISTRATION broadcast carrying it to the app, as JPush does once it has registered;
 * getRegistrationID returns the id ("" before the first init).
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class JPushInterface {

    private static final String TAG = "JPushInterface";
    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_ID = "registration_id";

    /** Broadcast action sent when the device has its registration id. */
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    /** The extra of that broadcast that holds the registration id. */
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";

    private static boolean debugMode;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean enable) {
        debugMode = enable;
        Log.i(TAG, "setDebugMode(" + enable + ") (stand-in)");
    }

    public static void init(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        SharedPreferences prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 18);
            prefs.edit().putString(KEY_ID, id).apply();
            app.sendBroadcast(new Intent(ACTION_REGISTRATION_ID)
                    .setPackage(app.getPackageName())
                    .putExtra(EXTRA_REGISTRATION_ID, id));
        }
        Log.i(TAG, "init (stand-in, no push service): registration id " + id + (debugMode ? " [debug]" : ""));
    }

    public static String getRegistrationID(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        String id = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_ID, "");
        Log.i(TAG, "getRegistrationID (stand-in): " + id);
        return id;
    }
}
