package com.mobile.ftfx_xatrjych.ui.activity

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.dueeeke.videoplayer.player.VideoView
import com.google.gson.Gson
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.ftfx_xatrjych.data.bean.VideoGJBean
import com.mobile.ftfx_xatrjych.data.bean.adversModule
import com.mobile.ftfx_xatrjych.data.bean.channelBean
import com.mobile.ftfx_xatrjych.data.bean.rewardBean
import com.mobile.ftfx_xatrjych.m3u8download.ACache
import com.mobile.ftfx_xatrjych.presenter.VideoDetailPresenter
import com.mobile.ftfx_xatrjych.presenter.view.VideoDetailView
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.wy.ftfx_xatrjych.R
import com.bridelix.ddsdk.ad.DdSdkFlowAd
import com.bridelix.ddsdk.ad.DdSdkFlowVideoAd
import com.bridelix.ddsdk.ad.DdSdkRewardAd
import com.zj.zjsdk.ad.ZjBannerAd
import com.zj.zjsdk.ad.ZjBannerAdListener

class VideoDisplayActivity : BaseMvpActivity<VideoDetailPresenter>(), VideoDetailView, ZjBannerAdListener {
  private var bannerAd: ZjBannerAd? = null
  private var isBuyVip: Boolean = false


  private var onAdError: Boolean = false
  private var onZjAdError: Boolean = false
  lateinit var recyclerViewHeader: View
  private var skip = 0

  private var videoModule: VideoGJBean? = null
  var watchVideoView: LinearLayout? = null
  var adDdSdk: DdSdkFlowVideoAd? = null

  /**
   * The keys "SDK4" and "SDK5" mark which ad SDKs are enabled; their sort_order decides which one
   * is tried first.
   */
  val hashLoadsMap = HashMap<String, channelBean>()

  private var onBannerSkd5 = true
  private var onBannerSkd4 = true
  /**
   * This map holds the ad slot ids per SDK and slot type, such as "SDK4BANNER", "SDK4JLSP" and
   * "SDK4QTP".
   */
  val hashLoadsBannerMap = HashMap<String, adversModule>()
  var isError = true
  var isAds = true
  var mCurrentUrl = ""
  private var onZjAdLoaded = true
  private var mCurrentUrlv1 = ""


  private fun loadBannerItemAd() {

    recyclerViewHeader.findViewById<FrameLayout>(R.id.express_container).visibility =
      View.VISIBLE
    val ddSdkFlowAd = DdSdkFlowAd()
    ddSdkFlowAd.getFlowViews(
      this, 6, 1,
      object : DdSdkFlowAd.FlowCallback {
        override fun getFlowViews(flowViews: MutableList<View>?) {
          Log.e("DdSdkFlowAdBanner:", "getFlowViews")
          // Only the first returned view is shown; an empty or null list leaves the container
          // visible with its previous content.
          if (flowViews != null && flowViews.size > 0) {
            recyclerViewHeader.findViewById<FrameLayout>(R.id.express_container).removeAllViews()
            recyclerViewHeader.findViewById<FrameLayout>(R.id.express_container)
              .addView(flowViews[0])
            onBannerSkd5 = true
            onBannerSkd4 = true
          }

        }

        override fun show() {
          Log.e("DdSdkFlowAdBanner:", "show")
        }

        override fun error(msg: String?) {
          Log.e("DdSdkFlowAdBanner:", "error")
          var express_container = recyclerViewHeader.findViewById<FrameLayout>(R.id.express_container)
          express_container.visibility = View.GONE
          // Both flags are reset on every successful flow load. The SDK4 banner is then tried only
          // on the first error after that, because onBannerSkd5 is cleared.
          if (onBannerSkd5 && onBannerSkd4) {
            if (hashLoadsMap.get("SDK4") != null && hashLoadsBannerMap.get("SDK4BANNER") != null) {
              loadBannerAd(hashLoadsBannerMap.get("SDK4BANNER")!!.adid)
              onBannerSkd5 = false
            }
          }
        }

      })
  }
  private fun loadBannerAd(adId: String) {
    bannerAd = ZjBannerAd(
      this,
      adId,
      this
    )
    // The ZJ banner renders into the same container the DdSdk flow ad used. This class is its
    // listener.
    bannerAd!!.setBannerContainer(recyclerViewHeader.findViewById<FrameLayout>(R.id.express_container))
    bannerAd!!.loadAD()

  }
  fun loadJLSPV1() {
    DdSdkRewardAd.show(this, object : DdSdkRewardAd.DdSdkRewardCallback {
      override fun show() {
        Log.e("DdSdkRewardAd", "show")
        // While the reward ad is on screen, playback is paused and the in-page flow video ad and
        // counters are hidden.
        onZjAdLoaded = false
        findViewById<VideoView>(R.id.mVideoView).pause()
        adDdSdk?.release()
        findViewById<FrameLayout>(R.id.express_ad).visibility = View.GONE
        controller.fragment_container.visibility = View.GONE
        controller.tv_getNumber.visibility = View.GONE
        findViewById<TextView>(R.id.tv_getNumber).visibility = View.GONE
      }

      override fun click() {
        Log.e("DdSdkRewardAd", "click")
      }

      override fun error(msg: String) {
        onZjAdLoaded = true
        Log.e("DdSdkRewardAd", "error")
        // The SDK4 reward ad is the fallback and is tried at most once, because isError is cleared
        // before the attempt; a second failure falls through to the error handling below.
        if (isError && isAds) {
          if (hashLoadsMap.get("SDK4") != null && hashLoadsBannerMap.get("SDK4JLSP") != null) {
            isError = false
            loadJLSPAd(hashLoadsBannerMap.get("SDK4JLSP")!!.adid, true)
            return
          }
        }
        onZjAdError = true
        onAdError = true
        watchVideoView!!.visibility = View.GONE
        controller.watachView!!.visibility = View.GONE
        // The VIP path resumes the existing player. The request headers are sent only when the
        // current URL differs from mCurrentUrlv1.
        if (isBuyVip) {
          // An empty mCurrentUrl means nothing is selected to play, so the method returns before
          // hiding the ad containers.
          if (TextUtils.isEmpty(mCurrentUrl)) {
            return
          }
          isBuyVip = false
          findViewById<VideoView>(R.id.mVideoView).resume()
          if (mCurrentUrl != mCurrentUrlv1) {
            findViewById<VideoView>(R.id.mVideoView).setUrl(mCurrentUrl, headers)
          } else {
            findViewById<VideoView>(R.id.mVideoView).setUrl(mCurrentUrlv1)
          }
          findViewById<VideoView>(R.id.mVideoView).start()
        } else {
          if (TextUtils.isEmpty(mCurrentUrl)) {
            return
          }
          getPlayUrl(false, false);
        }
        adDdSdk?.release()
        findViewById<FrameLayout>(R.id.express_ad).visibility = View.GONE
        controller.fragment_container.visibility = View.GONE
        controller.tv_getNumber.visibility = View.GONE
        findViewById<TextView>(R.id.tv_getNumber).visibility = View.GONE
      }

      override fun skip() {
        Log.e("DdSdkRewardAd", "skip")

      }

      override fun reward() {
        watchVideoView!!.visibility = View.GONE
        controller.watachView!!.visibility = View.GONE

        if (isBuyVip) {
          isBuyVip = false
          findViewById<VideoView>(R.id.mVideoView).resume()
          if (mCurrentUrl != mCurrentUrlv1) {
            findViewById<VideoView>(R.id.mVideoView).setUrl(mCurrentUrl, headers)

          } else {
            findViewById<VideoView>(R.id.mVideoView).setUrl(mCurrentUrlv1)
          }
          findViewById<VideoView>(R.id.mVideoView).start()
        } else {
          getPlayUrl(false, false);
        }
        adDdSdk?.release()
        findViewById<FrameLayout>(R.id.express_ad).visibility = View.GONE
        controller.fragment_container.visibility = View.GONE
        controller.tv_getNumber.visibility = View.GONE
        findViewById<TextView>(R.id.tv_getNumber).visibility = View.GONE
        //更新缓存
        var watchIsNumber = Integer.parseInt(ACache.get(this@VideoDisplayActivity).getAsString("watchIsNumber"))
        var json = JsonReaderUtils.getInstance().stringForKey("reward");
        // A negative cached count is treated as zero before the reward is added.
        if (watchIsNumber <= 0) {
          watchIsNumber = 0
        }
        val gson = Gson()
        // An empty or "[]" reward config grants one view; otherwise the count grows by the
        // configured epc, e.g. a cached 2 with epc 3 stores "5".
        if (TextUtils.isEmpty(json) || json == "[]") {
          ACache.get(this@VideoDisplayActivity).put("watchIsNumber", "${watchIsNumber + 1}")

          ToastUtils.showLong("恭喜，观看次数+1");

        } else {
          var rewardData = gson.fromJson(json, rewardBean::class.java)
          ACache.get(this@VideoDisplayActivity).put("watchIsNumber", "${watchIsNumber + rewardData.epc}")

          ToastUtils.showLong("恭喜，观看次数+${rewardData.epc}");
        }
        Log.e("DdSdkRewardAd", "finishCountdown")
      }

    })
  }
  /**
   * Plays one interstitial ad. When both SDKs are configured, the SDK with the lower sort_order
   * goes first, and the other SDK's slot is used only if the first one has no QTP entry. A lone
   * SDK is used only when its QTP entry exists; otherwise nothing loads.
   */
  fun loadQts(isFlag: Boolean) {
    // The player is released before an interstitial is loaded, so playback does not resume by
    // itself afterwards.
    findViewById<VideoView>(R.id.mVideoView).release()
    findViewById<VideoView>(R.id.mVideoView).pause()
    // The keys "SDK4" and "SDK5" in hashLoadsMap mark the enabled SDKs, while the ad ids come from
    // hashLoadsBannerMap.
    if (hashLoadsMap.get("SDK4") != null && hashLoadsMap.get("SDK5") != null) {
      if (hashLoadsMap.get("SDK4")!!.sort_order < hashLoadsMap.get("SDK5")!!.sort_order) {
        if (hashLoadsBannerMap.get("SDK4QTP") != null) {
          loadQTPV2(hashLoadsBannerMap.get("SDK4QTP")!!.adid, isFlag)
        } else if (hashLoadsBannerMap.get("SDK5QTP") != null) {
          loadQTPV1(isFlag)
        }

      } else {
        if (hashLoadsBannerMap.get("SDK5QTP") != null) {
          loadQTPV1(isFlag)
        } else if (hashLoadsBannerMap.get("SDK4QTP") != null) {
          loadQTPV2(hashLoadsBannerMap.get("SDK4QTP")!!.adid, isFlag)
        }
      }
    } else if (hashLoadsMap.get("SDK4") != null && hashLoadsBannerMap.get("SDK4QTP") != null) {
      loadQTPV2(hashLoadsBannerMap.get("SDK4QTP")!!.adid, isFlag)
    } else if (hashLoadsMap.get("SDK5") != null) {
      if (hashLoadsBannerMap.get("SDK5QTP") != null) {
        loadQTPV1(isFlag)
      }

    }

  }

  fun selectModule() {
    val videoModule = this.videoModule
  }

}
