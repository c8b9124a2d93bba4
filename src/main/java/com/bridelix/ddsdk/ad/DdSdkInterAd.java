package com.bridelix.ddsdk.ad;

import android.app.Activity;

import com.bridelix.ddsdk.dialog.DdSdkInterDialog;

/**
 * 描述：插屏图片广告 (a dialog over the activity)
 */
public class DdSdkInterAd {
    /**
     * Static: each show call replaces the callback set by the call before.
     */
    public static Callback callback;

    /** margin: the picture's distance from the screen edges in dp, 0..48 (otherwise 24). */
    public static void show(Activity ac, float margin, Callback callback) {
        DdSdkInterAd.callback = callback;
        DdSdkInterDialog.init(margin).show(ac.getFragmentManager(), "");
    }

    public interface Callback {
        void show();

        void click();

        void error(String error);

        void close();
    }
}
