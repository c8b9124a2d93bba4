package com.zj.zjdsp.core.config;

import android.content.Context;

/**
 * The DSP part's saved values (the token); a missing value reads as "".
 */
public class SdkSharedPreferences {
    private static final String NAME = "zj_dsp_sdk";

    public static String getString(Context context, String key) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void setString(Context context, String key, String value) {
        // apply writes in the background, but a getString right after it already sees the new
        // value.
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
