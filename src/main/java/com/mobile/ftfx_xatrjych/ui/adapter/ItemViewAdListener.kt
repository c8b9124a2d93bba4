/*
 * Receives native express ad events and ignores all of them; each of the five callbacks has an
 * empty body.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import com.zj.zjsdk.ad.ZjAdError
import com.zj.zjsdk.ad.ZjNativeExpressAdListener

internal class ItemViewAdListener : ZjNativeExpressAdListener {

    override fun onZjAdError(adError: ZjAdError?) {
    }

    override fun onZjAdLoaded() {
    }

    override fun onZjAdClicked() {
    }

    override fun onZjAdClosed() {
    }

    override fun onZjAdShow() {
    }
}
