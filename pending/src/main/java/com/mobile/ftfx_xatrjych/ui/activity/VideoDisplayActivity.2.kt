package com.mobile.ftfx_xatrjych.ui.activity

import android.os.Handler
import android.os.Message
import android.text.SpannableString
import android.view.View
import android.widget.LinearLayout
import com.dueeeke.videoplayer.player.VideoView
import com.google.gson.Gson
import com.hpplay.sdk.source.api.LelinkPlayerInfo
import com.hpplay.sdk.source.api.LelinkSourceSDK
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.ftfx_xatrjych.data.bean.Player
import com.mobile.ftfx_xatrjych.data.bean.VideoData
import com.mobile.ftfx_xatrjych.data.bean.VideoGJBean
import com.mobile.ftfx_xatrjych.data.bean.adversModule
import com.mobile.ftfx_xatrjych.data.bean.channelBean
import com.mobile.ftfx_xatrjych.data.dto.GetVideoDTO
import com.mobile.ftfx_xatrjych.injection.component.DaggerCloudMovieComponent
import com.mobile.ftfx_xatrjych.injection.module.VideoModule
import com.mobile.ftfx_xatrjych.presenter.VideoDetailPresenter
import com.mobile.ftfx_xatrjych.presenter.view.VideoDetailView
import com.mobile.ftfx_xatrjych.ui.adapter.MovieV1Adapter
import com.mobile.ftfx_xatrjych.ui.adapter.VideoTagAdapter
import com.mobile.ftfx_xatrjych.ui.adapter.VideoTagV1Adapter
import com.mobile.ftfx_xatrjych.view.component.CustomController
import com.mobile.ftfx_xatrjych.view.component.CustomVodControlView
import com.mobile.ftfx_xatrjych.view.component.ProjectionScreenTvView
import com.orhanobut.hawk.Hawk
import com.bridelix.ddsdk.ad.DdSdkFlowVideoAd
import com.wy.ftfx_xatrjych.R
import com.zj.zjsdk.ad.ZjBannerAdListener
import com.zj.zjsdk.ad.ZjInterstitialAd
import com.zj.zjsdk.ad.ZjNativeExpressAd
import com.zj.zjsdk.ad.ZjRewardVideoAd
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.HashMap
import java.util.TimerTask

class VideoDisplayActivity : BaseMvpActivity<VideoDetailPresenter>(), VideoDetailView, ZjBannerAdListener {

    private lateinit var controller: CustomController
    private lateinit var customVodControlView: CustomVodControlView
    var playersSelect: List<Player> = emptyList()
    var adDdSdk: DdSdkFlowVideoAd? = null
    lateinit var videoTagAdapter: VideoTagAdapter
    lateinit var actorAdapter: VideoTagV1Adapter
    lateinit var extTypeAdapter: VideoTagAdapter
    lateinit var mAdapter: MovieV1Adapter
    lateinit var recyclerViewHeader: View
    var headers: HashMap<String, String> = HashMap()
    val hashLoadsMap: HashMap<String, channelBean> = HashMap()
    val hashLoadsBannerMap: HashMap<String, adversModule> = HashMap()

    var interstitialAd: ZjInterstitialAd? = null
    private var rewardVideoAD: ZjRewardVideoAd? = null
    private var subscribe: Disposable? = null
    private var subscribev1: Disposable? = null
    private var notElipseString: SpannableString? = null
    private var not_try: Boolean = false
    private var onAdError: Boolean = false
    private var vipVideo: Boolean = false
    private var videoTitle: String = ""
    private var videoPickName: String = ""
    private var timeDate: Int = 300000
    private var timeDatev1: Int = 360000
    private var onJLSP: Boolean = true
    private var mCurrentUrl: String = ""
    private var mCurrentUrlv1: String = ""
    private var mSourceData: MutableList<VideoData> = ArrayList()
    private var mCurrEpisodes: Int = 1
    private var mStateplayer: Int = 1
    private var mCurrEpisodesSelect: Int = 1
    private var pName: String = ""
    private var playersv1: MutableList<VideoData> = ArrayList()
    private val mGson = Gson()

    override fun initSetting() {

        Hawk.put("is_show_vip_tip", false)
    }

    override fun injectComponent() {
        DaggerCloudMovieComponent.builder().activityComponent(mActivityComponent).videoModule(VideoModule())
            .build().inject(this)
        mPresenter.mView = this
    }

    var lelinkServiceInfo: LelinkServiceInfo? = null
    var projectionScreenTvView: ProjectionScreenTvView? = null
    private var elipseString: SpannableString? = null
    var watchVideoView: LinearLayout? = null
    var isError :Boolean = true
    var isAds :Boolean = true
    var isErrorV1 :Boolean = true
    var isAdsV1 :Boolean = true
    var objAd: ZjNativeExpressAd? = null
    var task: TimerTask? = null
    val filters : MutableList<GetVideoDTO.Filter> = mutableListOf()
    var listGjs : MutableList<VideoGJBean>? = null
    var videoModule :VideoGJBean? = null
    var setSpeed = 1.0f
    var isGjFLag :Boolean = false
    var isVideoTv = false
    var isLebo :Boolean = false
    var videoNumber :Int = 0
    var try_time :Int =0
    var videoData :Long = 0L

    var players: MutableList<VideoData> = mutableListOf()

    // 0: projection ended, continue local playback; 1: project the next episode; 2: change playback speed
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                0 -> {
                    // The position is in seconds; it is multiplied by 1000 before seeking, so 90
                    // becomes a seek to 90000 ms. A value of 0 skips the seek and resume.
                    val position = msg.obj as Long
                    projectionScreenTvView!!.visibility = View.GONE
                    val data = episodesItemAdapter.data
                    // selectPotion is a zero-based index into the adapter data, while
                    // mCurrEpisodes is one-based, so index 2 maps to episode 3.
                    val selected = data[projectionScreenTvView!!.selectPotion]
                    mCurrentUrl = selected.play_url
                    // The URL must be set before getPlayUrl runs, so the local player picks up the
                    // episode that was last projected.
                    getPlayUrl(false, false)
                    mCurrEpisodes = projectionScreenTvView!!.selectPotion + 1
                    // isVideoTv is cleared before the check below, which therefore always passes
                    // its !isVideoTv condition here.
                    isVideoTv = false
                    if (findViewById<VideoView>(R.id.mVideoView) != null) {
                        // No seek happens while the VIP tip is showing, so playback is not resumed
                        // past that gate.
                        if (controller.llVipTip.visibility != View.VISIBLE && !isVideoTv && position != 0L) {
                            findViewById<VideoView>(R.id.mVideoView).skipPositionWhenPlay(position * 1000)
                            findViewById<VideoView>(R.id.mVideoView).resume()
                        }
                    }
                }
                1 -> {
                    val temp = msg.obj as Int
                    // Advancing stops at the last episode. With 5 players, index 4 is the last and
                    // no further media is started.
                    if (temp < (players.size - 1)) {
                        val lelinkPlayerInfo =
                            LelinkPlayerInfo()
                        // This indexes players while the selection flags are set on
                        // episodesItemAdapter.data, so both lists are expected to share the same
                        // order and length.
                        mCurrentUrl = players[temp + 1].play_url
                        projectionScreenTvView!!.selectPotion = temp + 1
                        // Every item is deselected first so that only the new episode stays
                        // highlighted after notifyDataSetChanged.
                        episodesItemAdapter.data.forEach {
                            it.select = false
                        }

                        (episodesItemAdapter.data[temp + 1]  as VideoData).select = true
                        episodesItemAdapter.notifyDataSetChanged()
                        lelinkPlayerInfo.url = mCurrentUrl
                        // The media type code 102 is passed to the Lelink SDK unchanged.
                        lelinkPlayerInfo.type = 102
                        // The overlay is shown again because projection continues on the next
                        // episode.
                        projectionScreenTvView!!.visibility = View.VISIBLE
                        LelinkSourceSDK.getInstance().startPlayMedia(lelinkPlayerInfo)
                    }
                }
                // The speed is kept in setSpeed so it can be reapplied later, and it is also
                // applied to the current view right away.
                2 -> {
                    val temp = msg.obj as Float
                    setSpeed = temp
                    // This branch has no null check on the view, unlike branch 0, so it expects
                    // the video view to be present in the layout.
                    findViewById<VideoView>(R.id.mVideoView).setSpeed(setSpeed)
                }
            }
        }
    }

}
