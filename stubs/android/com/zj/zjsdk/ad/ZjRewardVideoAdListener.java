/*
 * Stand-in for the Zj ad network behind com.zj.zjsdk.ad (an ad service, not rebuilt): the callbacks of
 * a reward video ad.
 */
package com.zj.zjsdk.ad;

public interface ZjRewardVideoAdListener {
    void onZjAdLoaded(String adId);

    void onZjAdVideoCached();

    void onZjAdShow();

    void onZjAdShowError(ZjAdError error);

    void onZjAdClick();

    void onZjAdVideoComplete();

    void onZjAdExpose();

    void onZjAdClose();

    void onZjAdError(ZjAdError error);

    void onZjAdReward(String adId);

    void onZjAdTradeId(String tradeId);
}
