package com.mobile.ftfx_xatrjych.ui.activity

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.ftfx_xatrjych.m3u8download.EncryptM3U8Server
import com.mobile.ftfx_xatrjych.presenter.VideoDetailPresenter
import com.mobile.ftfx_xatrjych.presenter.view.VideoDetailView
import com.mobile.ftfx_xatrjych.view.component.CustomController
import com.bridelix.ddsdk.ad.DdSdkFlowVideoAd
import com.wy.ftfx_xatrjych.R
import com.zj.zjsdk.ad.ZjAdError
import com.zj.zjsdk.ad.ZjBannerAdListener
import com.zj.zjsdk.ad.natives.ZjNativeMoiveAd
import com.zj.zjsdk.ad.natives.ZjNativeMoiveAdListener

class VideoDisplayActivity : BaseMvpActivity<VideoDetailPresenter>(), VideoDetailView, ZjBannerAdListener {
    private lateinit var controller: CustomController
    private var mLoadQtp = false
    private var onZjAdError = false
    private var skip = 0
    private val m3u8Server = EncryptM3U8Server()

    private fun getAds() {
        // A failure to start the local m3u8 server is ignored
        try {
            m3u8Server.execute()
        } catch (e: Exception) {
        }
        // Ads are requested for types 1 and 3 even when the server fails to start.
        mPresenter.getAds(1)
        mPresenter.getAds(3)
    }

    private var nativeAdContainer: ViewGroup? = null
    fun getNativeAdContainer(): ViewGroup? {
        return nativeAdContainer
    }

    fun setNativeAdContainer(nativeAdContainer: ViewGroup?) {
        this.nativeAdContainer = nativeAdContainer
    }
    private var zjNativeMoiveAd: ZjNativeMoiveAd? = null

    fun getZjNativeMoiveAd(): ZjNativeMoiveAd? {
        return zjNativeMoiveAd
    }

    fun setZjNativeMoiveAd(zjNativeMoiveAd: ZjNativeMoiveAd?) {
        this.zjNativeMoiveAd = zjNativeMoiveAd
    }

    fun loadHTP(adid: String) {
        // When mLoadQtp is set, the ad goes into the controller's fragment_ads area; otherwise it
        // goes into express_htp. The container is chosen again on every call.
        nativeAdContainer = if (mLoadQtp && controller!=null){
            controller!!.fragment_ads
        }else{
            findViewById<FrameLayout>(R.id.express_htp)
        }
        nativeAdContainer!!.visibility = View.VISIBLE
        // The previous native movie ad is destroyed before a new one is made, so repeated calls
        // keep only one live ad bound to the container.
        zjNativeMoiveAd?.destroy()
        zjNativeMoiveAd = ZjNativeMoiveAd(this, nativeAdContainer, adid, object : ZjNativeMoiveAdListener {
            override fun onZjAdLoad() {
            }

            override fun onZjAdError(error: ZjAdError) {
                // The callbacks read the container through the getter, so they hide whichever
                // container is current when they fire, not the one captured at load time.
                getNativeAdContainer()!!.visibility = View.GONE
            }

            override fun onZjAdShown() {
            }

            override fun onZjAdClicked() {
            }

            override fun onZjVideoCompleted() {
                getNativeAdContainer()!!.visibility = View.GONE
            }

            override fun onZjVideoSkip() {
                getNativeAdContainer()!!.visibility = View.GONE
            }
        })
        // Skip time 8 is passed to the SDK before loadAd(), so it is set before the ad loads.
        zjNativeMoiveAd!!.setSkipTime(8)
        zjNativeMoiveAd!!.loadAd()
    }
    private var adDdSdk:DdSdkFlowVideoAd?=null
    fun loadHTPSDK5() {
        // Any earlier flow video ad is released before the container is switched and a new ad is
        // created.
        adDdSdk?.release()
        nativeAdContainer = if (mLoadQtp && controller!=null){
            controller!!.fragment_ads
        }else{
            findViewById<FrameLayout>(R.id.express_htp)
        }
        nativeAdContainer!!.visibility = View.VISIBLE
        adDdSdk = DdSdkFlowVideoAd()
        adDdSdk!!.getFlowVideoView(this,object : DdSdkFlowVideoAd.FlowVideoCallback{
            override fun show() {

            }

            // Skip, countdown end and error all release the ad and hide the container, so each way
            // out leaves the same state.
            override fun skip() {
                getAdDdSdk()!!.release()
                getNativeAdContainer()!!.visibility = View.GONE
            }

            override fun getFlowView(view: View?) {
                // The container is cleared first so that a delivered view replaces, rather than
                // stacks on, any earlier ad view.
                getNativeAdContainer()!!.removeAllViews()
                getNativeAdContainer()!!.addView(view)
            }

            override fun finishCountdown() {
                getAdDdSdk()!!.release()
                getNativeAdContainer()!!.visibility = View.GONE
            }

            override fun error(message: String?) {
                getAdDdSdk()!!.release()
                getNativeAdContainer()!!.visibility = View.GONE
            }

        })
    }
}
