/*
 * A single SharedPreferences wrapper over the "zj_sdk" file. Reads default to false or "", and
 * writes go through apply, which saves to disk asynchronously.
 */
package com.zj.zjsdk.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's saved values (device ids).
 */
public class PrefsHelper {
    private static PrefsHelper instance;
    private final SharedPreferences prefs;

    private PrefsHelper(Context context) {
        // Taking the application context keeps the singleton from holding an activity.
        prefs = context.getApplicationContext().getSharedPreferences("zj_sdk", Context.MODE_PRIVATE);
    }

    /**
     * The first caller's context creates the instance; contexts passed later are ignored.
     */
    public static synchronized PrefsHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PrefsHelper(context);
        }
        return instance;
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
