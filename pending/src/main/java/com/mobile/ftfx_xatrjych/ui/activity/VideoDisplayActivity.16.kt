package com.mobile.ftfx_xatrjych.ui.activity

import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.dueeeke.videoplayer.player.VideoView
import com.google.gson.Gson
import com.mobile.base.ext.onClick
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.ftfx_xatrjych.presenter.VideoDetailPresenter
import com.mobile.ftfx_xatrjych.presenter.view.VideoDetailView
import com.mobile.ftfx_xatrjych.view.component.ProjectionScreenTvView
import com.bridelix.ddsdk.ad.DdSdkInterAd
import com.wy.ftfx_xatrjych.R
import com.zj.zjsdk.ad.ZjAdError
import com.zj.zjsdk.ad.ZjBannerAdListener
import com.zj.zjsdk.ad.ZjInterstitialAd
import com.zj.zjsdk.ad.ZjInterstitialAdListener
import okhttp3.MediaType
import okhttp3.RequestBody

class VideoDisplayActivity : BaseMvpActivity<VideoDetailPresenter>(), VideoDetailView, ZjBannerAdListener {

    var interstitialAd: ZjInterstitialAd? = null
        private set

    var isVideoTv = false
        private set

    private var onZjAdError = false

    var projectionScreenTvView: ProjectionScreenTvView? = null
        private set

    private var videoId = 0L

    private var videoTitle = ""

    private var videoPickName = ""

    var isError = true

    var isAds = true
        private set

    var isErrorV1 = true
        private set

    var isAdsV1 = true

    private var onZjAdLoaded = true

    var pName: String = ""
        private set

    /**
     * Shows a DdSdk interstitial. On error it falls back to the Zj interstitial, but only when
     * both the SDK4 and SDK4CP entries are configured.
     */
    private fun DdSdkInterAds() {
        DdSdkInterAd.show(this, 48f, object : DdSdkInterAd.Callback {
            override fun show() {
                Log.e("DdSdkInterAd", "show")
            }

            override fun click() {
                Log.e("DdSdkInterAd", "click")
            }

            override fun error(msg: String) {
                Log.e("DdSdkInterAd", "error")
                // Clearing isError makes this fallback fire at most once. The Zj error path falls
                // back here, so without it the two networks could keep triggering each other.
                if (isError && isAds) {
                    isError = false
                    if (hashLoadsMap.get("SDK4") != null) {
                        if (hashLoadsBannerMap.get("SDK4CP") != null) {
                            loadInsertAd(hashLoadsBannerMap.get("SDK4CP")!!.adid)
                        }
                    }
                }
            }

            override fun close() {
                Log.e("DdSdkInterAd", "close")
            }
        })
    }


    // 加载插屏广告
    private fun loadInsertAd(codeID: String?) {

        // A missing ad id means no Zj slot is configured, so nothing is created or loaded.
        if (codeID == null) {
            return
        }
        //实例化插屏广告类
        interstitialAd = ZjInterstitialAd(this, codeID, object : ZjInterstitialAdListener {
            override fun onZjAdError(adError: ZjAdError) {
                Log.e("onZjAdShowmain:", "onZjAdError")
                // Clearing isAdsV1 limits the fallback to DdSdk to one attempt. Together with
                // isError in the DdSdk callback, this keeps the two ad networks from retrying each
                // other endlessly.
                if (isAdsV1 && isErrorV1) {
                    isAdsV1 = false
                    if (hashLoadsMap.get("SDK5") != null) {
                        if (hashLoadsBannerMap.get("SDK5CP") != null) {
                            DdSdkInterAds()
                        }
                    }
                    if (null != interstitialAd) {
                        interstitialAd!!.close()
                    }
                }
            }

            // The ad is shown as soon as it loads; nothing else triggers showAd.
            override fun onZjAdLoaded() {
                interstitialAd!!.showAd()
            }

            override fun onZjAdShow() {
            }

            override fun onZjAdClosed() {
            }

            override fun onZjAdClicked() {
            }
        })

        // The listener is attached before loading, so the load callbacks can reach the instance
        // assigned above.
        interstitialAd!!.loadAd()
    }

    // 发送反馈
    fun showPopwindow() {
        // Playback is paused while the feedback popup covers the screen.
        if (findViewById<VideoView>(R.id.mVideoView) != null) {
            findViewById<VideoView>(R.id.mVideoView)!!.pause()
        }
        if (findViewById<VideoView>(R.id.mVideoView) != null) {
            findViewById<VideoView>(R.id.mVideoView)!!.pause()
        }
        // A full-screen, focusable popup, so the EditText can take input and touches do not reach
        // the player underneath.
        val popView: View =
            LayoutInflater.from(this).inflate(R.layout.popwindow_feedback, null)
        val popWindow = PopupWindow(
            popView, ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT, true
        )

        val tvIds = popView.findViewById<TextView>(R.id.tv_ids)
        val tvPalys = popView.findViewById<TextView>(R.id.tv_palys)
        val tv01 = popView.findViewById<TextView>(com.wy.lkcn_yuktsjuo.R.id.tv_01)
        val tv02 = popView.findViewById<TextView>(com.wy.lkcn_yuktsjuo.R.id.tv_02)
        val tv03 = popView.findViewById<TextView>(R.id.tv_03)
        val tv04 = popView.findViewById<TextView>(R.id.tv_04)
        val tvFinish = popView.findViewById<TextView>(com.wy.lkcn_yuktsjuo.R.id.tv_finish)
        val ivTopBack = popView.findViewById<ImageView>(com.wy.lkcn_yuktsjuo.R.id.iv_top_back)
        val tvTitle = popView.findViewById<TextView>(com.wy.lkcn_yuktsjuo.R.id.tv_title)

        tvTitle.text = videoTitle
        tvPalys.text = pName
        tvIds.text = videoPickName

        // Picking an episode in the dialog updates tvIds. Submit reads the episode from tvIds, so
        // the choice made here is what gets sent.
        tvIds.onClick {
            showEpisodesv4Dialog(tvIds)

        }
        // These flags are local to this popup. Each time the popup opens, all four reasons start
        // unselected.
        var isFlag01 = false
        var isFlag02 = false
        var isFlag03 = false
        var isFlag04 = false
        tv01.onClick {
            isFlag01 = !isFlag01
            if (isFlag01) {
                tv01.setTextColor(resources.getColor(R.color.color_666666))
                tv01.setBackgroundResource(R.drawable.bg_feedback_view_blue)
            } else {
                tv01.setTextColor(resources.getColor(R.color.color_666666))
                tv01.setBackgroundResource(R.drawable.bg_feedback_view)
            }

        }
        tv02.onClick {
            isFlag02 = !isFlag02
            if (isFlag02) {
                tv02.setTextColor(resources.getColor(R.color.color_666666))
                tv02.setBackgroundResource(R.drawable.bg_feedback_view_blue)
            } else {
                tv02.setTextColor(resources.getColor(R.color.color_666666))
                tv02.setBackgroundResource(R.drawable.bg_feedback_view)
            }
        }
        tv03.onClick {
            isFlag03 = !isFlag03
            if (isFlag03) {
                tv03.setTextColor(resources.getColor(R.color.color_666666))
                tv03.setBackgroundResource(R.drawable.bg_feedback_view_blue)
            } else {
                tv03.setTextColor(resources.getColor(R.color.color_666666))
                tv03.setBackgroundResource(R.drawable.bg_feedback_view)
            }

        }
        tv04.onClick {
            isFlag04 = !isFlag04
            if (isFlag04) {
                tv04.setTextColor(resources.getColor(R.color.color_666666))
                tv04.setBackgroundResource(R.drawable.bg_feedback_view_blue)
            } else {
                tv04.setTextColor(resources.getColor(R.color.color_666666))
                tv04.setBackgroundResource(R.drawable.bg_feedback_view)
            }
        }
        val evMeeage = popView.findViewById<EditText>(R.id.ev_meeage)

        popWindow.showAtLocation(
            window.decorView,
            Gravity.CENTER, 0, 0
        )

        ivTopBack.setOnClickListener(View.OnClickListener {
            popWindow.dismiss()
            // Playback resumes only if the VIP tip is hidden, the video is not being cast to a TV,
            // and the projection view is not visible. This stops closing the popup from restarting
            // playback in those states.
            if (findViewById<VideoView>(R.id.mVideoView) != null && controller != null && controller!!.llVipTip.visibility != View.VISIBLE && !isVideoTv && !(projectionScreenTvView != null && projectionScreenTvView!!.visibility == View.VISIBLE)) {
                findViewById<VideoView>(R.id.mVideoView).resume()
            }
        })

        tvFinish.setOnClickListener(View.OnClickListener {


            // Only an exactly empty message is rejected; the user is prompted to enter a
            // description.
            val trim = evMeeage.text.toString()
            if (trim == "") {
                ToastUtils.showShort("请输入描述")
                return@OnClickListener
            }
            // Each selected reason is appended with a trailing comma, in checkbox order. For
            // example, selecting the first and third gives "无法播放,数据错误,".
            var beresons = ""

            if (isFlag01) {
                beresons = "$beresons无法播放,"
            }
            if (isFlag02) {
                beresons = "$beresons卡,"
            }
            if (isFlag03) {
                beresons = "$beresons数据错误,"
            }
            if (isFlag04) {
                beresons = "$beresons请尽快更新,"
            }

            val idText = videoId.toString()
            val title = videoTitle
            val playName = pName
            val episode = tvIds.text.toString()
            val reasons = beresons
            val message = evMeeage.text.toString()
            // The fields are joined with "+", in the order id, title, player name, episode,
            // reasons, message. For example, this could give "42+Title+line1+ep3+卡,+text".
            val text = "$idText+$title+$playName+$episode+$reasons+$message"

            // The payload is sent as the JSON object {"gbook_content": text} in a UTF-8 JSON
            // request body.
            val params: MutableMap<String, String> = LinkedHashMap()
            params["gbook_content"] = text
            val mainGson = Gson()
            val requestBody = RequestBody.create(
                MediaType.parse("application/json;charset=utf-8"),
                mainGson.toJson(params)
            )
            // The popup is dismissed right after the request is handed to the presenter, without
            // waiting for the result.
            mPresenter.sendFeedback(requestBody)

            popWindow.dismiss()
            if (findViewById<VideoView>(R.id.mVideoView) != null && controller != null && controller!!.llVipTip.visibility != View.VISIBLE && !isVideoTv && !(projectionScreenTvView != null && projectionScreenTvView!!.visibility == View.VISIBLE)) {
                findViewById<VideoView>(R.id.mVideoView).resume()
            }
        })


    }
}
