/*
 * Stand-in for the Zj ad network behind com.zj.zjsdk.ad (an ad service, not rebuilt): the callbacks of
 * a native movie ad.
 */
package com.zj.zjsdk.ad.natives;

import com.zj.zjsdk.ad.ZjAdError;

public interface ZjNativeMoiveAdListener {
    void onZjAdLoad();

    void onZjAdShown();

    void onZjAdClicked();

    void onZjAdError(ZjAdError error);

    void onZjVideoCompleted();

    void onZjVideoSkip();
}
