/*
 * Stand-in for the Zj ad network behind com.zj.zjsdk.ad (an ad service, not rebuilt): the callbacks of
 * a splash ad.
 */
package com.zj.zjsdk.ad;

public interface ZjSplashAdListener {
    default void onZjAdLoaded() {
    }

    void onZjAdShow();

    void onZjAdClicked();

    void onZjAdTickOver();

    void onZjAdDismissed();

    void onZjAdError(ZjAdError adError);

    void onZjAdLoadTimeOut();
}
