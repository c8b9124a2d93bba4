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
import com.mobile.ftfx_xatrjych.data.bean.adversModule
import com.mobile.ftfx_xatrjych.data.bean.channelBean
import com.mobile.ftfx_xatrjych.data.bean.rewardBean
import com.mobile.ftfx_xatrjych.m3u8download.ACache
import com.mobile.ftfx_xatrjych.presenter.VideoDetailPresenter
import com.mobile.ftfx_xatrjych.presenter.view.VideoDetailView
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.bridelix.ddsdk.ad.DdSdkFlowVideoAd
import com.wy.ftfx_xatrjych.R
import com.zj.zjsdk.ad.ZjAdError
import com.zj.zjsdk.ad.ZjBannerAdListener
import com.zj.zjsdk.ad.ZjRewardVideoAd
import com.zj.zjsdk.ad.ZjRewardVideoAdListener

class VideoDisplayActivity : BaseMvpActivity<VideoDetailPresenter>(), VideoDetailView,
    ZjBannerAdListener {
    lateinit var recyclerViewHeader: View
    private var onAdError: Boolean = false
    private var onZjAdError: Boolean = false
    var watchVideoView: LinearLayout? = null
    private var isBuyVip: Boolean = false
    private var rewardVideoAD: ZjRewardVideoAd? = null
    var adDdSdk: DdSdkFlowVideoAd? = null
    val hashLoadsMap = HashMap<String, channelBean>()
    private var onBannerSkd5 = true
    private var onBannerSkd4 = true
    val hashLoadsBannerMap = HashMap<String, adversModule>()
    var isError: Boolean = true
    var isAds: Boolean = true
    private var onZjAdLoaded = true
    private var onJLSP: Boolean = true
    var mCurrentUrl: String = ""
    private var mCurrentUrlv1: String = ""
    private var mLoadQtp = false
    private fun loadJLSPAd(zj_adId: String, flag: Boolean) {
        rewardVideoAD = ZjRewardVideoAd(
            this, zj_adId,
            object : ZjRewardVideoAdListener {
                override fun onZjAdError(p0: ZjAdError?) {
                    Log.e("onZjAdShowVideo:", "p0"+p0);
                    // Fallback to the other reward ad happens only once per attempt: isAds is
                    // cleared here, and it also needs isError set, both SDK5 entries present and,
                    // for load errors, flag set.
                    if (flag && isError && isAds && hashLoadsMap["SDK5"] != null && hashLoadsBannerMap["SDK5JLSP"] != null) {
                        isAds = false
                        loadJLSPV1()
                    } else {
                        // Both error flags stay set after this path, so the background branch of
                        // onZjAdLoaded will not reveal the watch prompt later.
                        onZjAdError = true
                        onAdError = true
                        controller.watachView.visibility = View.GONE
                        watchVideoView!!.visibility = View.GONE
                        // isBuyVip means playback was interrupted for the ad; it is reset before
                        // resuming so a second callback cannot resume twice.
                        if (isBuyVip) {
                            isBuyVip = false
                            if (TextUtils.isEmpty(mCurrentUrl)) {
                                return
                            }
                            findViewById<VideoView>(R.id.mVideoView).resume()
                            // The two-argument setUrl is used when the current URL differs from
                            // mCurrentUrlv1, so the headers are only sent in that case.
                            if (!mCurrentUrl.equals(mCurrentUrlv1)) {
                                findViewById<VideoView>(R.id.mVideoView).setUrl(mCurrentUrl, headers)
                            } else {
                                findViewById<VideoView>(R.id.mVideoView).setUrl(mCurrentUrlv1)
                            }
                            findViewById<VideoView>(R.id.mVideoView).start()
                        } else {
                            if (TextUtils.isEmpty(mCurrentUrl)) {
                                return
                            }
                            getPlayUrl(false, false)
                        }
                    }
                }

                override fun onZjAdClick() {
                    Log.e("onZjAdShowVideo:", "onZjAdClick");
                }

                override fun onZjAdTradeId(p0: String?) {
                    Log.e("onZjAdShowVideo:", "onZjAdTradeId");
                }

                override fun onZjAdReward(p0: String?) {
                    Log.e("onZjAdShowVideo:", "onZjAdReward");
                    // Integer.parseInt throws NumberFormatException if "watchIsNumber" is missing
                    // or not numeric, so the cache must hold a number before any reward fires.
                    val asString = ACache.get(this@VideoDisplayActivity).getAsString("watchIsNumber");
                    var parseInt = Integer.parseInt(asString) ;
                    val s =
                        JsonReaderUtils.getInstance().stringForKey("reward");

                    // A negative stored count is clamped to 0 before the reward is added, e.g. -2
                    // with epc 3 stores 3, not 1.
                    if (parseInt <= 0) {
                        parseInt = 0;
                    }

                    val gson = Gson()
                    // An empty or "[]" reward config grants one view; otherwise the config's epc
                    // is added, e.g. count 2 with epc 5 stores 7.
                    if (TextUtils.isEmpty(s) || s.equals("[]")) {
                        ACache.get(this@VideoDisplayActivity)
                            .put("watchIsNumber", (parseInt+1).toString());
                        ToastUtils.showLong("恭喜，观看次数+1");
                    } else {
                        val bean: rewardBean = gson.fromJson(s, rewardBean::class.java)
                        ACache.get(this@VideoDisplayActivity)
                            .put("watchIsNumber", (parseInt+bean.epc).toString());

                        ToastUtils.showLong("恭喜，观看次数+"+bean.epc);
                    }

                }

                override fun onZjAdShow() {
                    Log.e("onZjAdShowVideo:", "onZjAdShow");
                }

                // Closing the reward ad hides every watch prompt and the flow ad, then either
                // resumes the interrupted video or requests a play URL again.
                override fun onZjAdClose() {
                    Log.e("onZjAdShowVideo:", "onZjAdClose");
                    watchVideoView!!.visibility = View.GONE
                    controller.watachView.visibility = View.GONE
                    if (adDdSdk != null)
                        adDdSdk!!.release();
                    findViewById<FrameLayout>(R.id.express_ad).visibility = View.GONE
                    controller.fragment_container.visibility = View.GONE
                    controller.tv_getNumber.visibility = View.GONE
                    findViewById<TextView>(R.id.tv_getNumber).visibility = View.GONE
                    if (isBuyVip) {
                        isBuyVip = false
                        findViewById<VideoView>(R.id.mVideoView).resume()
                        if (!mCurrentUrl.equals(mCurrentUrlv1)) {
                            findViewById<VideoView>(R.id.mVideoView).setUrl(mCurrentUrl, headers)
                        } else {
                            findViewById<VideoView>(R.id.mVideoView).setUrl(mCurrentUrlv1)
                        }
                        findViewById<VideoView>(R.id.mVideoView).start()
                    } else {
                        getPlayUrl(false, false)
                    }
                }

                override fun onZjAdExpose() {
                    Log.e("onZjAdShowVideo:", "onZjAdExpose");
                }

                override fun onZjAdShowError(p0: ZjAdError?) {

                    // p0 is force-unwrapped, so a null error from the SDK throws here before any
                    // fallback runs.
                    Log.e("onZjAdShowVideo:", "p0errorCode=" + p0!!.errorCode);
                    Log.e("onZjAdShowVideo:", "p0errorMsg=" + p0.errorMsg);
                    if (isError && isAds && hashLoadsMap["SDK5"] != null && hashLoadsBannerMap["SDK5JLSP"] != null) {
                        isAds = false
                        loadJLSPV1()
                    } else {
                        onZjAdError = true
                        onAdError = true
                        watchVideoView!!.visibility = View.GONE
                        controller.watachView.visibility = View.GONE
                        if (isBuyVip) {
                            isBuyVip = false
                            findViewById<VideoView>(R.id.mVideoView).resume()
                            if (!mCurrentUrl.equals(mCurrentUrlv1)) {
                                findViewById<VideoView>(R.id.mVideoView).setUrl(mCurrentUrl, headers)
                            } else {
                                findViewById<VideoView>(R.id.mVideoView).setUrl(mCurrentUrlv1)
                            }
                            findViewById<VideoView>(R.id.mVideoView).start()
                        } else {
                            getPlayUrl(false, false)
                        }
                    }
                }

                override fun onZjAdVideoComplete() {
                    Log.e("onZjAdShowVideo:", "onZjAdVideoComplete");
                }

                override fun onZjAdVideoCached() {
                }

                override fun onZjAdLoaded(p0: String?) {
                    Log.e("onZjAdShowVideo:", "onZjAdLoaded");
                    // Cleared on every successful load, so the later check on onZjAdLoaded never
                    // stops the prompt from showing after a load.
                    onZjAdLoaded = false
                    isError = true
                    // With flag set, the ad is shown at once and the player is stopped; without it
                    // the ad is only preloaded.
                    if (rewardVideoAD != null && flag) {
                        rewardVideoAD!!.showAD()
                        findViewById<VideoView>(R.id.mVideoView).release()
                        findViewById<VideoView>(R.id.mVideoView).pause()
                    } else {
                        val asString = ACache.get(this@VideoDisplayActivity).getAsString("watchIsNumber");
                        // The watch prompt only appears when no views are left and neither the
                        // reward ad nor a previous error blocked it.
                        if (Integer.parseInt(asString) <= 0 && !onJLSP && !onZjAdError && !onZjAdLoaded) {
                            // mLoadQtp picks which prompt is shown, the activity's own view or the
                            // one in the player controller.
                            if (!mLoadQtp) {
                                watchVideoView!!.visibility = View.VISIBLE
                            } else {
                                controller.watachView!!.visibility = View.VISIBLE
                            }
                            findViewById<VideoView>(R.id.mVideoView).release()
                            findViewById<VideoView>(R.id.mVideoView).pause();
                        }
                    }
                }

            });
        rewardVideoAD!!.setUserId("app_userID123456test")
        rewardVideoAD!!.loadAd()
    }

    /**
     * Banner error: hide the header container and try the SDK5 banner once; onBannerSkd4 stays
     * false until a banner loads.
     */
    override fun onZjAdError(p0: ZjAdError?) {
        Log.e("onZjAdShowBanner:", "onZjAdError");
        recyclerViewHeader.findViewById<FrameLayout>(R.id.express_container).visibility = View.GONE
        if (onBannerSkd4 && onBannerSkd5 && hashLoadsMap["SDK5"] != null && hashLoadsBannerMap["SDK5BANNER"] != null) {
            onBannerSkd4 = false
            loadBannerItemAd()
        }
    }

    /**
     * A successful banner load resets both banner fallback flags, so a later banner error can try
     * SDK5 again.
     */
    override fun onZjAdLoaded() {
        onZjAdLoaded = false
        Log.e("onZjAdShowBanner:", "onZjAdLoaded");
        onBannerSkd4 = true
        onBannerSkd5 = true
    }

    override fun onZjAdClicked() {
        Log.e("onZjAdShowBanner:", "onZjAdClicked");
    }

    override fun onZjAdClosed() {
        Log.e("onZjAdShowBanner:", "onZjAdClosed");
        recyclerViewHeader.findViewById<FrameLayout>(R.id.express_container).visibility = View.GONE
    }

    override fun onZjAdShow() {
        Log.e("onZjAdShowBanner:", "onZjAdShow");

    }

}
