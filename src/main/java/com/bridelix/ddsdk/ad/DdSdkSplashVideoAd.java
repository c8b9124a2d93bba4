/*
 * Starts DdSdkSplashVideoAc full screen and keeps the callback in a public static field, so each
 * show replaces the callback of the one before.
 */
package com.bridelix.ddsdk.ad;

import android.app.Activity;
import android.content.Intent;

import com.bridelix.ddsdk.activity.DdSdkSplashVideoAc;

/**
 * 描述：开屏视频广告 (a full-screen activity)
 */
public class DdSdkSplashVideoAd {
    public static DdSdkSplashVideoCallback callback;

    public static void show(Activity ac, DdSdkSplashVideoCallback callback) {
        DdSdkSplashVideoAd.callback = callback;
        ac.startActivity(new Intent(ac, DdSdkSplashVideoAc.class));
    }

    public interface DdSdkSplashVideoCallback {
        void show();

        void click();

        void skip();

        void finishCountdown();

        void error(String error);
    }
}
