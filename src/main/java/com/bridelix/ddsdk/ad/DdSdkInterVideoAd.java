/*
 * Starts DdSdkInterVideoAc full screen and keeps the callback in a public static field, so each
 * show replaces the callback of the one before.
 */
package com.bridelix.ddsdk.ad;

import android.app.Activity;
import android.content.Intent;

import com.bridelix.ddsdk.activity.DdSdkInterVideoAc;

/**
 * 描述：插屏视频广告 (a full-screen activity)
 */
public class DdSdkInterVideoAd {
    public static DdSdkInterVideoCallback callback;

    public static void show(Activity ac, DdSdkInterVideoCallback callback) {
        DdSdkInterVideoAd.callback = callback;
        ac.startActivity(new Intent(ac, DdSdkInterVideoAc.class));
    }

    public interface DdSdkInterVideoCallback {
        void show();

        void click();

        void skip();

        void finishCountdown();

        void error(String error);
    }
}
