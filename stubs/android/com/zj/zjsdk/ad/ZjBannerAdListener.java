/*
 * Stand-in for the Zj ad network behind com.zj.zjsdk.ad (an ad service, not rebuilt): the callbacks of
 * a banner ad.
 */
package com.zj.zjsdk.ad;

public interface ZjBannerAdListener {
    void onZjAdLoaded();

    void onZjAdShow();

    void onZjAdClicked();

    void onZjAdClosed();

    void onZjAdError(ZjAdError adError);
}
