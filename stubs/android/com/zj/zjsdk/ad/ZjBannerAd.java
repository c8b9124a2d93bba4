/*
 * Stand-in for the Zj ad network behind com.zj.zjsdk.ad (an ad service, not rebuilt): a banner ad, the
 * placeholder in the banner container: loaded, shown, clicked on a tap, closed by its close button.
 */
package com.zj.zjsdk.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class ZjBannerAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final String posId;
    private final ZjBannerAdListener listener;
    private ViewGroup container;
    private View view;

    public ZjBannerAd(Activity activity, String posId, ZjBannerAdListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void setBannerContainer(ViewGroup container) {
        this.container = container;
    }

    public void loadAD() {
        handler.post(() -> {
            ZjAdError error = StandInAd.check(posId, container);
            if (error != null) {
                listener.onZjAdError(error);
                return;
            }
            listener.onZjAdLoaded();
            StandInAd.remove(view);
            view = StandInAd.placeholder(activity, posId, v -> listener.onZjAdClicked(), v -> {
                StandInAd.remove(view);
                listener.onZjAdClosed();
            });
            container.addView(view);
            listener.onZjAdShow();
        });
    }
}
