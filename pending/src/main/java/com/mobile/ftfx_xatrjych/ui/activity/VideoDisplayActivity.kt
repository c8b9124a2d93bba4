package com.mobile.ftfx_xatrjych.ui.activity

import android.text.SpannableString
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.dueeeke.videoplayer.player.VideoView
import com.dueeeke.videoplayer.util.L
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.ftfx_xatrjych.dao.entity.VideoHistoryEntity
import com.mobile.ftfx_xatrjych.data.bean.Player
import com.mobile.ftfx_xatrjych.data.bean.VideoData
import com.mobile.ftfx_xatrjych.data.bean.VideoDetailBean
import com.mobile.ftfx_xatrjych.data.bean.VideoGJBean
import com.mobile.ftfx_xatrjych.data.bean.adversModule
import com.mobile.ftfx_xatrjych.data.bean.channelBean
import com.mobile.ftfx_xatrjych.data.dto.GetVideoDTO
import com.mobile.ftfx_xatrjych.m3u8download.ACache
import com.mobile.ftfx_xatrjych.m3u8download.EncryptM3U8Server
import com.mobile.ftfx_xatrjych.presenter.VideoDetailPresenter
import com.mobile.ftfx_xatrjych.presenter.view.VideoDetailView
import com.mobile.ftfx_xatrjych.ui.adapter.EpisodesItemAdapter
import com.mobile.ftfx_xatrjych.ui.adapter.EpisodesItemV3Adapter
import com.mobile.ftfx_xatrjych.ui.adapter.MovieV1Adapter
import com.mobile.ftfx_xatrjych.ui.adapter.VideoTabsAdapter
import com.mobile.ftfx_xatrjych.ui.adapter.VideoTagAdapter
import com.mobile.ftfx_xatrjych.ui.adapter.VideoTagV1Adapter
import com.mobile.ftfx_xatrjych.ui.dialog.EpisodesChooseDialog
import com.mobile.ftfx_xatrjych.utils.AnalyticsUtils
import com.mobile.ftfx_xatrjych.view.component.AdControlView
import com.mobile.ftfx_xatrjych.view.component.CustomController
import com.mobile.ftfx_xatrjych.view.component.CustomVodControlView
import com.mobile.ftfx_xatrjych.view.component.ProjectionScreenTvView
import com.bridelix.ddsdk.ad.DdSdkFlowVideoAd
import com.wy.ftfx_xatrjych.R
import com.zj.zjsdk.ad.ZjBannerAd
import com.zj.zjsdk.ad.ZjBannerAdListener
import com.zj.zjsdk.ad.ZjInterstitialAd
import com.zj.zjsdk.ad.ZjNativeExpressAd
import com.zj.zjsdk.ad.ZjRewardVideoAd
import com.zj.zjsdk.ad.natives.ZjNativeMoiveAd
import io.objectbox.Box
import io.objectbox.query.Query
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.HashMap
import java.util.TimerTask

class VideoDisplayActivity : BaseMvpActivity<VideoDetailPresenter>(), VideoDetailView, ZjBannerAdListener {
    private var videoId = 0L
    internal var isVipLine = false
    internal var mSourceData: MutableList<VideoData> = mutableListOf()

    internal var mCurrentSourceData: VideoData = VideoData()
    /**
     * Episode numbers start at 1, not 0.
     */
    private var mCurrEpisodes = 1
    private var mCurrEpisodesSelect = 1
    private var rewardVideoAD: ZjRewardVideoAd? = null
    private var adDdSdk: DdSdkFlowVideoAd? = null
    private var interstitialAd: ZjInterstitialAd? = null
    private var bannerAd: ZjBannerAd? = null
    private var onAdError: Boolean = false
    private var onZjAdError: Boolean = false
    private var adControlView: AdControlView? = null

    private var objAd: ZjNativeExpressAd? = null

    private var headers: HashMap<String, String> = HashMap()
    private var lelinkServiceInfo: LelinkServiceInfo? = null
    private var selectPositionv1 = 0

    private var adsTime = 0
    private var skip = 0
    private val filters: MutableList<GetVideoDTO.Filter> = ArrayList()
    lateinit var recyclerViewHeader: View
    private var watchVideoView: LinearLayout? = null
    private var nativeAdContainer: ViewGroup? = null
    private var playersSelect: List<Player> = emptyList()
    private var videoActor: String = ""
    private var try_time = 0
    private var styledefault = 0
    private var videoIntroduce: String = ""



    private val m3u8Server = EncryptM3U8Server()
    private var videoCover: String = ""

    /**
     * Keyed by channel names such as "SDK4" and "SDK5"; the sort_order of each entry sets which
     * channel's interstitial is tried first.
     */
    private val hashLoadsMap: HashMap<String, channelBean> = HashMap()
    private var onBannerSkd5 = true
    private var onBannerSkd4 = true
    /**
     * Keyed by entries such as "SDK4HTP" and "SDK5HTP"; a present key means that channel's
     * interstitial may be loaded, and for SDK4 its adid is passed to loadHTP.
     */
    private val hashLoadsBannerMap: HashMap<String, adversModule> = HashMap()
    private var onQTPSkd5 = true
    private var onQTPSkd4 = true
    private var splashTime: Long = 0


    /**
     * Zero means playback has not started, so idle state skips the duration report.
     */
    private var mStartPlayTime: Long = 0
    internal var mCurrDuration: Long = 0
    private var mLoadQtp = false
    private var vipVideo = false

    // 根据播放器状态切换控件显示、加载插屏广告并上报播放时长
    private val mOnStateChangeListener: VideoView.OnStateChangeListener = object : VideoView.SimpleOnStateChangeListener() {
        override fun onPlayStateChanged(playState: Int) {
            Log.e("playerState11111", playState.toString())
            // The latest play state is kept in a field so code outside this listener can read it.
            mStateplayer = playState
            when (playState) {

                //播放器的各种状态

                // 空闲状态，上报本次播放时长
                VideoView.STATE_IDLE -> {
                    // The start time is set only on entering STATE_PLAYING, so idle before any
                    // playback reports nothing; it is never reset here, so a later idle re-reports
                    // from the same start time.
                    if (mStartPlayTime > 0L) {
                        // Elapsed time is truncated to whole seconds, then bucketed by integer
                        // division: 45 gives "45s", 150 gives "2min", 7300 gives "2hour".
                        val playDuration = (System.currentTimeMillis() - mStartPlayTime) / 1000
                        var playtime = ""
                        if (playDuration < 60) {
                            playtime = "${playDuration}s"
                        } else if (playDuration >= 60 && playDuration < 3600) {
                            playtime = "${playDuration / 60}min"
                        } else {
                            playtime = "${playDuration / 60 / 60}hour"
                        }

                        val map1 = HashMap<String, String>()
                        map1["playtime"] = playtime
                        AnalyticsUtils.setFlag(this@VideoDisplayActivity, "vplay", map1)
                        // The "end" event is sent with an empty map, right after the "vplay" event
                        // that carries the duration bucket.
                        AnalyticsUtils.setFlag(this@VideoDisplayActivity, "end", HashMap<String, String>())
                    }
                }

                // 播放中
                VideoView.STATE_PLAYING -> {
                    //获取当前播放视频的尺寸
                    val videoView = findViewById<VideoView>(R.id.mVideoView)
                    val videoSize = videoView.videoSize
                    L.d("视频宽：" + videoSize[0])
                    L.d("视频高：" + videoSize[1])
                    mStartPlayTime = System.currentTimeMillis()
                }
                //暂停状态
                VideoView.STATE_PAUSED -> {
                    // The cached "watchIsNumber" string is parsed with toInt, so a missing entry
                    // or non-numeric text throws here instead of skipping the ad.
                    val watchIsNumber = ACache.get(this@VideoDisplayActivity).getAsString("watchIsNumber")
                    // A count of zero or less returns before any interstitial is requested on
                    // pause.
                    if (watchIsNumber.toInt() <= 0) {
                        return
                    }

                    // When both channels are configured, the lower sort_order wins and its
                    // interstitial id is tried first; the other channel is the fallback. A tie in
                    // sort_order picks SDK5 first.
                    if (hashLoadsMap["SDK4"] != null && hashLoadsMap["SDK5"] != null) {
                        if (hashLoadsMap["SDK4"]!!.sort_order < hashLoadsMap["SDK5"]!!.sort_order) {
                            if (hashLoadsBannerMap["SDK4HTP"] != null) {
                                loadHTP(hashLoadsBannerMap["SDK4HTP"]!!.adid)
                            } else if (hashLoadsBannerMap["SDK5HTP"] != null) {
                                loadHTPSDK5()
                            }

                        } else {
                            if (hashLoadsBannerMap["SDK5HTP"] != null) {
                                loadHTPSDK5()
                            } else if (hashLoadsBannerMap["SDK4HTP"] != null) {
                                loadHTP(hashLoadsBannerMap["SDK4HTP"]!!.adid)
                            }
                        }
                    } else if (hashLoadsBannerMap["SDK4HTP"] != null) {
                        loadHTP(hashLoadsBannerMap["SDK4HTP"]!!.adid)
                    } else if (hashLoadsBannerMap["SDK5HTP"] != null) {
                        loadHTPSDK5()
                    }
                }
            }
        }

        override fun onPlayerStateChanged(playerState: Int) {
            Log.e("playerState", playerState.toString())
            when (playerState) {
                //播放器各种尺寸状态

                //小屏状态
                VideoView.PLAYER_NORMAL -> {
                    // Leaving full screen clears the flag that marks full-screen playback.
                    mLoadQtp = false
                    Log.e("PLAYER_FULL_SCREEN", mLoadQtp.toString() + "")
                    // The controller is dereferenced with !! before the null check below, so a
                    // null controller throws here and the check never guards anything.
                    controller!!.linear_lecase.visibility = View.GONE
                    if (controller != null) {
                        // The watch view on the controller decides whether the page-level watch
                        // view is hidden, keeping only one of the two visible in small-screen
                        // mode.
                        if (controller!!.watachView.visibility == View.VISIBLE) {
                            watchVideoView!!.visibility = View.GONE
                        }
                    }
                    // The VIP tip moves with the screen mode: it is hidden on the vod control view
                    // when returning to small screen.
                    if (customVodControlView!!.llVipTip.visibility == View.VISIBLE) {
                        if (controller!!.llVipTip.visibility == View.VISIBLE) {
                        }
                        customVodControlView!!.llVipTip.visibility = View.GONE
                    }

                    // A visible native ad container is hidden on every screen-mode change, and an
                    // interstitial is requested in its place using the same channel order as on
                    // pause.
                    if (nativeAdContainer != null) {
                        if (nativeAdContainer!!.visibility == View.VISIBLE) {
                            nativeAdContainer!!.visibility = View.GONE
                            if (hashLoadsMap["SDK4"] != null && hashLoadsMap["SDK5"] != null) {
                                if (hashLoadsMap["SDK4"]!!.sort_order < hashLoadsMap["SDK5"]!!.sort_order) {
                                    if (hashLoadsBannerMap["SDK4HTP"] != null) {
                                        loadHTP(hashLoadsBannerMap["SDK4HTP"]!!.adid)
                                    } else if (hashLoadsBannerMap["SDK5HTP"] != null) {
                                        loadHTPSDK5()
                                    }

                                } else {
                                    if (hashLoadsBannerMap["SDK5HTP"] != null) {
                                        loadHTPSDK5()
                                    } else if (hashLoadsBannerMap["SDK4HTP"] != null) {
                                        loadHTP(hashLoadsBannerMap["SDK4HTP"]!!.adid)
                                    }
                                }
                            } else if (hashLoadsBannerMap["SDK4HTP"] != null) {
                                loadHTP(hashLoadsBannerMap["SDK4HTP"]!!.adid)
                            } else if (hashLoadsBannerMap["SDK5HTP"] != null) {
                                loadHTPSDK5()
                            }
                        }
                    }
                }
                //全屏状态
                VideoView.PLAYER_FULL_SCREEN -> {
                    // Entering full screen sets the flag that marks full-screen playback.
                    mLoadQtp = true
                    controller!!.linear_lecase.visibility = View.VISIBLE
                    // The page-level watch view being visible is mirrored onto the controller's
                    // watch view, since the page view is not visible over the full-screen player.
                    if (watchVideoView!!.visibility == View.VISIBLE) {
                        controller!!.watachView.visibility = View.VISIBLE
                    }
                    // The controller's VIP tip state is copied onto the vod control view so the
                    // tip stays visible in full screen.
                    if (controller!!.llVipTip.visibility == View.VISIBLE) {
                        if (controller!!.llVipTip.visibility == View.VISIBLE) {
                        }
                        customVodControlView!!.llVipTip.visibility = View.VISIBLE
                    }
                    Log.e("PLAYER_FULL_SCREEN", mLoadQtp.toString() + "")

                    if (nativeAdContainer != null) {
                        if (nativeAdContainer!!.visibility == View.VISIBLE) {
                            nativeAdContainer!!.visibility = View.GONE
                            if (hashLoadsMap["SDK4"] != null && hashLoadsMap["SDK5"] != null) {
                                if (hashLoadsMap["SDK4"]!!.sort_order < hashLoadsMap["SDK5"]!!.sort_order) {
                                    if (hashLoadsBannerMap["SDK4HTP"] != null) {
                                        loadHTP(hashLoadsBannerMap["SDK4HTP"]!!.adid)
                                    } else if (hashLoadsBannerMap["SDK5HTP"] != null) {
                                        loadHTPSDK5()
                                    }

                                } else {
                                    if (hashLoadsBannerMap["SDK5HTP"] != null) {
                                        loadHTPSDK5()
                                    } else if (hashLoadsBannerMap["SDK4HTP"] != null) {
                                        loadHTP(hashLoadsBannerMap["SDK4HTP"]!!.adid)
                                    }
                                }
                            } else if (hashLoadsBannerMap["SDK4HTP"] != null) {
                                loadHTP(hashLoadsBannerMap["SDK4HTP"]!!.adid)
                            } else if (hashLoadsBannerMap["SDK5HTP"] != null) {
                                loadHTPSDK5()
                            }
                        }
                    }
                }
            }
        }
    }






    lateinit var videoTagAdapter: VideoTagAdapter
    lateinit var extTypeAdapter: VideoTagAdapter
    lateinit var actorAdapter: VideoTagV1Adapter
    lateinit var videoTabsAdapter: VideoTabsAdapter
    lateinit var episodesItemAdapter: EpisodesItemAdapter
    lateinit var episodesItemV3Adapter: EpisodesItemV3Adapter
    lateinit var mAdapter: MovieV1Adapter

    /**
     * Defaults to VALUE_LONG_MOVIE ("c"); VALUE_SORT_MOVIE is "d".
     */
    private var videoType: String = "c"
    private var videoTitle: String = ""
    private var videoExeType: String = ""
    private var score: String = ""
    private var videoDetail: String = ""
    private var videoPickName: String = ""
    private var videoNumber = 0
    private var videoModule: VideoGJBean? = null
    private var videoData: Long = 0
    /**
     * Holds the last value passed to onPlayStateChanged; it starts at 1 before any state change
     * arrives.
     */
    private var mStateplayer: Int = 1
    private var selectPosition = 0

    private var qtpFlag = false
    private var rows = 10
    private var gridHang = 1
    private var isError = true
    private var isAds = true
    private lateinit var projectionScreenTvView: ProjectionScreenTvView
    internal var mCurrentUrl = ""
    private var mCurrentUrlv1 = ""
    private var isErrorV1 = true
    private var isAdsV1 = true

    private var onZjAdLoaded = true
    /**
     * 5 * 60 * 1000 = 300000 ms, five minutes.
     */
    private var timeDate = 5 * 60 * 1000
    /**
     * 6 * 60 * 1000 = 360000 ms, six minutes.
     */
    private var timeDatev1 = 6 * 60 * 1000
    private var onJLSP = true
    private var onJLSPV1 = true
    private var not_try = false
    private var isBoolean = true
    private var videoHistoryQuery: Query<VideoHistoryEntity>? = null
    private var videoHistoryBox: Box<VideoHistoryEntity>? = null
    private var subscribe: Disposable? = null
    private var subscribev1: Disposable? = null

    private var notElipseString: SpannableString? = null
    private var elipseString: SpannableString? = null
    private var flagV1 = false
    private var dialogs: EpisodesChooseDialog? = null
    private var listGjs: MutableList<VideoGJBean>? = null
    private var isSCREEN_SCALE_MATCH_PARENT = false
    /**
     * The playback speed multiplier; 1.0 is normal speed.
     */
    private var setSpeed: Float = 1.0f
    private var isVideoTv = false
    private var task: TimerTask? = null
    private var resultVideoDetailBean: VideoDetailBean? = null
    private var zjNativeMoiveAd: ZjNativeMoiveAd? = null
    private var isBuyVip = false
    private var isAddtop = false

    private var onQhAdError = true
    private var isLebo = false
    private var isGjFLag = false
    private var tag: String = ""
    private var type_id: String = ""
    private var onWatchNumber: Boolean = false
    private var onWatchNumberTags: Boolean = false
    private var controller: CustomController? = null
    private var customVodControlView: CustomVodControlView? = null


    /**
     * VIDEO_ID and VIDEO_TYPE are key names; VIDEO_TYPE is expected to hold VALUE_SORT_MOVIE or
     * VALUE_LONG_MOVIE.
     */
    companion object {
        const val VIDEO_ID = "VIDEO_ID"
        const val VIDEO_TYPE = "VIDEO_TYPE"
        const val VALUE_SORT_MOVIE = "d"
        const val VALUE_LONG_MOVIE = "c"
    }
}
