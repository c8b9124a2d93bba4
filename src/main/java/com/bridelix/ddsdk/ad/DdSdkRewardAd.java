/*
 * Starts DdSdkRewardAc full screen and keeps the callback in a public static field, so each show
 * replaces the callback of the one before.
 */
package com.bridelix.ddsdk.ad;

import android.app.Activity;
import android.content.Intent;

import com.bridelix.ddsdk.activity.DdSdkRewardAc;

/**
 * 描述：激励视频广告 (a full-screen activity)
 */
public class DdSdkRewardAd {
    public static DdSdkRewardCallback callback;

    public static void show(Activity ac, DdSdkRewardCallback callback) {
        DdSdkRewardAd.callback = callback;
        ac.startActivity(new Intent(ac, DdSdkRewardAc.class));
    }

    public interface DdSdkRewardCallback {
        void show();

        void click();

        void error(String error);

        void skip();

        void reward();
    }
}
