package com.mobile.ftfx_xatrjych.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import ly.count.android.sdk.Countly;

/** Records one event with its parameters in both analytics services (UMeng and Countly). */
public class AnalyticsUtils {
    public static void setFlag(Context context, String event, Map<String, String> params) {
        // Copied first, so both services get the same values.
        Map<String, String> values = new HashMap<>(params);
        MobclickAgent.onEvent(context, event, values);
        // Countly is skipped until it is initialized; UMeng is always called.
        if (Countly.sharedInstance().isInitialized()) {
            Countly.sharedInstance().events().recordEvent(event, new HashMap<String, Object>(values));
        }
    }
}
