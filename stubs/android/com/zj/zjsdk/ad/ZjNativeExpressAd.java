/*
 * Stand-in for the Zj ad network behind com.zj.zjsdk.ad (an ad service, not rebuilt): a native express
 * ad, the placeholder at the set size in the given container: loaded, shown, clicked on a tap, closed
 * by its close button.
 */
package com.zj.zjsdk.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class ZjNativeExpressAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final String posId;
    private final ZjNativeExpressAdListener listener;
    private final ViewGroup container;
    private ZjSize size;
    private View view;

    public ZjNativeExpressAd(Activity activity, String posId, ZjNativeExpressAdListener listener, ViewGroup container) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
        this.container = container;
    }

    public void setSize(ZjSize size) {
        this.size = size;
    }

    public void loadAd() {
        handler.post(() -> {
            ZjAdError error = StandInAd.check(posId, container);
            if (error != null) {
                listener.onZjAdError(error);
                return;
            }
            listener.onZjAdLoaded();
            view = StandInAd.placeholder(activity, posId, v -> listener.onZjAdClicked(), v -> {
                StandInAd.remove(view);
                listener.onZjAdClosed();
            });
            float dp = activity.getResources().getDisplayMetrics().density;
            if (size == null) container.addView(view);
            else container.addView(view, Math.round(size.width * dp), Math.round(size.height * dp));
            listener.onZjAdShow();
        });
    }
}
