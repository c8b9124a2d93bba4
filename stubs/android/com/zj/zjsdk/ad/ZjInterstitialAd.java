/*
 * Stand-in for the Zj ad network behind com.zj.zjsdk.ad (an ad service, not rebuilt): an interstitial
 * ad. loadAd answers loaded; showAd lays the placeholder over the activity (shown, clicked on a tap);
 * its close button or close() closes it.
 */
package com.zj.zjsdk.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ZjInterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final String posId;
    private final ZjInterstitialAdListener listener;
    private boolean loaded;
    private View view;

    public ZjInterstitialAd(Activity activity, String posId, ZjInterstitialAdListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            ZjAdError error = StandInAd.check(posId, activity.findViewById(android.R.id.content));
            loaded = error == null;
            if (loaded) listener.onZjAdLoaded();
            else listener.onZjAdError(error);
        });
    }

    public void showAd() {
        if (!loaded || view != null) return;
        view = StandInAd.placeholder(activity, posId, v -> listener.onZjAdClicked(), v -> close());
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        listener.onZjAdShow();
    }

    public void close() {
        if (view == null) return;
        StandInAd.remove(view);
        view = null;
        listener.onZjAdClosed();
    }
}
