/*
 * Stand-in for the Zj ad network behind com.zj.zjsdk.ad (an ad service, not rebuilt): a native movie
 * ad, the DSP feed video view in the given container: loaded, shown, clicked on a tap on its info,
 * completed when the video ends, skipped by its skip button (shown after the skip time).
 */
package com.zj.zjsdk.ad.natives;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zj.zjdsp.view.AdFeedFullVideoView;
import com.zj.zjsdk.R;
import com.zj.zjsdk.ad.StandInAd;
import com.zj.zjsdk.ad.ZjAdError;

public class ZjNativeMoiveAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final ViewGroup container;
    private final String posId;
    private final ZjNativeMoiveAdListener listener;
    private int skipTime;
    private AdFeedFullVideoView view;

    public ZjNativeMoiveAd(Activity activity, ViewGroup container, String posId, ZjNativeMoiveAdListener listener) {
        this.activity = activity;
        this.container = container;
        this.posId = posId;
        this.listener = listener;
    }

    public void setSkipTime(int skipTime) {
        this.skipTime = skipTime;
    }

    public void loadAd() {
        handler.post(() -> {
            ZjAdError error = StandInAd.check(posId, container);
            if (error != null) {
                listener.onZjAdError(error);
                return;
            }
            listener.onZjAdLoad();
            view = (AdFeedFullVideoView) LayoutInflater.from(activity).inflate(com.zj.zjdsp.R.layout.zj_dsp_ad_feed_full_video_view, container, false);
            view.loadSubViews();
            view.setInternalListener(new AdFeedFullVideoView.InternalListener() {
                @Override
                public void onPlayTimeChanged(int second) {
                }

                @Override
                public void onPlayCompletion() {
                    if (destroy()) listener.onZjVideoCompleted();
                }

                @Override
                public void onAdClick() {
                    listener.onZjAdClicked();
                }
            });
            view.loadData(activity, StandInAd.item(posId));
            LayoutInflater.from(activity).inflate(R.layout.zj_splash_skip, view, true);
            TextView skip = view.findViewById(R.id.zj_skip_view);
            skip.setText("跳过");
            skip.setVisibility(View.GONE);
            skip.setOnClickListener(v -> {
                if (destroy()) listener.onZjVideoSkip();
            });
            handler.postDelayed(() -> skip.setVisibility(View.VISIBLE), skipTime * 1000L);
            container.addView(view);
            listener.onZjAdShown();
        });
    }

    /** Takes the ad away; false when it was not showing. */
    public boolean destroy() {
        handler.removeCallbacksAndMessages(null);
        if (view == null) return false;
        view.adMediaView.pause();
        StandInAd.remove(view);
        view = null;
        return true;
    }
}
