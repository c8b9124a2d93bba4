/*
 * Stand-in for the Zj ad network behind com.zj.zjsdk.ad (an ad service, not rebuilt): a splash ad. It
 * fills the container with the placeholder and a skip button counting down 5 s: loaded, shown, clicked
 * on a tap, then tick-over when the count ends or dismissed on skip.
 */
package com.zj.zjsdk.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zj.zjsdk.R;

public class ZjSplashAd {
    static final int SHOW_SECONDS = 5;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final ZjSplashAdListener listener;
    private final String posId;
    private View view;

    public ZjSplashAd(Activity activity, ZjSplashAdListener listener, String posId, int fetchDelay) {
        this.activity = activity;
        this.listener = listener;
        this.posId = posId;
    }

    public void fetchAndShowIn(final ViewGroup container) {
        handler.post(() -> {
            ZjAdError error = StandInAd.check(posId, container);
            if (error != null) {
                listener.onZjAdError(error);
                return;
            }
            listener.onZjAdLoaded();
            view = StandInAd.placeholder(activity, posId, v -> listener.onZjAdClicked(), null);
            LayoutInflater.from(activity).inflate(R.layout.zj_splash_skip, (ViewGroup) view, true);
            TextView skip = view.findViewById(R.id.zj_skip_view);
            skip.setOnClickListener(v -> end(false));
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            listener.onZjAdShow();
            count(skip, SHOW_SECONDS);
        });
    }

    private void count(TextView skip, int left) {
        if (view == null) return;
        if (left == 0) {
            end(true);
            return;
        }
        skip.setText("跳过 " + left);
        handler.postDelayed(() -> count(skip, left - 1), 1000);
    }

    private void end(boolean tickOver) {
        if (view == null) return;
        StandInAd.remove(view);
        view = null;
        if (tickOver) listener.onZjAdTickOver();
        else listener.onZjAdDismissed();
    }
}
