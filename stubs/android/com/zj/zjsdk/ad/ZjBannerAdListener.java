/*
 * Stand-in for the Zj ad network behind com.zj.zjsdk.ad (an ad service, not rebuilt): the callbacks of
 * a banner ad. The *Banner callbacks have empty defaults; the stand-in calls the others.
 */
package com.zj.zjsdk.ad;

public interface ZjBannerAdListener {
    void onZjAdLoaded();

    void onZjAdShow();

    void onZjAdClicked();

    void onZjAdClosed();

    void onZjAdError(ZjAdError adError);

    default void onZjAdLoadBanner() {
    }

    default void onZjAdFailedBanner(String msg) {
    }

    default void onZjAdClickBanner() {
    }

    default void onZjAdCloseBanner() {
    }

    default void onZjAdShowBanner() {
    }

    default void onZjAdDisplayBanner() {
    }
}
