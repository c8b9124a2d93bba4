package com.mobile.ftfx_xatrjych.ui.activity

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.dueeeke.videoplayer.util.PlayerUtils
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.ftfx_xatrjych.data.bean.adversModule
import com.mobile.ftfx_xatrjych.presenter.VideoDetailPresenter
import com.mobile.ftfx_xatrjych.presenter.view.VideoDetailView
import com.mobile.ftfx_xatrjych.view.component.CustomController
import com.bridelix.ddsdk.ad.DdSdkFlowVideoAd
import com.wy.ftfx_xatrjych.R
import com.zj.zjsdk.ad.ZjAdError
import com.zj.zjsdk.ad.ZjBannerAdListener
import com.zj.zjsdk.ad.ZjNativeExpressAd
import com.zj.zjsdk.ad.ZjNativeExpressAdListener
import com.zj.zjsdk.ad.ZjSize

// Loading and handling of the native express and flow video ads, with their fallback paths.
// Members of the class used here that are declared elsewhere in it:
//   val hashLoadsMap: HashMap<String, channelBean>
//   fun setAds(isAds: Boolean)
//   fun getPlayUrl(flag: Boolean, isrefresh: Boolean): Boolean
class VideoDisplayActivity : BaseMvpActivity<VideoDetailPresenter>(), VideoDetailView,
    ZjBannerAdListener {
    private var onZjAdError = false
    val hashLoadsBannerMap = java.util.HashMap<String, adversModule>()
    private lateinit var controller: CustomController
    var watchVideoView: LinearLayout?= null
    private var mLoadQtp = false
    private var skip = 0

    private var onQTPSkd5:Boolean = true
    private var onQTPSkd4:Boolean = true
    private var objAd: ZjNativeExpressAd? = null
    var adDdSdk: DdSdkFlowVideoAd?=null
    private var onZjAdLoaded = true
    private var onJLSPV1 = true

    fun loadQTPV2(adid: String, isFlag: Boolean) {
        val adSize = ZjSize(
            PlayerUtils.getscreenWidthDp(
                this,
                PlayerUtils.getScreenWidth(this, false)
            ), 100
        )
        // When mLoadQtp is true the ad goes into the controller's fragment_container, otherwise
        // into the activity's express_ad frame; the same flag picks which watch view is checked
        // after the ad ends.
        val bannerContainer: ViewGroup?=  if(mLoadQtp){
            controller?.run {
                fragment_container
            }
        }else{
            findViewById<FrameLayout>(R.id.express_ad)
        }
        objAd = ZjNativeExpressAd(this, adid, object : ZjNativeExpressAdListener {
            override fun onZjAdLoaded() {
                Log.e("ZjNativeExpressAd", "onZjAdLoaded")
            }

            override fun onZjAdError(adError: ZjAdError?) {
                Log.e("ZjNativeExpressAd", "onZjAdError" + adError)
                controller.tv_getNumber.visibility = View.GONE
                findViewById<TextView>(R.id.tv_getNumber).visibility = View.GONE
                // Falls back to the flow video ad only once: clearing onQTPSkd4 here, or onQTPSkd5
                // in the flow ad's error path, stops any further switching between the two
                // loaders.
                if (onQTPSkd5 && onQTPSkd4 && hashLoadsMap.get("SDK5") != null && hashLoadsBannerMap.get("SDK5QTP") != null){
                    onQTPSkd4 = false
                    loadQTPV1(isFlag)
                    return
                }
                // Playback is requested only when the matching watch view is GONE; with isFlag
                // true nothing more happens after the ad fails or closes.
                if(!mLoadQtp && watchVideoView!!.visibility == View.GONE) {
                    if(isFlag){
                        return
                    }

                    onJLSPV1 = false
                    // On this branch onWatchNumber is set before getPlayUrl runs, but the mLoadQtp
                    // branch below sets it after, so getPlayUrl sees a different value in each
                    // case.
                    onWatchNumber = true
                    getPlayUrl(false, false)
                    return
                }
                if(mLoadQtp && controller.watachView!!.visibility == View.GONE) {
                    if(isFlag){
                        return
                    }

                    onJLSPV1 = false
                    getPlayUrl(false, false)
                    onWatchNumber = true
                }
            }

            override fun onZjAdClicked() {
                Log.e("ZjNativeExpressAd", "onZjAdClicked")
            }

            override fun onZjAdShow() {
                Log.e("ZjNativeExpressAd", "onZjAdShow")
                if(mLoadQtp){
                    controller?.run {
                        // The ad counter text is hidden only when one of the SDK5JLSP or SDK4JLSP
                        // entries is present.
                        if(hashLoadsBannerMap.get("SDK5JLSP") != null ||hashLoadsBannerMap.get("SDK4JLSP") != null){
                            tv_getNumber.visibility = View.GONE
                        }
                    }
                }else{
                    findViewById<FrameLayout>(R.id.express_ad).visibility = View.VISIBLE
                    if(hashLoadsBannerMap.get("SDK5JLSP") != null ||hashLoadsBannerMap.get("SDK4JLSP") != null){
                        findViewById<TextView>(R.id.tv_getNumber).visibility = View.GONE
                    }
                }
            }

            override fun onZjAdClosed() {
                Log.e("ZjNativeExpressAd", "onZjAdClosed")
                controller.tv_getNumber.visibility = View.GONE
                findViewById<TextView>(R.id.tv_getNumber).visibility = View.GONE
                // Unlike the error path, closing never falls back to another ad; it only hides the
                // counter and may start playback.
                if(isFlag){
                    return
                }
                // The two checks are not exclusive by structure, but mLoadQtp makes at most one of
                // them true, so getPlayUrl is called at most once.
                if(!mLoadQtp && watchVideoView!!.visibility == View.GONE) {
                    onWatchNumber = true
                    getPlayUrl(false, false)
                }
                if(mLoadQtp && controller.watachView!!.visibility == View.GONE) {
                    getPlayUrl(false, false)
                    onWatchNumber = true
                }
            }
        }, bannerContainer)
        // The size must be set before loadAd so the ad is requested at the screen width in dp and
        // a height of 100.
        objAd!!.setSize(adSize)
        objAd!!.loadAd()
    }
    private var onWatchNumber = false

    fun loadQTPV1(isFlag: Boolean) {
        // Any previous flow ad is released before a new instance replaces adDdSdk, so only one is
        // held at a time.
        adDdSdk?.release()
        // Both ad containers and both counter views are hidden before loading and become visible
        // again only once getFlowView delivers a view.
        findViewById<FrameLayout>(R.id.express_ad).visibility = View.GONE
        controller.fragment_container.visibility = View.GONE
        controller.tv_getNumber.visibility = View.GONE
        findViewById<TextView>(R.id.tv_getNumber).visibility = View.GONE
        adDdSdk = DdSdkFlowVideoAd()
        adDdSdk!!.getFlowVideoView(this, object : DdSdkFlowVideoAd.FlowVideoCallback {
            override fun finishCountdown() {
                // finishCountdown and skip run the same steps: mark ads as done, hide the
                // containers, release the ad, then maybe start playback.
                setAds(true)
                Log.e("onZjAdShowqew" + "skip:", "skip")
                findViewById<FrameLayout>(R.id.express_ad).visibility = View.GONE
                controller.fragment_container.visibility = View.GONE
                controller.tv_getNumber.visibility = View.GONE
                findViewById<TextView>(R.id.tv_getNumber).visibility = View.GONE
                // Released before the isFlag check, so the ad is freed even when playback is not
                // started.
                adDdSdk!!.release()
                if(isFlag){
                    return
                }
                if(!mLoadQtp && watchVideoView!!.visibility == View.GONE) {
                    getPlayUrl(false, false)
                    onWatchNumber = true
                }
                if(mLoadQtp && controller.watachView!!.visibility == View.GONE) {
                    getPlayUrl(false, false)
                    onWatchNumber = true
                }
            }

            override fun getFlowView(flowView: View?) {
                if(mLoadQtp){
                    controller?.run {
                        if(hashLoadsBannerMap.get("SDK5JLSP") != null ||hashLoadsBannerMap.get("SDK4JLSP") != null){
                            controller.tv_getNumber.visibility = View.GONE
                        }
                        // On this branch the container is set to GONE after the view is added and
                        // nothing here shows it again, unlike the express_ad branch, which is made
                        // VISIBLE.
                        fragment_container.visibility = View.GONE
                        Log.e("customVodControlView", "执行")
                        // Old children are removed first so the container holds only the newest
                        // flow view.
                        fragment_container.removeAllViews()
                        fragment_container.addView(flowView)
                    }
                }else{
                    findViewById<FrameLayout>(R.id.express_ad).visibility = View.VISIBLE
                    if(hashLoadsBannerMap.get("SDK5JLSP") != null ||hashLoadsBannerMap.get("SDK4JLSP") != null){
                        findViewById<TextView>(R.id.tv_getNumber).visibility = View.GONE
                    }
                    findViewById<FrameLayout>(R.id.express_ad).removeAllViews()
                    findViewById<FrameLayout>(R.id.express_ad).addView(flowView)
                }
            }

            override fun show() {
                Log.e("onZjAdShowqew" + "skip:", "show")
            }

            override fun skip() {
                setAds(true)
                Log.e("onZjAdShowqew" + "skip:", "skip")
                findViewById<FrameLayout>(R.id.express_ad).visibility = View.GONE
                controller.fragment_container.visibility = View.GONE
                controller.tv_getNumber.visibility = View.GONE
                findViewById<TextView>(R.id.tv_getNumber).visibility = View.GONE
                adDdSdk!!.release()
                if(isFlag){
                    return
                }
                if(!mLoadQtp && watchVideoView!!.visibility == View.GONE) {
                    getPlayUrl(false, false)
                    onWatchNumber = true
                }
                if(mLoadQtp && controller.watachView!!.visibility == View.GONE) {
                    getPlayUrl(false, false)
                    onWatchNumber = true
                }
            }

            override fun error(message: String?) {
                // Both containers are hidden before any fallback, so a failed flow ad leaves no
                // empty space behind.
                findViewById<FrameLayout>(R.id.express_ad).visibility = View.GONE
                findViewById<TextView>(R.id.tv_getNumber).visibility = View.GONE
                controller.tv_getNumber.visibility = View.GONE
                controller.fragment_container.visibility = View.GONE
                // Falls back to the native express ad only while neither fallback flag has been
                // cleared, so the two loaders can hand off to each other at most once before
                // giving up.
                if (onQTPSkd5 && onQTPSkd4 && hashLoadsMap.get("SDK4") != null && hashLoadsBannerMap.get("SDK4QTP") != null){
                    // Cleared before calling loadQTPV2 so that if that ad fails too, its error
                    // path skips the fallback and moves on to playback.
                    onQTPSkd5 = false
                    loadQTPV2(hashLoadsBannerMap.get("SDK4QTP")!!.adid,isFlag)
                    return
                }
                if(!mLoadQtp && watchVideoView!!.visibility == View.GONE) {
                    if(isFlag){
                        return
                    }
                    onJLSPV1 = false
                    getPlayUrl(false, false)
                    onWatchNumber = true
                    return
                }
                if(mLoadQtp && controller.watachView!!.visibility == View.GONE) {
                    if(isFlag){
                        return
                    }
                    onJLSPV1 = false
                    onWatchNumber = true
                    getPlayUrl(false, false)
                }

            }
        })
    }

}
