package com.mobile.ftfx_xatrjych.ui.activity

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.dueeeke.videoplayer.player.VideoView
import com.google.gson.Gson
import com.mobile.base.ext.onClick
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.base.utils.GlideUtils
import com.mobile.ftfx_xatrjych.constans.AppConstant
import com.mobile.ftfx_xatrjych.data.bean.VideoData
import com.mobile.ftfx_xatrjych.m3u8download.EncryptM3U8Server
import com.mobile.ftfx_xatrjych.presenter.VideoDetailPresenter
import com.mobile.ftfx_xatrjych.presenter.view.VideoDetailView
import com.mobile.ftfx_xatrjych.utils.Utils
import com.mobile.ftfx_xatrjych.view.component.CustomController
import com.mobile.ftfx_xatrjych.view.component.CustomVodControlView
import com.shehuan.nicedialog.BaseNiceDialog
import com.shehuan.nicedialog.NiceDialog
import com.shehuan.nicedialog.ViewConvertListener
import com.shehuan.nicedialog.ViewHolder
import com.bridelix.ddsdk.ad.DdSdkFlowVideoAd
import com.wy.ftfx_xatrjych.R
import com.zj.zjsdk.ad.ZjBannerAdListener
import io.reactivex.disposables.Disposable
import okhttp3.MediaType
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.startActivity
import java.net.URLDecoder
import java.util.ArrayList
import java.util.TimerTask

class VideoDisplayActivity : BaseMvpActivity<VideoDetailPresenter>(), VideoDetailView, ZjBannerAdListener {

    private lateinit var controller: CustomController
    private val m3u8Server = EncryptM3U8Server()
    private var task: TimerTask? = null
    var isVipLine = false
    private lateinit var customVodControlView: CustomVodControlView
    private var subscribe: Disposable? = null
    private var subscribev1: Disposable? = null
    private var videoType = "c"
    private var videoId: Long = 0
    private var adDdSdk: DdSdkFlowVideoAd? = null
    var mSourceData: MutableList<VideoData> = ArrayList()

    lateinit var recyclerViewHeader: View


    private fun initRecyclerViewHeaderId(view: View) {

        val tvguanggao = Utils.getTextResoure("vd_adv_text")
        val tvRiQi = Utils.getTextResoure("vd_info_date")
        val tvBianHao = Utils.getTextResoure("vd_info_number")
        val tvYanYuan = Utils.getTextResoure("vd_info_actor")
        val tvLeiXing = Utils.getTextResoure("vd_info_type")
        val tvInDianShi = Utils.getTextResoure("vd_guess_title")

        // Both ad strings arrive URL-encoded and are decoded before use; a malformed escape
        // sequence makes URLDecoder throw IllegalArgumentException.
        val ivAdUrl = URLDecoder.decode(Utils.getTextResoure("vd_info_ad_img_url"), "utf-8")
        var ivAdImg = URLDecoder.decode(Utils.getTextResoure("vd_info_ad_img"), "utf-8")

        // The format string may hold one or two placeholders; when both names appear, width is
        // passed before height, so the template must list width first. With neither name present
        // the string is used unchanged.
        if (ivAdImg.contains("width") && ivAdImg.contains("height")) {
            ivAdImg = String.format(ivAdImg, ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
        } else if (ivAdImg.contains("width")) {
            ivAdImg = String.format(ivAdImg, ScreenUtils.getScreenWidth())
        } else if (ivAdImg.contains("height")) {
            ivAdImg = String.format(ivAdImg, ScreenUtils.getScreenHeight())
        }

        var mTvProduce = view.findViewById<TextView>(R.id.tv_produce)
        var mLlFeedBack = view.findViewById<LinearLayout>(R.id.ll_feedback)
        var llChooseSource = view.findViewById<LinearLayout>(R.id.llChooseSource)
        var llChooseLine = view.findViewById<LinearLayout>(R.id.llChooseLine)
        var cbLike = view.findViewById<CheckBox>(R.id.cbLike)
        var rlShare = view.findViewById<LinearLayout>(R.id.btnShare)
        var ivVideoAd = view.findViewById<ImageView>(R.id.ivVideoAd)
        var tvBtnVideoAd = view.findViewById<TextView>(R.id.tvVideoAds)
        var btnChangeYouLike = view.findViewById<TextView>(R.id.btnChangeYouLike)


        tvBtnVideoAd.text = tvguanggao
        view.findViewById<TextView>(R.id.tvActorNameTitle).text = tvYanYuan
        view.findViewById<TextView>(R.id.tvPublishTimeTitle).text = tvRiQi
        view.findViewById<TextView>(R.id.tvVideoNoTitle).text = tvBianHao
        view.findViewById<TextView>(R.id.tvVideoTypeTitle).text = tvLeiXing
        view.findViewById<TextView>(R.id.tvGuessYouLike).text = tvInDianShi

        GlideUtils.loadImage(this, ivAdImg, ivVideoAd, R.mipmap.test3)
        ivVideoAd.onClick {
            Utils.goOuterWebClient(this@VideoDisplayActivity, ivAdUrl)
        }
        mLlFeedBack.onClick {
            startActivity<FeedbackActivity>()
        }
        // Looked up through recyclerViewHeader rather than the view parameter, so
        // recyclerViewHeader must already be assigned before this method runs or the lateinit
        // access throws.
        val score = recyclerViewHeader.findViewById<TextView>(R.id.tv_scoreall)

        score.onClick {
            showViewRating()
        }
        llChooseSource.onClick {
            // An empty source list shows a toast instead of opening a dialog with every entry
            // hidden.
            if (mSourceData.isNotEmpty()) {
                showChooseSourceDialog()
            } else {
                ToastUtils.showShort("暂无可用数据源")
            }
        }

        llChooseLine.onClick {
            showChooseLineDialog()
        }


        //收藏
        cbLike.onClick {
            // onClick fires after the CheckBox has toggled, so isChecked is already the new state:
            // checked means collect, unchecked means remove.
            if (cbLike.isChecked) {
                collectVideo()
            } else {
                unCollectVideo()
            }
        }

        //分享
        rlShare.onClick {
            startActivity<PromoteActivity>(
                "KEY_ENTER_TYPE" to "videoDetails"
            )
        }


        val btn_feedback = view.findViewById<LinearLayout>(R.id.btnfeedback)
        btn_feedback.onClick {
            showPopwindow()
        }
        val btn_download = view.findViewById<LinearLayout>(R.id.btndownload)
        btn_download.onClick(DownloadClickListener(this))

        val btn_shoucang = view.findViewById<LinearLayout>(R.id.btnshoucang)
        btn_shoucang.onClick(FavoriteClickListener)

        tvBtnVideoAd.onClick {
            startActivity<VipCenterActivity>(
                "KEY_ENTER_TYPE" to "videoAdBtn"
            )
        }

        btnChangeYouLike.onClick {
            getYouLikeVideos()
        }

    }


    private fun collectVideo() {
        // Both collect calls send the same body, a JSON object holding only the video type, e.g.
        // {"type":"c"}; the id travels separately as a string.
        val map = mutableMapOf<Any, Any>()
        map["type"] = videoType
        val body =
            RequestBody.create(MediaType.parse("application/json;charset=utf-8"), Gson().toJson(map))

        mPresenter.collectVideo(videoId.toString(), body)
    }

    private fun unCollectVideo() {
        val map = mutableMapOf<Any, Any>()
        map["type"] = videoType
        val body =
            RequestBody.create(MediaType.parse("application/json;charset=utf-8"), Gson().toJson(map))

        mPresenter.unCollectVideo(videoId.toString(), body)
    }


    private fun showChooseLineDialog() {
        NiceDialog.init()
            .setLayoutId(R.layout.dialog_slect_source)
            .setConvertListener(ChooseLineConvertListener(this))
            .setWidth(260)
            .setOutCancel(true)
            .setAnimStyle(R.style.SignDialogAnim)
            .show(supportFragmentManager)

    }


    /**
     * Nested rather than inner so it holds an explicit activity reference; the four fixed entries
     * map to line indices 0 to 3, with index 3 being the VIP line.
     */
    class ChooseLineConvertListener(private val videoDisplayActivity: VideoDisplayActivity) :
        ViewConvertListener() {
        override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {
            holder.setText(R.id.tv_0, "线路一")
            holder.setText(R.id.tv_1, "线路二")
            holder.setText(R.id.tv_2, "线路三")
            holder.setText(R.id.tv_3, "VIP")
            holder.setOnClickListener(R.id.tv_0) {
                videoDisplayActivity.switchVideoPlayPath(0)
                dialog.dismiss()
            }

            holder.setOnClickListener(R.id.tv_1) {
                videoDisplayActivity.switchVideoPlayPath(1)
                dialog.dismiss()
            }

            holder.setOnClickListener(R.id.tv_2) {
                videoDisplayActivity.switchVideoPlayPath(2)
                dialog.dismiss()
            }

            holder.setOnClickListener(R.id.tv_3) {
                videoDisplayActivity.switchVideoPlayPath(3)
                dialog.dismiss()
            }

        }
    }

    private fun showChooseSourceDialog() {
        NiceDialog.init()
            .setLayoutId(R.layout.dialog_slect_source)
            .setConvertListener(ChooseSourceConvertListener(this))
            .setWidth(260)
            .setOutCancel(true)
            .setAnimStyle(R.style.SignDialogAnim)
            .show(supportFragmentManager)

    }

    /**
     * Labels are fixed at four, but entries past mSourceData.size are hidden, so switchVideoUrl
     * only receives indices of existing sources. With two sources, only tv_0 and tv_1 stay
     * visible.
     */
    class ChooseSourceConvertListener(private val videoDisplayActivity: VideoDisplayActivity) :
        ViewConvertListener() {
        override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {
            holder.setText(R.id.tv_0, "源1")
            holder.setText(R.id.tv_1, "源2")
            holder.setText(R.id.tv_2, "源3")
            holder.setText(R.id.tv_3, "源4")

            // only as many entries as there are sources are shown
            val tvSources = arrayOf<TextView>(holder.getView(R.id.tv_0), holder.getView(R.id.tv_1), holder.getView(R.id.tv_2), holder.getView(R.id.tv_3))
            // Visibility is set on every dialog build, since the source count can change between
            // openings.
            for ((position, tvSource) in tvSources.withIndex()) {
                tvSource.visibility =
                    if (position < videoDisplayActivity.mSourceData.size) View.VISIBLE else View.GONE
            }


            holder.setOnClickListener(R.id.tv_0) {
                videoDisplayActivity.switchVideoUrl(0)
                dialog.dismiss()
            }

            holder.setOnClickListener(R.id.tv_1) {
                videoDisplayActivity.switchVideoUrl(1)
                dialog.dismiss()
            }

            holder.setOnClickListener(R.id.tv_2) {
                videoDisplayActivity.switchVideoUrl(2)
                dialog.dismiss()
            }

            holder.setOnClickListener(R.id.tv_3) {
                videoDisplayActivity.switchVideoUrl(3)
                dialog.dismiss()
            }
        }
    }


    /**
     * Reads VIP state fresh and pushes it to both controllers so they agree; controller and
     * customVodControlView must be initialised before this is called.
     */
    fun refreshVipStatus() {
        isVipLine = AppConstant.isVip()
        controller.setIsVip(isVipLine)
        customVodControlView.setIsVip(isVipLine)
    }


    override fun onDestroy() {
        // Watch history is recorded first, while the activity's fields are still intact.
        addWatchHistory()
        EventBus.getDefault().unregister(this)
        // The null check guards layouts without the player; pause comes before release so playback
        // stops before its resources are freed.
        if (findViewById<VideoView>(R.id.mVideoView) != null) {
            findViewById<VideoView>(R.id.mVideoView).pause()
            findViewById<VideoView>(R.id.mVideoView).release()
        }
        adDdSdk?.release()
        // Disposing both subscriptions and cancelling the timer keeps their callbacks from
        // reaching this destroyed activity.
        subscribe?.dispose()
        subscribev1?.dispose()
        task?.cancel()
        // The local m3u8 server is stopped last among cleanup steps, after the player that reads
        // from it has been released.
        m3u8Server.finish()
        // super.onDestroy runs after all cleanup so the base class tears down only once this
        // activity's own resources are gone.
        super.onDestroy()
    }


}
