/*
 * Logs every native express ad event at error level under the ZjNativeExpressAdVLIST tag and does
 * nothing else.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import android.util.Log
import com.zj.zjsdk.ad.ZjAdError
import com.zj.zjsdk.ad.ZjNativeExpressAdListener

internal class VListAdListener : ZjNativeExpressAdListener {

    override fun onZjAdError(adError: ZjAdError?) {
        // A null adError is logged as "null", since toString on a null receiver returns that
        // string and does not throw.
        Log.e("ZjNativeExpressAdVLIST", "" + adError.toString())
    }

    override fun onZjAdLoaded() {
        Log.e("ZjNativeExpressAdVLIST", "onZjAdLoaded")
    }

    override fun onZjAdClicked() {
        Log.e("ZjNativeExpressAdVLIST", "onZjAdClicked")
    }

    override fun onZjAdClosed() {
        Log.e("ZjNativeExpressAdVLIST", "onZjAdClosed")
    }

    override fun onZjAdShow() {
        Log.e("ZjNativeExpressAdVLIST", "onZjAdShow")
    }
}
