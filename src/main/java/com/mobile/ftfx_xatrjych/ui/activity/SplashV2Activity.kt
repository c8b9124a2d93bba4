/*
 * Shows one splash ad picked from the cached channel config, then closes the screen when the ad
 * ends or no ad can be shown. initData parses the "channels" JSON, stores the SDK4 and SDK5
 * channels and their WELCOME ads in two maps, and starts either SplashAds (a ZjSplashAd that
 * reports to this activity's listener methods) or DdSdkSplashAdV1. Error callbacks from either SDK
 * can switch to the other SDK, gated by flagSKD4 and flagSKD5. The countdown, dismiss and
 * unrecoverable-error paths call finish().
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.text.TextUtils
import android.util.Log
import android.widget.FrameLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mobile.base.ui.activity.BaseActivity
import com.mobile.ftfx_xatrjych.data.bean.adversModule
import com.mobile.ftfx_xatrjych.data.bean.channelBean
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.bridelix.ddsdk.ad.DdSdkSplashAd
import com.wy.ftfx_xatrjych.R
import com.zj.zjsdk.ad.ZjAdError
import com.zj.zjsdk.ad.ZjSplashAd
import com.zj.zjsdk.ad.ZjSplashAdListener

class SplashV2Activity : BaseActivity(), ZjSplashAdListener {

    /**
     * Set to true only by the DdSdk show callback, and copied into a gate flag when a DdSdk error
     * triggers the fallback.
     */
    var flag: Boolean = false
    var flagError: Boolean = false
    /**
     * Keyed only by "SDK4" or "SDK5". If a channel name appears twice, the later entry overwrites
     * the earlier one.
     */
    val hashLoadsMap = hashMapOf<String, channelBean>()

    private var splashAd: ZjSplashAd? = null

    /**
     * Both gates start true, and a fallback needs both to be true. For example, if DdSdk errors
     * before it shows, flag is false, so flagSKD5 becomes false. A later onZjAdError then finishes
     * instead of going back to SDK5.
     */
    var flagSKD5 = true
    var flagSKD4 = true

    /**
     * Keys are the channel name plus "WELCOME", such as "SDK4WELCOME". When a channel has several
     * WELCOME entries, the last one wins.
     */
    val hashLoadsBannerMap = hashMapOf<String, adversModule>()

    override fun initLayout(): Int {

        return R.layout.activity_splachv2
    }

    override fun initView() {

    }

    override fun initData() {

        val gson = Gson()

        val channels =
            JsonReaderUtils.getInstance().stringForKey("channels")

        // A missing or "[]" channel config, or one without a WELCOME ad, closes the splash at once.
        if (!TextUtils.isEmpty(channels) && channels != "[]") {

            // The TypeToken tells Gson the generic list type, which it would lose to erasure
            // without it.
            val channelList: MutableList<channelBean> =
                gson.fromJson(
                    channels,
                    object : TypeToken<MutableList<channelBean?>?>() {}.type
                )

            if (channelList != null && channelList.size > 0) {

                for (channel in channelList) {
                    when (channel.name) {
                        "SDK4" -> {
                            hashLoadsMap["SDK4"] = channel

                            if (channel.advers != null && channel.advers.size > 0) {
                                for (adversBean in channel.advers) {

                                    if (adversBean.adkey == "WELCOME") {
                                        hashLoadsBannerMap["SDK4" + "WELCOME"] = adversBean
                                    }
                                }
                            }
                        }

                        "SDK5" -> {
                            hashLoadsMap["SDK5"] = channel

                            if (channel.advers != null && channel.advers.size > 0) {
                                for (adversBean in channel.advers) {

                                    if (adversBean.adkey == "WELCOME") {
                                        hashLoadsBannerMap["SDK5" + "WELCOME"] = adversBean
                                    }
                                }
                            }
                        }
                    }
                }

                // When both channels are present, the one with the lower sort_order is tried first
                if (hashLoadsMap["SDK4"] != null && hashLoadsMap["SDK5"] != null) {
                    // Example: SDK4 sort_order 1 and SDK5 sort_order 2 try SDK4 first. Equal
                    // values take the else branch, so SDK5 is tried first.
                    if (hashLoadsMap["SDK4"]!!.sort_order
                        < hashLoadsMap["SDK5"]!!.sort_order
                    ) {
                        // If the preferred channel has no WELCOME ad, the other channel is used.
                        // If neither has one, the splash closes.
                        if (hashLoadsBannerMap["SDK4" + "WELCOME"] != null) {
                            SplashAds(hashLoadsBannerMap["SDK4" + "WELCOME"]!!.adid)
                        } else if (hashLoadsBannerMap["SDK5" + "WELCOME"] != null) {
                            DdSdkSplashAdV1()
                        } else {
                            finish()
                        }
                    } else {
                        if (hashLoadsBannerMap["SDK5" + "WELCOME"] != null) {
                            DdSdkSplashAdV1()
                        } else if (hashLoadsBannerMap["SDK4" + "WELCOME"] != null) {
                            SplashAds(hashLoadsBannerMap["SDK4" + "WELCOME"]!!.adid)
                        } else {
                            finish()
                        }
                    }
                } else if (hashLoadsMap["SDK4"] != null && hashLoadsBannerMap["SDK4" + "WELCOME"] != null) {
                    SplashAds(hashLoadsBannerMap["SDK4" + "WELCOME"]!!.adid)
                } else if (hashLoadsMap["SDK5"] != null && hashLoadsBannerMap["SDK5" + "WELCOME"] != null) {
                    DdSdkSplashAdV1()
                } else {
                    finish()
                }
            }
        } else {
            finish()
        }

    }

    override fun initSetting() {

    }

    /**
     * Shows the DdSdk splash in splash_container with no ad id; its results come back through the
     * anonymous CountdownCallback, not through the Zj listener methods.
     */
    fun DdSdkSplashAdV1() {

        val ddSplashAd = DdSdkSplashAd()
        ddSplashAd.show(
            findViewById<FrameLayout>(R.id.splash_container),
            this@SplashV2Activity,
            object : DdSdkSplashAd.CountdownCallback {
                override fun finishCountdown() {
                    finish()
                }

                override fun show() {
                    flag = true
                    Log.e("DdSdkSplashAd", "show")
                }

                override fun click() {
                    Log.e("DdSdkSplashAd", "click")
                }

                override fun error(msg: String) {
                    Log.e("DdSdkSplashAd", msg.toString())
                    flagError = true

                    // Fall back to the SDK4 splash once if it is configured
                    if (flagSKD5 && flagSKD4 && hashLoadsMap["SDK4"] != null && hashLoadsBannerMap["SDK4" + "WELCOME"] != null) {
                        // flag is still false if this ad never showed, which closes the SDK5 gate
                        // so a later Zj error cannot switch back here.
                        flagSKD5 = flag
                        SplashAds(hashLoadsBannerMap["SDK4" + "WELCOME"]!!.adid)
                    } else {
                        finish()
                    }
                }


            }
        )
    }

    /**
     * Creates the Zj ad with this activity as its listener and shows it in splash_container. The
     * outcome arrives in the onZj callbacks below, and the ad is kept in splashAd.
     */
    fun SplashAds(id: String) {
        splashAd = ZjSplashAd(this, this, id, 2)
        splashAd!!.fetchAndShowIn(findViewById<FrameLayout>(R.id.splash_container))
    }

    override fun onZjAdShow() {
    }

    override fun onZjAdClicked() {
    }

    /**
     * The ad's countdown ended, so the splash is done.
     */
    override fun onZjAdTickOver() {
        finish()
    }

    override fun onZjAdDismissed() {
        finish()
    }

    override fun onZjAdError(adError: ZjAdError?) {

        Log.e("onZjAdShow:", adError.toString() + "onZjAdError")
        // Fall back to the SDK5 splash once if it is configured
        if (flagSKD5 && flagSKD4 && hashLoadsBannerMap["SDK5" + "WELCOME"] != null) {
            // The mirror of the DdSdk error path: when no DdSdk ad has shown, flag is false, so
            // this closes the SDK4 gate.
            flagSKD4 = flag
            DdSdkSplashAdV1()
        } else {
            finish()
        }
    }

    override fun onZjAdLoadTimeOut() {
        Log.e("onZjAdShow:", "onZjAdLoadTimeOut")

        // A load timeout switches to SDK5 whenever its WELCOME ad exists. Unlike onZjAdError, it
        // does not check or change the gate flags.
        if (hashLoadsBannerMap["SDK5" + "WELCOME"] != null) {
            DdSdkSplashAdV1()
        } else {
            finish()
        }
    }

}
