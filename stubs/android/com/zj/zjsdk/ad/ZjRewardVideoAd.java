/*
 * Stand-in for the Zj ad network behind com.zj.zjsdk.ad (an ad service, not rebuilt): a reward video ad.
 * loadAd answers loaded and cached; showAD lays the DSP reward video view over the activity (shown,
 * exposed). When the video completes: complete, trade id, reward; a tap on its info is a click; its
 * close button closes it.
 */
package com.zj.zjsdk.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.zj.zjdsp.view.AdRewardVideoView;

import java.util.UUID;

public class ZjRewardVideoAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final String posId;
    private final ZjRewardVideoAdListener listener;
    private String userId;
    private boolean loaded;

    public ZjRewardVideoAd(Activity activity, String posId, ZjRewardVideoAdListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void loadAd() {
        handler.post(() -> {
            ZjAdError error = StandInAd.check(posId, activity.findViewById(android.R.id.content));
            if (error != null) {
                listener.onZjAdError(error);
                return;
            }
            loaded = true;
            listener.onZjAdLoaded(posId);
            listener.onZjAdVideoCached();
        });
    }

    public void showAD() {
        if (!loaded) {
            listener.onZjAdShowError(new ZjAdError(StandInAd.ERROR_NO_AD, "ad " + posId + " not loaded"));
            return;
        }
        loaded = false;
        final AdRewardVideoView view = new AdRewardVideoView(activity);
        view.loadSubViews();
        view.adItemData = StandInAd.item(posId);
        view.setInternalListener(new AdRewardVideoView.InternalListener() {
            @Override
            public void onPrepared(int duration) {
            }

            @Override
            public void onPlayTimeChanged(int duration) {
            }

            @Override
            public void onPlayCompletion() {
                listener.onZjAdVideoComplete();
                listener.onZjAdTradeId(UUID.nameUUIDFromBytes((userId + ":" + posId + ":" + System.nanoTime()).getBytes()).toString());
                listener.onZjAdReward(posId);
            }

            @Override
            public void onAdClick() {
                listener.onZjAdClick();
            }

            @Override
            public void onClose() {
                StandInAd.remove(view);
                listener.onZjAdClose();
            }
        });
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.show(activity);
        view.play(0);
        listener.onZjAdShow();
        listener.onZjAdExpose();
    }
}
