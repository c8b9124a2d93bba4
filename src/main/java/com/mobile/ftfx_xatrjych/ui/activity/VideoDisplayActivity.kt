/*
 * Shows one video's detail page and plays its episodes, with ads from two SDK channels placed
 * around playback. initView reads the cached app config and the remote channel list into
 * hashLoadsMap and hashLoadsBannerMap, builds the player and its controller components, and starts
 * the header banner and interstitial ads. The presenter's results come back through the on*
 * callbacks; once both the detail and the GJ list have arrived, initVideoDetail fills the header,
 * the source tabs and the episode strip, and then starts playback through getPlayUrl or loadQts.
 * getPlayUrl may resolve the episode URL through a matching VideoGJBean endpoint before it hands
 * the URL to the VideoView, and then starts getCurrentPosition, whose one-second poll enforces the
 * cached "watchIsNumber" watch count, the VIP trial limit and a one-time play-count report. Reward
 * ads add to that count, and the watch position and episode are saved to the ObjectBox history in
 * onDestroy.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Message
import android.text.Layout
import android.text.SpannableString
import android.text.StaticLayout
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.hutool.json.JSONUtil
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.StringRequestListener
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.bridelix.ddsdk.ad.DdSdkFlowAd
import com.bridelix.ddsdk.ad.DdSdkFlowVideoAd
import com.bridelix.ddsdk.ad.DdSdkInterAd
import com.bridelix.ddsdk.ad.DdSdkRewardAd
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dueeeke.videocontroller.component.CompleteView
import com.dueeeke.videocontroller.component.GestureView
import com.dueeeke.videocontroller.component.PrepareView
import com.dueeeke.videocontroller.component.TitleView
import com.dueeeke.videoplayer.player.VideoView
import com.dueeeke.videoplayer.util.L
import com.dueeeke.videoplayer.util.PlayerUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.hpplay.sdk.source.api.LelinkPlayerInfo
import com.hpplay.sdk.source.api.LelinkSourceSDK
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo
import com.idlestar.ratingstar.RatingStarView
import com.library.flowlayout.FlowLayoutManager
import com.library.flowlayout.SpaceItemDecoration
import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.onClick
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.base.utils.GlideUtils
import com.mobile.ftfx_xatrjych.constans.AppConstant
import com.mobile.ftfx_xatrjych.dao.ObjectBox
import com.mobile.ftfx_xatrjych.dao.entity.VideoHistoryEntity
import com.mobile.ftfx_xatrjych.dao.entity.VideoHistoryEntity_
import com.mobile.ftfx_xatrjych.data.bean.AdInfoBean
import com.mobile.ftfx_xatrjych.data.bean.DownModule
import com.mobile.ftfx_xatrjych.data.bean.MessageEvent
import com.mobile.ftfx_xatrjych.data.bean.Player
import com.mobile.ftfx_xatrjych.data.bean.SettingMdule
import com.mobile.ftfx_xatrjych.data.bean.VideoBean
import com.mobile.ftfx_xatrjych.data.bean.VideoData
import com.mobile.ftfx_xatrjych.data.bean.VideoDetailBean
import com.mobile.ftfx_xatrjych.data.bean.VideoGJBean
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean
import com.mobile.ftfx_xatrjych.data.bean.actorInfos
import com.mobile.ftfx_xatrjych.data.bean.adversModule
import com.mobile.ftfx_xatrjych.data.bean.channelBean
import com.mobile.ftfx_xatrjych.data.bean.fucModule
import com.mobile.ftfx_xatrjych.data.bean.rewardBean
import com.mobile.ftfx_xatrjych.data.dto.GetVideoDTO
import com.mobile.ftfx_xatrjych.data.events.ClickShareEvent
import com.mobile.ftfx_xatrjych.data.events.ClickVipEvent
import com.mobile.ftfx_xatrjych.data.events.CollectVideoEvent
import com.mobile.ftfx_xatrjych.data.events.PaySuccessEvent
import com.mobile.ftfx_xatrjych.data.events.UnCollectVideoEvent
import com.mobile.ftfx_xatrjych.enity.VideoConfigEntityV2
import com.mobile.ftfx_xatrjych.ext.jump
import com.mobile.ftfx_xatrjych.injection.component.DaggerCloudMovieComponent
import com.mobile.ftfx_xatrjych.injection.module.VideoModule
import com.mobile.ftfx_xatrjych.m3u8download.ACache
import com.mobile.ftfx_xatrjych.m3u8download.DownLoadingUtil
import com.mobile.ftfx_xatrjych.m3u8download.DownloadService
import com.mobile.ftfx_xatrjych.m3u8download.EncryptM3U8Server
import com.mobile.ftfx_xatrjych.m3u8download.M3U8Downloader
import com.mobile.ftfx_xatrjych.presenter.VideoDetailPresenter
import com.mobile.ftfx_xatrjych.presenter.view.VideoDetailView
import com.mobile.ftfx_xatrjych.ui.MyWebView
import com.mobile.ftfx_xatrjych.ui.adapter.EpisodesItemAdapter
import com.mobile.ftfx_xatrjych.ui.adapter.EpisodesItemV3Adapter
import com.mobile.ftfx_xatrjych.ui.adapter.MovieV1Adapter
import com.mobile.ftfx_xatrjych.ui.adapter.VideoTabsAdapter
import com.mobile.ftfx_xatrjych.ui.adapter.VideoTagAdapter
import com.mobile.ftfx_xatrjych.ui.adapter.VideoTagV1Adapter
import com.mobile.ftfx_xatrjych.ui.dialog.EpisodesChooseDialog
import com.mobile.ftfx_xatrjych.ui.dialog.EpisodesChooseV2Dialog
import com.mobile.ftfx_xatrjych.ui.dialog.EpisodesChooseV3Dialog
import com.mobile.ftfx_xatrjych.utils.AnalyticsUtils
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.mobile.ftfx_xatrjych.utils.ProgressManagerImpl
import com.mobile.ftfx_xatrjych.utils.ScreenUtil
import com.mobile.ftfx_xatrjych.utils.StringUtil
import com.mobile.ftfx_xatrjych.utils.Utils
import com.mobile.ftfx_xatrjych.view.component.AdControlView
import com.mobile.ftfx_xatrjych.view.component.CustomController
import com.mobile.ftfx_xatrjych.view.component.CustomVodControlView
import com.mobile.ftfx_xatrjych.view.component.ErrorView
import com.mobile.ftfx_xatrjych.view.component.ProjectionScreenTvView
import com.orhanobut.hawk.Hawk
import com.shehuan.nicedialog.BaseNiceDialog
import com.shehuan.nicedialog.NiceDialog
import com.shehuan.nicedialog.ViewConvertListener
import com.shehuan.nicedialog.ViewHolder
import com.wy.ftfx_xatrjych.R
import com.zj.zjsdk.ad.ZjAdError
import com.zj.zjsdk.ad.ZjBannerAd
import com.zj.zjsdk.ad.ZjBannerAdListener
import com.zj.zjsdk.ad.ZjInterstitialAd
import com.zj.zjsdk.ad.ZjInterstitialAdListener
import com.zj.zjsdk.ad.ZjNativeExpressAd
import com.zj.zjsdk.ad.ZjNativeExpressAdListener
import com.zj.zjsdk.ad.ZjRewardVideoAd
import com.zj.zjsdk.ad.ZjRewardVideoAdListener
import com.zj.zjsdk.ad.ZjSize
import com.zj.zjsdk.ad.natives.ZjNativeMoiveAd
import com.zj.zjsdk.ad.natives.ZjNativeMoiveAdListener
import io.objectbox.Box
import io.objectbox.android.AndroidScheduler
import io.objectbox.kotlin.query
import io.objectbox.query.Query
import io.objectbox.query.QueryBuilder
import io.objectbox.reactive.DataObserver
import io.objectbox.reactive.DataSubscription
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Random
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.activity_video_display.*
import okhttp3.MediaType
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.startActivity

/**
 * Implements ZjBannerAdListener itself, so the onZjAd* overrides near the end of the class are the
 * callbacks of the header banner that loadBannerAd creates with this activity as its listener.
 */
class VideoDisplayActivity : BaseMvpActivity<VideoDetailPresenter>(), VideoDetailView, ZjBannerAdListener {
    //视频播放内容id
    //影片id
    private var videoId = 0L
    /**
     * True when the VIP line is chosen. refreshVipStatus also sets it from AppConstant.isVip() and
     * passes it to both control views, and it decides whether the header shows the member-line or
     * the plain-line label.
     */
    internal var isVipLine = false
    /**
     * Copy of the episode list of the committed source, filled by initVideoDetail. While it is
     * empty the source dialog is refused with a toast, and its size sets how many of the four
     * entries ChooseSourceConvertListener shows.
     */
    internal var mSourceData: MutableList<VideoData> = mutableListOf()

    /**
     * Episode that is playing. Its text fills the quality label in the header and, on a fresh
     * start with no history, the title after the video name.
     */
    internal var mCurrentSourceData: VideoData = VideoData()
    /**
     * 1-based number of the playing episode. The adapter index is mCurrEpisodes - 1, so episode 3
     * is item 2, and autoplay reads players[mCurrEpisodes] as the next episode before it
     * increments.
     */
    private var mCurrEpisodes = 1
    private var mCurrEpisodesSelect = 1
    /**
     * SDK4 reward video. loadJLSPAd replaces it on each call, and its onZjAdLoaded shows it at
     * once only when that call's flag is true.
     */
    private var rewardVideoAD: ZjRewardVideoAd? = null
    /**
     * Flow video ad shared by loadHTPSDK5 and loadQTPV1. Each of them releases the previous
     * instance before it creates a new one, the reward flows release it when they close the ad
     * containers, and onDestroy releases it.
     */
    private var adDdSdk: DdSdkFlowVideoAd? = null
    /**
     * SDK4 interstitial built by loadInsertAd; it is shown as soon as it reports loaded.
     */
    private var interstitialAd: ZjInterstitialAd? = null
    private var bannerAd: ZjBannerAd? = null
    /**
     * Set once a reward ad has failed in either channel. While onZjAdError is true, a later
     * preload in loadJLSPAd no longer raises the watch prompt.
     */
    private var onAdError: Boolean = false
    private var onZjAdError: Boolean = false
    /**
     * Pre-roll ad component. Its skip starts the VideoView, and its image comes from
     * onGetVideoFmAdsResult or, when that result is empty, from loadLocalFmAds.
     */
    private lateinit var adControlView: AdControlView

    /**
     * Native express ad used for the QTP slot of SDK4, built by loadQTPV2 into the page's
     * express_ad or the controller's fragment_container.
     */
    private var objAd: ZjNativeExpressAd? = null

    /**
     * HTTP headers sent with the play URL. getPlayUrl clears them before a GJ resolve and refills
     * them from the reply, and the reward callbacks pass them again when they replay a URL that
     * differs from the unresolved one.
     */
    var headers: HashMap<String?, String?> = HashMap()
    /**
     * Cast target returned by SearchTvActivity. While it is null, episode picks from the
     * projection view are dropped before they reach the handler.
     */
    private var lelinkServiceInfo: LelinkServiceInfo? = null
    /**
     * Source tab the user browsed to without playing from it yet. The next episode tap copies it
     * into selectPosition while flagV1 is true.
     */
    private var selectPositionv1 = 0

    //视频片头广告时间
    private var adsTime = 0
    /**
     * Start offset sent as "start" with the guess-you-like request. This class never changes it,
     * so each change click repeats the request with the same offset and rand_it set to true.
     */
    private var skip = 0
    /**
     * Tag, category and actor filters that initVideoDetail rebuilds for each detail it shows.
     */
    private val filters: MutableList<GetVideoDTO.Filter> = ArrayList()
    /**
     * Header view of the guess-you-like list, holding most of the detail widgets. It must be
     * inflated before initRecycler adds it as a header and before initDetailTagRecycler looks up
     * its lists.
     */
    lateinit var recyclerViewHeader: View
    /**
     * Page-level prompt that asks the viewer to watch a reward ad. In full screen the controller's
     * watachView plays the same role, and the ad callbacks test whichever one belongs to the
     * current mode.
     */
    private var watchVideoView: LinearLayout? = null
    /**
     * Container of the current HTP ad: the controller's fragment_ads in full screen, otherwise
     * express_htp. The ad callbacks hide whichever container was chosen last, through
     * getNativeAdContainer.
     */
    private var nativeAdContainer: ViewGroup? = null
    private var playersSelect: List<Player> = emptyList()
    /**
     * Actor names joined by spaces; it is stored in the watch history.
     */
    private var videoActor: String = ""
    //视频试看时长
    private var try_time = 0
    /**
     * Index of the scale mode that the iv_expansion buttons cycle. Each click increments it before
     * it picks a mode, so the first click from 0 selects 16:9 (1), and centre crop (5) sets it to
     * -1 so that the next click lands on 0, the default mode.
     */
    private var styledefault = 0
    // 简介
    //影片简介
    private var videoIntroduce: String = ""



    /**
     * Local HTTP server for downloaded m3u8 files. getAds starts it, onPause calls encrypt,
     * onResume calls decrypt, and onDestroy finishes it; createLocalHttpUrl turns a local path
     * into a URL that the player can open.
     */
    private val m3u8Server = EncryptM3U8Server()
    /**
     * Cover URL of the detail, saved with the watch history.
     */
    private var videoCover: String = ""

    /**
     * Keyed by channel names such as "SDK4" and "SDK5"; the sort_order of each entry sets which
     * channel's interstitial is tried first.
     * The keys "SDK4" and "SDK5" mark which ad SDKs are enabled; their sort_order decides which one
     * is tried first.
     */
    private val hashLoadsMap: HashMap<String, channelBean> = HashMap()
    /**
     * Both banner flags stay true until one channel fails over to the other. The failing side
     * clears the flag of its own channel, so a failure of the fallback does not bounce back, and a
     * successful load in either channel sets both to true again.
     */
    private var onBannerSkd5 = true
    private var onBannerSkd4 = true
    /**
     * Keyed by entries such as "SDK4HTP" and "SDK5HTP"; a present key means that channel's
     * interstitial may be loaded, and for SDK4 its adid is passed to loadHTP.
     * This map holds the ad slot ids per SDK and slot type, such as "SDK4BANNER", "SDK4JLSP" and
     * "SDK4QTP".
     */
    private val hashLoadsBannerMap: HashMap<String, adversModule> = HashMap()
    /**
     * QTP failover flags, set up like the banner pair: loadQTPV2's error clears onQTPSkd4 before
     * it tries SDK5, and loadQTPV1's error clears onQTPSkd5 before it tries SDK4. Nothing here
     * sets them back to true, so each page allows one failover.
     */
    private var onQTPSkd5 = true
    private var onQTPSkd4 = true
    /**
     * Time of the last onStop. onResume compares it with the current time to show the splash again
     * after more than 15 seconds away.
     */
    private var splashTime: Long = 0


    /**
     * Wall-clock milliseconds when playback entered STATE_PLAYING, or 0 while nothing is being
     * timed.
     */
    private var mStartPlayTime: Long = 0
    /**
     * Seek target in milliseconds. getPlayUrl seeks to it only when its flag argument is true and
     * the value is not 0.
     */
    internal var mCurrDuration: Long = 0
    /**
     * True while the player is in full screen. The ad loaders and the prompts use it to pick the
     * controller's containers over the page's; it is set before any HTP reload on a screen-mode
     * change.
     */
    private var mLoadQtp = false
    //是否需要购买
    //判断当前是否为vip视频
    private var vipVideo = false

    // 根据播放器状态切换控件显示、加载插屏广告并上报播放时长
    private val mOnStateChangeListener: VideoView.OnStateChangeListener = object : VideoView.SimpleOnStateChangeListener() {
        // Stores the new state in mStateplayer, times each playback for analytics, and may show an
        // HTP ad on pause.
        override fun onPlayStateChanged(playState: Int) {
            Log.e("playerState11111", playState.toString())
            mStateplayer = playState
            when (playState) {

                //播放器的各种状态

                // 空闲状态，上报本次播放时长
                VideoView.STATE_IDLE -> {
                    // The start time is set only on entering STATE_PLAYING, so idle before any
                    // playback reports nothing; it is reset once reported, so a later idle does not
                    // report the same playback again.
                    if (mStartPlayTime > 0L) {
                        // Whole seconds played, put into one bucket: 45 s reports "45s", 125 s
                        // reports "2min" through integer division, and 7300 s reports "2hour".
                        val playDuration = (System.currentTimeMillis() - mStartPlayTime) / 1000
                        var playtime = ""
                        if (playDuration < 60) {
                            playtime = "${playDuration}s"
                        } else if (playDuration >= 60 && playDuration < 3600) {
                            playtime = "${playDuration / 60}min"
                        } else {
                            playtime = "${playDuration / 60 / 60}hour"
                        }

                        val playtimeMap = HashMap<String, String>()
                        playtimeMap["playtime"] = playtime
                        // The duration bucket is sent with the vplay event, and an end event with
                        // no fields follows it.
                        AnalyticsUtils.setFlag(this@VideoDisplayActivity, "vplay", playtimeMap)
                        AnalyticsUtils.setFlag(this@VideoDisplayActivity, "end", HashMap<String, String>())
                        mStartPlayTime = 0L
                    }
                }

                // 播放中
                VideoView.STATE_PLAYING -> {
                    //获取当前播放视频的尺寸
                    val videoView = findViewById<VideoView>(R.id.mVideoView)
                    val videoSize = videoView.videoSize
                    L.d("视频宽：" + videoSize[0])
                    L.d("视频高：" + videoSize[1])
                    // Start of the timed span; the idle branch turns the difference into the
                    // reported duration and clears it.
                    mStartPlayTime = System.currentTimeMillis()
                }
                //暂停状态
                VideoView.STATE_PAUSED -> {
                    // The cached "watchIsNumber" string counts as 0 when it is missing or not a
                    // number.
                    val watchIsNumber = ACache.get(this@VideoDisplayActivity).getAsString("watchIsNumber")
                    if ((watchIsNumber?.toIntOrNull() ?: 0) <= 0) {
                        return
                    }

                    // Getting here means the count is positive. With both channels configured, the
                    // channel with the lower sort_order tries its HTP slot first and the other one
                    // is used only when that slot is missing; on a tie SDK5 goes first. With one
                    // channel, whichever HTP slot exists is loaded.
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

        // Moves the VIP tip and the reward prompt between the page and the controller on each
        // screen-mode change. If an HTP ad was visible, its container is hidden and a new ad is
        // loaded, so that it lands in the container of the new mode.
        override fun onPlayerStateChanged(playerState: Int) {
            Log.e("playerState", playerState.toString())
            when (playerState) {
                //播放器各种尺寸状态

                //小屏状态
                VideoView.PLAYER_NORMAL -> {
                    // Set before any HTP reload below, because loadHTP and loadHTPSDK5 choose
                    // between fragment_ads and express_htp from this flag.
                    mLoadQtp = false
                    Log.e("PLAYER_FULL_SCREEN", mLoadQtp.toString() + "")
                    // linear_lecase is hidden in the small player and shown again when the player
                    // goes full screen.
                    controller!!.linear_lecase.visibility = View.GONE
                    if (controller != null) {
                        // While the controller's prompt is visible the page prompt is hidden; the
                        // controller's own prompt keeps its state.
                        if (controller!!.watachView.visibility == View.VISIBLE) {
                            watchVideoView!!.visibility = View.GONE
                        }
                    }
                    // A VIP tip on customVodControlView is cleared when the player leaves full
                    // screen.
                    if (customVodControlView!!.llVipTip.visibility == View.VISIBLE) {
                        if (controller!!.llVipTip.visibility == View.VISIBLE) {
                        }
                        customVodControlView!!.llVipTip.visibility = View.GONE
                    }

                    // A visible HTP ad is replaced rather than moved: the old container is hidden
                    // and a new ad loads into the container of the current mode, with the channel
                    // chosen by the same order as on pause.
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
                    mLoadQtp = true
                    // The linear_lecase row shows only in full screen.
                    controller!!.linear_lecase.visibility = View.VISIBLE
                    // A prompt open on the page is copied into the controller's watachView, so it
                    // stays visible in full screen.
                    if (watchVideoView!!.visibility == View.VISIBLE) {
                        controller!!.watachView.visibility = View.VISIBLE
                    }
                    // A VIP tip showing on the controller is also shown on customVodControlView
                    // when the player enters full screen.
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
    /**
     * Episode strip in the header. initVideoDetail creates it only when the detail has players, so
     * the handler, switchVideoUrl and the episode dialogs need a loaded detail before they touch
     * it.
     */
    lateinit var episodesItemAdapter: EpisodesItemAdapter
    /**
     * Episode adapter for the cache and feedback dialogs. It is rebuilt from players each time one
     * of those dialogs opens with episodes present.
     */
    lateinit var episodesItemV3Adapter: EpisodesItemV3Adapter
    /**
     * Guess-you-like adapter. It carries recyclerViewHeader as its header, so the whole detail
     * header scrolls with the list.
     */
    lateinit var mAdapter: MovieV1Adapter

    /**
     * Video type from the intent, "c" (VALUE_LONG_MOVIE) by default. It is sent with collect and
     * uncollect, stored in the history, and passed to MovieV1Adapter.
     */
    private var videoType: String = "c"
    //影片名称
    private var videoTitle: String = ""
    /**
     * The detail's ext_types joined by spaces, stored in the watch history.
     */
    private var videoExeType: String = ""
    /**
     * Score text of the detail; the header shows it with a points suffix.
     */
    private var score: String = ""
    private var videoDetail: String = ""
    /**
     * Name of the playing episode. The feedback popup shows it as the default episode.
     */
    private var videoPickName: String = ""
    //切换视频试看次数
    private var videoNumber = 0
    /**
     * GJ entry that getPlayUrl chose for the current source key. While it is null, the episode URL
     * is played as it is.
     */
    private var videoModule: VideoGJBean? = null
    //视频加载次数时间
    private var videoData: Long = 0
    /**
     * Last play state passed to mOnStateChangeListener.
     */
    private var mStateplayer: Int = 1
    /**
     * Index of the source whose episodes are playing. getPlayUrl looks up that player's key to
     * match a GJ entry, and switchVideoUrl and tab taps update it.
     */
    private var selectPosition = 0

    /**
     * When true, the QTP ad before an episode is skipped. A manual episode tap clears it, and
     * autoplay sets it from the cached trial count and time stamp.
     */
    private var qtpFlag = false
    /**
     * Number of items asked for by the guess-you-like request. A style with both cells and rows
     * set makes it cells × rows, so 3 cells and 4 rows ask for 12.
     */
    private var rows = 10
    /**
     * Column count of the guess-you-like grid; a 0 is treated as 1 when the layout manager is
     * built.
     */
    private var gridHang = 1
    /**
     * isError and isAds together gate the fallback between the two reward channels, and the SDK5
     * to SDK4 interstitial fallback. Each fallback clears one of them, so a second failure ends
     * where it happens instead of switching channels again; a loaded SDK4 reward sets isError back
     * to true, and a QTP skip or finish sets isAds back to true.
     */
    private var isError = true
    private var isAds = true
    /**
     * Cast overlay added to the controller. Its visibility also stops onResume and the feedback
     * popup from resuming local playback.
     */
    private var projectionScreenTvView: ProjectionScreenTvView? = null
    /**
     * URL of the playing episode. getPlayUrl replaces it with the resolved URL after a successful
     * GJ reply, and the unresolved URL is the tag of that request, so an episode switch can cancel
     * it by the old value.
     */
    internal var mCurrentUrl = ""
    /**
     * Unresolved episode URL saved by getPlayUrl before a GJ resolve. The error view's retry plays
     * from it, and the reward callbacks compare it with mCurrentUrl to decide whether the headers
     * are needed.
     */
    private var mCurrentUrlv1 = ""
    /**
     * Interstitial fallback flags. The first SDK4 interstitial error clears isAdsV1, so the switch
     * to SDK5 happens at most once per page.
     */
    private var isErrorV1 = true
    private var isAdsV1 = true

    //zj_ad 是否加载中 true：空闲
    private var onZjAdLoaded = true
    /**
     * Playback position in ms (5 minutes) after which getCurrentPosition checks the watch count.
     */
    private var timeDate = 5 * 60 * 1000
    /**
     * Playback position in ms (6 minutes) after which getCurrentPosition spends one watch credit.
     */
    private var timeDatev1 = 6 * 60 * 1000
    //上拉视频 是否加载中 true：空闲
    private var onJLSP = true
    //上拉视频 是否加载中 true：空闲
    private var onJLSPV1 = true
    //t免费看,vip视频
    //是否不支持试看
    private var not_try = false
    private var isBoolean = true
    /**
     * Built in initView only when ObjectBox.opens is true. Every later use checks the same flag,
     * because this lateinit stays unset otherwise.
     */
    private lateinit var videoHistoryQuery: Query<VideoHistoryEntity>
    private var videoHistorySubscription: DataSubscription? = null
    /**
     * History box, set in initView under the same ObjectBox.opens check as the query.
     */
    private lateinit var videoHistoryBox: Box<VideoHistoryEntity>
    //试看计时
    private var subscribe: Disposable? = null
    /**
     * Handle of the one-second poll that getCurrentPosition starts; onDestroy disposes the handle
     * that is held then.
     */
    private var subscribev1: Disposable? = null

    /**
     * Full and one-line forms of the blurb; the expand toggle in initVideoDetail swaps between
     * them.
     */
    private var notElipseString: SpannableString? = null
    private var elipseString: SpannableString? = null
    /**
     * True while the episode strip shows the episodes of a browsed source (playersv1) that nothing
     * has been played from yet. The next episode tap commits that source.
     */
    private var flagV1 = false
    /**
     * Episode chooser opened from the controller. It is kept here so that an episode tap can
     * dismiss it.
     */
    private var dialogs: EpisodesChooseDialog? = null
    /**
     * Play-URL tools from onGetGJs. getPlayUrl marks entries with isFlag as it tries them, so that
     * a retry moves on to the next matching entry.
     */
    private var listGjs: List<VideoGJBean>? = null
    private var isSCREEN_SCALE_MATCH_PARENT = false
    /**
     * Speed last set through handler message 2.
     */
    private var setSpeed: Float = 1.0f
    /**
     * True from the start of casting in onActivityResult until the next onResume, which skips
     * resuming local playback and then clears it.
     */
    private var isVideoTv = false
    private var task: TimerTask? = null
    /**
     * Last detail received. It is kept even when initVideoDetail has not run yet, so that onGetGJs
     * can build the page from it later.
     */
    private var resultVideoDetailBean: VideoDetailBean? = null
    /**
     * SDK4 native video used for HTP ads; loadHTP destroys the previous instance before it makes a
     * new one.
     */
    private var zjNativeMoiveAd: ZjNativeMoiveAd? = null
    //全局是否购买vip
    //观影次数是否已用完
    private var isBuyVip = false
    //判断是否执行顶部增加播放量
    private var isAddtop = false

    private var onQhAdError = true
    /**
     * True when the videocfg lebo section has both an app id and a secret. It decides whether the
     * cast icon stays visible once playback starts.
     */
    private var isLebo = false
    /**
     * Set once onGetGJs has run. initVideoDetail waits for both this flag and the detail,
     * whichever arrives last.
     */
    private var isGjFLag = false
    /**
     * Tag string of the detail, sent as "tag" with the guess-you-like request.
     */
    private var tag: String = ""
    /**
     * Type id of the detail as a string, sent as "type_id" with the guess-you-like request.
     */
    private var type_id: String = ""
    //观影次数
    private var onWatchNumber: Boolean = false
    /**
     * Armed by getCurrentPosition whenever onWatchNumber is set, so the watch-count check past
     * timeDate runs once per arming and not on every tick.
     */
    private var onWatchNumberTags: Boolean = false
    /**
     * Created in initVideoView. refreshVipStatus and the ad callbacks use it, so initVideoView has
     * to run before them in initView.
     */
    private lateinit var controller: CustomController
    private lateinit var customVodControlView: CustomVodControlView


    /**
     * Name of the source shown in the header, passed to the episode dialogs and the feedback
     * popup.
     */
    private var pName: String = ""
    /**
     * Episodes of a browsed but uncommitted source tab; an episode tap while flagV1 is set copies
     * them into players.
     */
    private var playersv1: MutableList<VideoData> = ArrayList()
    /**
     * Episodes of the committed source, in detail order. Episode n is players[n - 1], and
     * autoplay, casting and the dialogs all index into it.
     */
    var players: MutableList<VideoData> = mutableListOf()
    private val mGson = Gson()

    /**
     * Stores false under "is_show_vip_tip" in Hawk each time the page is set up.
     */
    override fun initSetting() {

        Hawk.put("is_show_vip_tip", false)
    }

    /**
     * Builds the Dagger component with VideoModule and injects mPresenter, then points the
     * presenter back at this view, so its results arrive in the on* callbacks of this class.
     */
    override fun injectComponent() {
        DaggerCloudMovieComponent.builder().activityComponent(mActivityComponent).videoModule(VideoModule())
            .build().inject(this)
        mPresenter.mView = this
    }


    // 0: projection ended, continue local playback; 1: project the next episode; 2: change playback speed
    private val handler = object : Handler() {
        // Created on the main thread during construction, so the projection callbacks that post
        // here are handled on the main thread.
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                0 -> {
                    // Message 0 carries the cast position in seconds as a Long. Local playback
                    // resumes from it in ms, so 95 becomes a skip to 95000, and a position of 0
                    // skips the seek.
                    val position = msg.obj as Long
                    projectionScreenTvView!!.visibility = View.GONE
                    val data = episodesItemAdapter.data
                    // The episode last chosen on the cast view becomes the local episode.
                    // selectPotion is 0-based, so mCurrEpisodes is that value plus one.
                    val selected = data[projectionScreenTvView!!.selectPotion]
                    mCurrentUrl = selected.play_url
                    getPlayUrl(false, false)
                    mCurrEpisodes = projectionScreenTvView!!.selectPotion + 1
                    isVideoTv = false
                    if (findViewById<VideoView>(R.id.mVideoView) != null) {
                        if (controller.llVipTip.visibility != View.VISIBLE && !isVideoTv && position != 0L) {
                            findViewById<VideoView>(R.id.mVideoView).skipPositionWhenPlay(position * 1000)
                            findViewById<VideoView>(R.id.mVideoView).resume()
                        }
                    }
                }
                1 -> {
                    // Message 1 carries a 0-based episode index, and the episode after it is cast
                    // if one exists: with 6 episodes, index 4 casts item 5, while index 5 does
                    // nothing.
                    val playingIndex = msg.obj as Int
                    if (playingIndex < (players.size - 1)) {
                        val lelinkPlayerInfo =
                            LelinkPlayerInfo()
                        mCurrentUrl = players[playingIndex + 1].play_url
                        projectionScreenTvView!!.selectPotion = playingIndex + 1
                        episodesItemAdapter.data.forEach {
                            it.select = false
                        }

                        episodesItemAdapter.data[playingIndex + 1].select = true
                        episodesItemAdapter.notifyDataSetChanged()
                        lelinkPlayerInfo.url = mCurrentUrl
                        // The same media type 102 is used when casting starts in onActivityResult.
                        lelinkPlayerInfo.type = 102
                        projectionScreenTvView!!.visibility = View.VISIBLE
                        LelinkSourceSDK.getInstance().startPlayMedia(lelinkPlayerInfo)
                    }
                }
                2 -> {
                    // Message 2 carries the new speed as a Float; it is kept in setSpeed and
                    // applied to the player at once.
                    val speed = msg.obj as Float
                    setSpeed = speed
                    findViewById<VideoView>(R.id.mVideoView).setSpeed(setSpeed)
                }
            }
        }
    }

    /**
     * The order of the setup calls matters: the header must be inflated before initRecycler adds
     * it and initDetailTagRecycler looks into it, initVideoView must build controller before
     * refreshVipStatus uses it, and the ad maps are filled before the header ads and the watch-ad
     * button read them.
     */
    override fun initView() {

        //获取本地配置的试看时间需不需要买vip本地缓存
        val configJson=ACache.get(this).getAsString("AppConfig")
        // The cached AppConfig may be missing, and then nothing is read. A present videocfg seeds
        // vipVideo, not_try and try_time; initVideoDetail lets the detail's points flag override
        // vipVideo only when the cached value was not VIP or trial was off.
        val mdule=mGson.fromJson(configJson, SettingMdule::class.java)
        if(mdule!=null&&mdule.videocfg!=null){
            vipVideo=mdule.videocfg.isVip
            not_try=mdule.videocfg.isNot_try
            try_time=mdule.videocfg.try_time.toInt()
            // The trial notice appears only for a VIP video that allows trial with a positive
            // length; try_time 3 shows a three-minute notice.
            if(vipVideo&&!not_try&&try_time>0){
                ToastUtils.showShort("当前视频试看"+try_time+"分钟")
            }
        }
        // The cached VideoNumber object holds a trial count and a time stamp. Autoplay in
        // initVideoDetail reads both to decide on the QTP ad, and the object is written back as it
        // was read.
        if(ACache.get(this).getAsJSONObject("VideoNumber")!=null){

            val tokenJSON=ACache.get(this).getAsJSONObject("VideoNumber")
            videoNumber=tokenJSON.getInt("videoNumber")
            videoData=tokenJSON.getLong("videoData")
            ACache.get(this).put("VideoNumber",tokenJSON)
        }
        watchVideoView =findViewById<LinearLayout>(R.id.watachView)
        //注册EventBus
        if (!EventBus.getDefault().isRegistered(this)){//加此判断，防止重复注册报错
            EventBus.getDefault().register(this)
        }
        findViewById<ImageView>(R.id.iv_top_back).onClick {
            finish()
        }
        ImmersionBar.with(this).statusBarDarkFont(false).init()

        //接收传递过来的视频Id
        videoType=intent.extras?.getString("VIDEO_TYPE")?:"c"
        // The id comes from the extras bundle with getLong first, and from getLongExtra only when
        // that gave 0.
        videoId=intent.extras?.getLong("VIDEO_ID")?:0L
        if(videoId==0L) videoId=intent.getLongExtra("VIDEO_ID", 0)
        //初始化列表头部
        recyclerViewHeader=LayoutInflater.from(this).inflate(R.layout.video_detail_list_head,null)
        initRecyclerViewHeaderId(recyclerViewHeader)
        initRecycler()
        //初始化播放器
        initVideoView()
        //初始化TagRecycler
        initDetailTagRecycler()
        //刷新Vip状态
        refreshVipStatus()
        getAds()
        // History is used only when the ObjectBox store opened; the query is ordered by date.
        if (ObjectBox.opens) {
            videoHistoryBox = ObjectBox.boxStore.boxFor(VideoHistoryEntity::class.java)
            val builder: QueryBuilder<VideoHistoryEntity> = videoHistoryBox.query()
            builder.order(VideoHistoryEntity_.date)
            videoHistoryQuery = builder.build()
            // The subscription keeps the query observed on the main thread. Its observer does
            // nothing, and onDestroy cancels it before it writes the history.
            videoHistorySubscription = videoHistoryQuery.subscribe().on(AndroidScheduler.mainThread()).observer(object:DataObserver<MutableList<VideoHistoryEntity>>{
                override fun onData(it: MutableList<VideoHistoryEntity>) {
                }
            })
        }

        // The channel list comes from the remote config as JSON. Any parse failure is swallowed,
        // which leaves both maps empty, so no ad slot loads and the watch-ad button stays hidden.
        try {
            val channelJson = JsonReaderUtils.getInstance().stringForKey("channels")
            if (!TextUtils.isEmpty(channelJson)) {
                val channels = Gson().fromJson<ArrayList<channelBean>>(channelJson
                    , object : TypeToken<ArrayList<channelBean>>() {

                }.type)
                if (channels != null && channels.size > 0) {
                    for (bean in channels) {
                        // A "duoyou" channel shows the banner image and opens WebViewActivity with
                        // its app_key and media_id.
                        if (bean.name == "duoyou") {
                            hashLoadsMap["duoyou"] = bean
                            findViewById<ImageView>(R.id.iv_banner).visibility = View.VISIBLE
                            //进入详情
                            findViewById<ImageView>(R.id.iv_banner).setOnClickListener {
                                val duoyou = hashLoadsMap["duoyou"]!!
                                startActivity<WebViewActivity>("app_key" to duoyou.app_key, "media_id" to duoyou.media_id)
                            }
                        }
                        if (bean.name == "SDK4") {
                            hashLoadsMap["SDK4"] = bean
                            if (bean.advers != null && bean.advers.size > 0) {
                                for (adsBean in bean.advers!!) {
                                    // Each SDK4 slot is stored under "SDK4" plus its adkey. A QTP
                                    // slot clears onJLSPV1, which lets episodes start behind a QTP
                                    // ad; a JLSP slot clears onJLSP, which turns on the
                                    // watch-count checks, and preloads the reward ad with flag
                                    // false so that it is not shown yet.
                                    if (adsBean.adkey == "BANNER") {
                                        hashLoadsBannerMap["SDK4BANNER"] = adsBean
                                    }
                                    if (adsBean.adkey == "QTP") {
                                        hashLoadsBannerMap["SDK4QTP"] = adsBean
                                        onJLSPV1=false
                                    }
                                    if (adsBean.adkey == "VLIST_H") {
                                        hashLoadsBannerMap["SDK4VLIST_H"] = adsBean
                                    }
                                    if (adsBean.adkey == "VLIST_S") {
                                        hashLoadsBannerMap["SDK4VLIST_S"] = adsBean
                                    }
                                    if (adsBean.adkey == "CP") {
                                        hashLoadsBannerMap["SDK4CP"] = adsBean
                                    }
                                    if (adsBean.adkey == "HTP") {
                                        hashLoadsBannerMap["SDK4HTP"] = adsBean
                                    }
                                    if (adsBean.adkey == "JLSP") {
                                        hashLoadsBannerMap["SDK4JLSP"] = adsBean
                                        onJLSP=false
                                        loadJLSPAd(adsBean.adid, false)
                                    }
                                }
                            }
                        }
                        // SDK5 slots are stored the same way under "SDK5" plus the adkey. Its JLSP
                        // slot also clears onJLSP and onZjAdLoaded, but no SDK5 reward ad is
                        // preloaded here.
                        if (bean.name == "SDK5") {
                            hashLoadsMap["SDK5"] = bean
                            if (bean.advers != null && bean.advers.size > 0) {
                                for (adsBean in bean.advers!!) {
                                    if (adsBean.adkey == "BANNER") {
                                        hashLoadsBannerMap["SDK5BANNER"] = adsBean
                                    }
                                    if (adsBean.adkey == "QTP") {
                                        hashLoadsBannerMap["SDK5QTP"] = adsBean
                                        onJLSPV1=false
                                    }
                                    if (adsBean.adkey == "HTP") {
                                        hashLoadsBannerMap["SDK5HTP"] = adsBean
                                    }
                                    if (adsBean.adkey == "CP") {
                                        hashLoadsBannerMap["SDK5CP"] = adsBean
                                    }
                                    if (adsBean.adkey == "JLSP") {
                                        hashLoadsBannerMap["SDK5JLSP"] = adsBean
                                        onJLSP=false
                                        onZjAdLoaded=false
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {

        }
        // The header banner and the CP interstitial start with the page, from the channel with the
        // lower sort_order (SDK5 on a tie) and else from the other, as the main screen's CP does.
        val sdk4First = hashLoadsMap["SDK5"] == null || hashLoadsMap["SDK4"] != null && hashLoadsMap["SDK4"]!!.sort_order < hashLoadsMap["SDK5"]!!.sort_order
        // With SDK4 at sort_order 1 and SDK5 at sort_order 2, sdk4First is true and the SDK4
        // banner loads; if SDK4 has no BANNER slot, the SDK5 banner loads instead.
        if (hashLoadsBannerMap["SDK4BANNER"] != null && (sdk4First || hashLoadsBannerMap["SDK5BANNER"] == null)) loadBannerAd(hashLoadsBannerMap["SDK4BANNER"]!!.adid)
        else if (hashLoadsBannerMap["SDK5BANNER"] != null) loadBannerItemAd()
        if (hashLoadsBannerMap["SDK4CP"] != null && (sdk4First || hashLoadsBannerMap["SDK5CP"] == null)) loadInsertAd(hashLoadsBannerMap["SDK4CP"]!!.adid)
        else if (hashLoadsBannerMap["SDK5CP"] != null) DdSdkInterAds()
        // nextInt(4) gives 0 to 3, so each of the four local banners is equally likely.
        val i=Random().nextInt(4)
        if(i==0){
            recyclerViewHeader.findViewById<ImageView>(R.id.iv_banner).setImageResource(R.mipmap.iv_banner_01)
        }else if(i==1){
            recyclerViewHeader.findViewById<ImageView>(R.id.iv_banner).setImageResource(R.mipmap.iv_banner_02)
        }else if(i==2){
            recyclerViewHeader.findViewById<ImageView>(R.id.iv_banner).setImageResource(R.mipmap.iv_banner_03)
        }else if(i==3){
            recyclerViewHeader.findViewById<ImageView>(R.id.iv_banner).setImageResource(R.mipmap.iv_banner_04)
        }
        // The same duoyou click is bound to the iv_banner inside the list header, which the loop
        // above does not reach because it looks in the activity's layout.
        if (hashLoadsMap["duoyou"] != null) {
            recyclerViewHeader.findViewById<ImageView>(R.id.iv_banner).findViewById<ImageView>(R.id.iv_banner).visibility = View.VISIBLE
            //进入详情
            recyclerViewHeader.findViewById<ImageView>(R.id.iv_banner).findViewById<ImageView>(R.id.iv_banner).setOnClickListener {
                val duoyou = hashLoadsMap["duoyou"]!!
                startActivity<WebViewActivity>("app_key" to duoyou.app_key ,"media_id" to hashLoadsMap["duoyou"]!!.media_id)
            }
        }
        // The watch-ad button shows only when some channel has a JLSP slot. A tap pauses playback
        // and sets isBuyVip when something is playing, so the reward callbacks restart that same
        // URL instead of resolving it again; the channel is chosen by sort_order, with SDK5 first
        // on a tie.
        if(hashLoadsBannerMap["SDK4JLSP"]==null&&hashLoadsBannerMap["SDK5JLSP"]==null){
            recyclerViewHeader.findViewById<LinearLayout>(R.id.btnBuyVip).visibility=View.GONE
        }else{
            recyclerViewHeader.findViewById<LinearLayout>(R.id.btnBuyVip).visibility=View.VISIBLE
            recyclerViewHeader.findViewById<LinearLayout>(R.id.btnBuyVip).setOnClickListener {
                if(findViewById<VideoView>(R.id.mVideoView)!!.isInPlaybackState){
                    findViewById<VideoView>(R.id.mVideoView).pause()
                    isBuyVip=true
                }
                watchVideoView!!.visibility=View.GONE
                if(hashLoadsMap["SDK4"]!=null&&hashLoadsMap["SDK5"]!=null){

                    if(hashLoadsMap["SDK4"]!!.sort_order<hashLoadsMap["SDK5"]!!.sort_order){
                        if(hashLoadsBannerMap["SDK4JLSP"]!=null){
                            loadJLSPAd(hashLoadsBannerMap["SDK4JLSP"]!!.adid,true)
                        }else if(hashLoadsBannerMap["SDK5JLSP"]!=null){
                            loadJLSPV1()
                        }
                    }else{
                        if(hashLoadsBannerMap["SDK5JLSP"]!=null){
                            loadJLSPV1()
                        }else if(hashLoadsBannerMap["SDK4JLSP"]!=null){
                            loadJLSPAd(hashLoadsBannerMap["SDK4JLSP"]!!.adid,true)
                        }
                    }
                }else if(hashLoadsMap["SDK5"]!=null){
                    if(hashLoadsBannerMap["SDK5JLSP"]!=null){
                        loadJLSPV1()
                    }
                }else if(hashLoadsMap["SDK4"]!=null){
                    if(hashLoadsBannerMap["SDK4JLSP"]!=null){
                        loadJLSPAd(hashLoadsBannerMap["SDK4JLSP"]!!.adid,true)
                    }
                }
            }
        }

    }

    /**
     * Starts the local m3u8 server, ignoring a failure to start it, and asks the presenter for ad
     * lists 1 and 3; their results come back through the on*AdsResult callbacks.
     */
    private fun getAds() {
        // A failure to start the local m3u8 server is ignored
        try {
            m3u8Server.execute()
        } catch (e: Exception) {
        }
        mPresenter.getAds(1)
        mPresenter.getAds(3)
    }

    /**
     * Accessors used by the HTP ad callbacks, which hide whichever container is current at the
     * moment they fire.
     */
    fun getNativeAdContainer(): ViewGroup? {
        return nativeAdContainer
    }

    fun setNativeAdContainer(nativeAdContainer: ViewGroup?) {
        this.nativeAdContainer = nativeAdContainer
    }

    fun getZjNativeMoiveAd(): ZjNativeMoiveAd? {
        return zjNativeMoiveAd
    }

    fun setZjNativeMoiveAd(zjNativeMoiveAd: ZjNativeMoiveAd?) {
        this.zjNativeMoiveAd = zjNativeMoiveAd
    }

    /**
     * Shows an SDK4 native video in the controller's fragment_ads in full screen, or in the page's
     * express_htp otherwise. The previous ad is destroyed first, and an error, completion or skip
     * hides the container; the skip time 8 is passed to the SDK as it stands.
     */
    fun loadHTP(adid: String) {
        nativeAdContainer = if (mLoadQtp && controller!=null){
            controller!!.fragment_ads
        }else{
            findViewById<FrameLayout>(R.id.express_htp)
        }
        nativeAdContainer!!.visibility = View.VISIBLE
        zjNativeMoiveAd?.destroy()
        zjNativeMoiveAd = ZjNativeMoiveAd(this, nativeAdContainer, adid, object : ZjNativeMoiveAdListener {
            override fun onZjAdLoad() {
            }

            override fun onZjAdError(error: ZjAdError) {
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
        zjNativeMoiveAd!!.setSkipTime(8)
        zjNativeMoiveAd!!.loadAd()
    }
    /**
     * SDK5 counterpart of loadHTP. The flow view is placed in the chosen container, and a skip,
     * the end of the countdown or an error releases the ad and hides the container.
     */
    fun loadHTPSDK5() {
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

            override fun skip() {
                adDdSdk!!.release()
                getNativeAdContainer()!!.visibility = View.GONE
            }

            // Replaces anything left in the container with the new flow view.
            override fun getFlowView(view: View?) {
                getNativeAdContainer()!!.removeAllViews()
                getNativeAdContainer()!!.addView(view)
            }

            override fun finishCountdown() {
                adDdSdk!!.release()
                getNativeAdContainer()!!.visibility = View.GONE
            }

            override fun error(message: String?) {
                adDdSdk!!.release()
                getNativeAdContainer()!!.visibility = View.GONE
            }

        })
    }

    /**
     * Builds the controller and its components, wires the cast, scale, reward and VIP buttons on
     * both the page and the controller, and attaches the controller, the progress manager and
     * mOnStateChangeListener to the VideoView.
     */
    private fun initVideoView() {
       controller = CustomController(this)
        (findViewById<ImageView>(R.id.iv_lecast)).setOnClickListener(View.OnClickListener {
            // Casting starts in SearchTvActivity with request 200; onActivityResult starts the
            // cast when it returns result 100.
            val intent = Intent(this@VideoDisplayActivity, SearchTvActivity::class.java)
            intent.putExtra("mCurrentUrl", mCurrentUrl)
            startActivityForResult(intent, 200)
        })
        (findViewById<TextView>(R.id.iv_expansion)).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {
                styledefault++
                if (styledefault == 0) {
                    findViewById<TextView>(R.id.iv_expansion).setText("默认")
                    controller.iv_expansion.setText("默认")
                    findViewById<VideoView>(R.id.mVideoView).setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT)
                } else if (styledefault == 1) {
                    findViewById<TextView>(R.id.iv_expansion).setText("16:9")
                    controller.iv_expansion.setText("16:9")
                    findViewById<VideoView>(R.id.mVideoView).setScreenScaleType(VideoView.SCREEN_SCALE_16_9)
                } else if (styledefault == 2) {
                    findViewById<TextView>(R.id.iv_expansion).setText("4:3")
                    controller.iv_expansion.setText("4:3")
                    findViewById<VideoView>(R.id.mVideoView).setScreenScaleType(VideoView.SCREEN_SCALE_4_3)
                } else if (styledefault == 3) {
                    findViewById<TextView>(R.id.iv_expansion).setText("原始大小")
                    controller.iv_expansion.setText("原始大小")
                    findViewById<VideoView>(R.id.mVideoView).setScreenScaleType(VideoView.SCREEN_SCALE_ORIGINAL)
                } else if (styledefault == 4) {
                    findViewById<TextView>(R.id.iv_expansion).setText("填充")
                    controller.iv_expansion.setText("填充")
                    findViewById<VideoView>(R.id.mVideoView).setScreenScaleType(VideoView.SCREEN_SCALE_MATCH_PARENT)
                } else if (styledefault == 5) {
                    findViewById<TextView>(R.id.iv_expansion).setText("居中裁剪")
                    controller.iv_expansion.setText("居中裁剪")
                    styledefault = -1
                    findViewById<VideoView>(R.id.mVideoView).setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP)
                }
            }
        })
        controller.iv_lecast.setOnClickListener(View.OnClickListener {
            val intent = Intent(this@VideoDisplayActivity, SearchTvActivity::class.java)
            intent.putExtra("mCurrentUrl", mCurrentUrl)
            startActivityForResult(intent, 200)
        })
        // The controller's scale button shares styledefault with the page's button and sets both
        // labels, so the two stay in step whichever one is tapped.
        controller.iv_expansion.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                styledefault++
                if (styledefault == 0) {
                    findViewById<TextView>(R.id.iv_expansion).setText("默认")
                    controller.iv_expansion.setText("默认")
                    findViewById<VideoView>(R.id.mVideoView).setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT)
                } else if (styledefault == 1) {
                    findViewById<TextView>(R.id.iv_expansion).setText("16:9")
                    controller.iv_expansion.setText("16:9")
                    findViewById<VideoView>(R.id.mVideoView).setScreenScaleType(VideoView.SCREEN_SCALE_16_9)
                } else if (styledefault == 2) {
                    findViewById<TextView>(R.id.iv_expansion).setText("4:3")
                    controller.iv_expansion.setText("4:3")
                    findViewById<VideoView>(R.id.mVideoView).setScreenScaleType(VideoView.SCREEN_SCALE_4_3)
                } else if (styledefault == 3) {
                    findViewById<TextView>(R.id.iv_expansion).setText("原始大小")
                    controller.iv_expansion.setText("原始大小")
                    findViewById<VideoView>(R.id.mVideoView).setScreenScaleType(VideoView.SCREEN_SCALE_ORIGINAL)
                } else if (styledefault == 4) {
                    findViewById<TextView>(R.id.iv_expansion).setText("填充")
                    controller.iv_expansion.setText("填充")
                    findViewById<VideoView>(R.id.mVideoView).setScreenScaleType(VideoView.SCREEN_SCALE_MATCH_PARENT)
                } else if (styledefault == 5) {
                    findViewById<TextView>(R.id.iv_expansion).setText("居中裁剪")
                    controller.iv_expansion.setText("居中裁剪")
                    styledefault = -1
                    findViewById<VideoView>(R.id.mVideoView).setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP)
                }
            }
        })
        // Share and invite open ExchangeVipActivity; the VIP action opens the customer popup.
        controller.setListener(object : CustomController.OnClickItemListener {
            override fun onClickShareEvent() {
                startActivity<ExchangeVipActivity>(
                    "KEY_ENTER_TYPE" to "videoDetails"
                )
            }

            // The customer popup opens only when the cached config has a customer entry that is
            // published.
            override fun onClickVipEvent() {
                var appConfig: SettingMdule? = null
                appConfig =
                    mGson.fromJson(
                        ACache.get(this@VideoDisplayActivity).getAsString("AppConfig"),
                        SettingMdule::class.java
                    )
                if (appConfig != null && appConfig.getCustomer() != null && appConfig.getCustomer()
                        .isPublished()
                ) {
                    showPopupWindow(appConfig.getCustomer())
                }
            }

            override fun onClickInventEvent() {
                startActivity<ExchangeVipActivity>(
                    "KEY_ENTER_TYPE" to "videoDetails"
                )
            }
        })
        controller.setEnableOrientation(true)
        // Pre-roll ad layer; an ad click jumps with the ad's flag, URL and aid, and skipping the
        // ad starts playback.
        adControlView = AdControlView(this)
        adControlView.setListener(object: AdControlView.AdControlListener{
            override fun onAdClick(adUrl: String?, flag: String?,aid: String?) {
                if (adUrl!=null)
                jump(this@VideoDisplayActivity, flag, adUrl,aid)
            }

            override fun onSkipAd() {
                findViewById<VideoView>(R.id.mVideoView).start()
            }

        })
        controller.addControlComponent(adControlView)

        val prepareView = PrepareView(this)//准备播放界面
        val thumb: ImageView = prepareView.findViewById(R.id.thumb) //封面图
        Glide.with(this).load("")
            .into(thumb)
        controller.addControlComponent(prepareView)


        // Completion screen shown when playback ends.
        controller.addControlComponent(CompleteView(this)) //自动完成播放界面
        val errorView = ErrorView(this)
        errorView.setListener(object : ErrorView.OnClickItemListener {
            override fun onClickShareEvent() {
                startActivity<BindPromoteCodeActivity>(
                    "KEY_ENTER_TYPE" to "videoDetails"
                )
            }

            // Retry plays the unresolved URL that getPlayUrl saved, and resolves it again from the
            // first matching GJ entry.
            override fun onPlay() {
                mCurrentUrl = mCurrentUrlv1
                getPlayUrl(false, false)
            }

            override fun onClickVipEvent() {
                val appConfig: SettingMdule?
                appConfig =
                    mGson.fromJson(
                        ACache.get(this@VideoDisplayActivity).getAsString("AppConfig"),
                        SettingMdule::class.java
                    )
                if (appConfig != null && appConfig.getCustomer() != null && appConfig.getCustomer()
                        .isPublished()
                ) {
                    showPopupWindow(appConfig.getCustomer())
                }
            }
        })
        controller.addControlComponent(errorView) //错误界面
        // Cast overlay; its callbacks reopen the device search, end the cast, or pick another
        // episode through handler messages 0 and 1.
        projectionScreenTvView = ProjectionScreenTvView(this)
        projectionScreenTvView!!.setListener(object : ProjectionScreenTvView.OnClickItemListener {
            override fun onUpdate() {
                val intent = Intent(this@VideoDisplayActivity, SearchTvActivity::class.java)
                intent.putExtra("mCurrentUrl", mCurrentUrl)
                startActivityForResult(intent, 200)
            }

            // Ending the cast reports the position in seconds; handler message 0 resumes local
            // playback from it.
            override fun out(time: Long) {
                val msg = Message()
                msg.what = 0
                msg.obj = time
                handler.sendMessage(msg)
            }

            override fun selesePotion(postion: Int) {
                if (lelinkServiceInfo == null) return
                val msg = Message()
                msg.what = 1
                msg.obj = postion
                handler.sendMessage(msg)
            }
        })
        // Restarts the current URL, hides the prompt and opens a reward ad, SDK4 first only when
        // its sort_order is lower. Unlike tv_get it leaves isBuyVip alone, so a reward or close
        // afterwards resolves the URL again through getPlayUrl.
        controller.tv_getNumber.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                findViewById<VideoView>(R.id.mVideoView).release()
                findViewById<VideoView>(R.id.mVideoView).setUrl(mCurrentUrl)
                findViewById<VideoView>(R.id.mVideoView).start()
                watchVideoView!!.visibility = View.GONE
                // Prefer the ad SDK with the lower sort order, falling back to the other one
                if (hashLoadsMap.get("SDK4") != null && hashLoadsMap.get("SDK5") != null) {
                    if (hashLoadsMap.get("SDK4")!!.sort_order < hashLoadsMap.get("SDK5")!!.sort_order) {

                        if (hashLoadsBannerMap.get("SDK4JLSP") != null) {
                            loadJLSPAd(hashLoadsBannerMap!!.get("SDK4JLSP")!!.adid, true)
                        } else if (hashLoadsBannerMap.get("SDK5JLSP") != null) {
                            loadJLSPV1()
                        }
                    } else {
                        if (hashLoadsBannerMap.get("SDK5JLSP") != null) {
                            loadJLSPV1()
                        } else if (hashLoadsBannerMap.get("SDK4JLSP") != null) {
                            loadJLSPAd(hashLoadsBannerMap!!.get("SDK4JLSP")!!.adid, true)
                        }
                    }

                } else if (hashLoadsMap.get("SDK5") != null && hashLoadsBannerMap.get("SDK5JLSP") != null) {
                    loadJLSPV1()
                } else if (hashLoadsMap.get("SDK4") != null && hashLoadsBannerMap!!.get("SDK4JLSP") != null) {
                    loadJLSPAd(hashLoadsBannerMap!!.get("SDK4JLSP")!!.adid, true)
                }
            }
        })

        (findViewById<TextView>(R.id.tv_getNumber)).setOnClickListener(object : View.OnClickListener {
            // Page copy of the controller's tv_getNumber handler, with the same restart and the
            // same channel order.
            override fun onClick(v: View) {
                findViewById<VideoView>(R.id.mVideoView).release()
                findViewById<VideoView>(R.id.mVideoView).setUrl(mCurrentUrl)
                findViewById<VideoView>(R.id.mVideoView).start()
                watchVideoView!!.visibility = View.GONE
                if (hashLoadsMap.get("SDK4") != null && hashLoadsMap.get("SDK5") != null) {
                    if (hashLoadsMap.get("SDK4")!!.sort_order < hashLoadsMap.get("SDK5")!!.sort_order) {

                        if (hashLoadsBannerMap.get("SDK4JLSP") != null) {
                            loadJLSPAd(hashLoadsBannerMap!!.get("SDK4JLSP")!!.adid, true)
                        } else if (hashLoadsBannerMap.get("SDK5JLSP") != null) {
                            loadJLSPV1()
                        }
                    } else {
                        if (hashLoadsBannerMap.get("SDK5JLSP") != null) {
                            loadJLSPV1()
                        } else if (hashLoadsBannerMap.get("SDK4JLSP") != null) {
                            loadJLSPAd(hashLoadsBannerMap!!.get("SDK4JLSP")!!.adid, true)
                        }
                    }

                } else if (hashLoadsMap.get("SDK5") != null && hashLoadsBannerMap.get("SDK5JLSP") != null) {
                    loadJLSPV1()
                } else if (hashLoadsMap.get("SDK4") != null && hashLoadsBannerMap!!.get("SDK4JLSP") != null) {
                    loadJLSPAd(hashLoadsBannerMap!!.get("SDK4JLSP")!!.adid, true)
                }
            }
        })
        (findViewById<TextView>(R.id.tv_finish)).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
        (findViewById<TextView>(R.id.tv_get)).setOnClickListener(object : View.OnClickListener {
            // Pauses and sets isBuyVip only when something is playing, so the reward callbacks
            // restart that stream; with nothing playing they call getPlayUrl instead.
            override fun onClick(v: View) {
                if (findViewById<VideoView>(R.id.mVideoView)!!.isInPlaybackState()) {
                    findViewById<VideoView>(R.id.mVideoView).pause()
                    isBuyVip = true
                }
                watchVideoView!!.visibility = View.GONE
                if (hashLoadsMap.get("SDK4") != null && hashLoadsMap.get("SDK5") != null) {
                    if (hashLoadsMap.get("SDK4")!!.sort_order < hashLoadsMap.get("SDK5")!!.sort_order) {

                        if (hashLoadsBannerMap.get("SDK4JLSP") != null) {
                            loadJLSPAd(hashLoadsBannerMap!!.get("SDK4JLSP")!!.adid, true)
                        } else if (hashLoadsBannerMap.get("SDK5JLSP") != null) {
                            loadJLSPV1()
                        }
                    } else {
                        if (hashLoadsBannerMap.get("SDK5JLSP") != null) {
                            loadJLSPV1()
                        } else if (hashLoadsBannerMap.get("SDK4JLSP") != null) {
                            loadJLSPAd(hashLoadsBannerMap!!.get("SDK4JLSP")!!.adid, true)
                        }
                    }

                } else if (hashLoadsMap.get("SDK5") != null && hashLoadsBannerMap.get("SDK5JLSP") != null) {
                    loadJLSPV1()
                } else if (hashLoadsMap.get("SDK4") != null && hashLoadsBannerMap!!.get("SDK4JLSP") != null) {
                    loadJLSPAd(hashLoadsBannerMap!!.get("SDK4JLSP")!!.adid, true)
                }
            }
        })


        controller.addControlComponent(projectionScreenTvView)
        val titleView = TitleView(this) //标题栏
        controller.addControlComponent(titleView)
        customVodControlView = CustomVodControlView(this)

        // The choose button on the control bar opens the episode chooser that is kept in dialogs.
        customVodControlView.setBtnChooseListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                showEpisodesDialog()
            }

        })
        // Share and invite open PromoteActivity, the VIP action opens VipCenterActivity, and a
        // pause ad click jumps with its class, flag and aid.
        customVodControlView.setListener(object : CustomVodControlView.OnClickItemListener {
            override fun onClickShareEvent() {
                startActivity<PromoteActivity>(
                    "KEY_ENTER_TYPE" to "videoDetails"
                )
            }

            override fun onClickPauseAd(cls: String?, flag: String?,aid:String?) {
                if (cls!=null)
                jump(this@VideoDisplayActivity, flag, cls,aid)
            }

            override fun onPauseWidthDrag() {

                //播放暂停时打点
                val flags = HashMap<String, String>()
                AnalyticsUtils.setFlag(this@VideoDisplayActivity, "playpause", flags)
            }

            override fun onClickVipEvent() {

                startActivity<VipCenterActivity>(
                    "KEY_ENTER_TYPE" to "videoPause"
                )
            }

            override fun onClickInventEvent() {
                startActivity<PromoteActivity>(
                    "KEY_ENTER_TYPE" to "videoDetails"
                )
            }
        })
        // The thin bottom progress bar is turned off on this page.
        customVodControlView.showBottomProgress(false)
        controller.addControlComponent(customVodControlView) //点播控制条
        val gestureView = GestureView(this)
        controller.addControlComponent(gestureView) //滑动控制视图
        controller.setCanChangePosition(true)
        // The title comes from the "Demo" extra.
        titleView.setTitle(this.getIntent().getStringExtra("Demo"))
        controller.tv_finish.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
        // Full-screen variant of tv_get. It does not pause or set isBuyVip, and when SDK4 does not
        // sort first it calls loadJLSPV1 without checking for an SDK5 JLSP slot.
        controller.tv_get.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

                if (hashLoadsMap.get("SDK4") != null && hashLoadsMap.get("SDK5") != null) {
                    if (hashLoadsMap.get("SDK4")!!.sort_order < hashLoadsMap.get("SDK5")!!.sort_order) {

                        if (hashLoadsBannerMap.get("SDK4JLSP") != null) {
                            loadJLSPAd(hashLoadsBannerMap!!.get("SDK4JLSP")!!.adid, true)
                        } else if (hashLoadsBannerMap.get("SDK5JLSP") != null) {
                            loadJLSPV1()
                        }
                    } else {
                        loadJLSPV1()
                    }

                } else if (hashLoadsMap.get("SDK5") != null && hashLoadsBannerMap.get("SDK5JLSP") != null) {
                    loadJLSPV1()
                } else if (hashLoadsMap.get("SDK4") != null && hashLoadsBannerMap!!.get("SDK4JLSP") != null) {
                    loadJLSPAd(hashLoadsBannerMap!!.get("SDK4JLSP")!!.adid, true)
                }
            }
        })


        controller.setEnableInNormal(true)

        findViewById<VideoView>(R.id.mVideoView).setVideoController(controller) //设置控制器



        findViewById<VideoView>(R.id.mVideoView).setProgressManager(ProgressManagerImpl()) //保存播放进度
        // mOnStateChangeListener drives analytics, HTP ads and the full-screen UI; initVideoDetail
        // adds a second listener for autoplay.
        findViewById<VideoView>(R.id.mVideoView).addOnStateChangeListener(mOnStateChangeListener)

    }

    /**
     * Sets up the tag, actor and ext-type lists in the header. Each chip opens MoreVideoActivity
     * titled with its text.
     */
    private fun initDetailTagRecycler() {
        videoTagAdapter = VideoTagAdapter(R.layout.item_video_tag_layout)

        val rvVideoDetailTag = recyclerViewHeader.findViewById<RecyclerView>(R.id.rvVideoDetailTag)
        rvVideoDetailTag.addItemDecoration(SpaceItemDecoration(SizeUtils.dp2px(3f)))
        val flowLayoutManager = FlowLayoutManager()
        rvVideoDetailTag.layoutManager = flowLayoutManager
        rvVideoDetailTag.adapter = videoTagAdapter
        // An empty tag opens nothing.
        videoTagAdapter.setOnItemClickListener { _, _, i ->
            val tag = videoTagAdapter.data[i]
            if (!TextUtils.isEmpty(tag)) {
                val filter = GetVideoDTO.Filter()
                filter.type = "tag"
                filter.pvalue = tag
                startActivity<MoreVideoActivity>("TITLE_NAME" to tag)
            }
        }

        //演员
        actorAdapter = VideoTagV1Adapter(R.layout.item_video_actor_layoutv1)
        val rvActor = recyclerViewHeader.findViewById<RecyclerView>(R.id.rvActor)
        rvActor.adapter = actorAdapter
        // Actor items are actorInfos, and only their name is passed on.
        actorAdapter.setOnItemClickListener { _, _, i ->
            val actorInfos = actorAdapter.data[i] as actorInfos
            startActivity<MoreVideoActivity>("TITLE_NAME" to actorInfos.name)
        }

        //扩展类型
        extTypeAdapter = VideoTagAdapter(R.layout.item_video_actor_layout)
        val extTypeRv = recyclerViewHeader.findViewById<RecyclerView>(R.id.ext_types_rv)
        extTypeRv.adapter = extTypeAdapter
        // Ext-type items are plain strings, passed on as the title.
        extTypeAdapter.setOnItemClickListener { _, _, i ->
            val item = extTypeAdapter.data[i]
            startActivity<MoreVideoActivity>("TITLE_NAME" to item)
        }
    }

    /**
     * A download_url extra means offline play, so no detail is requested. A play_url extra is
     * turned into its local m3u8 path, served through m3u8Server and played at once.
     */
    override fun initData() {
        if (TextUtils.isEmpty(intent.getStringExtra("download_url"))) {
            mPresenter.getVideoDetail(videoId.toString())
        }
        if (intent.getStringExtra("play_url") != null) {
            findViewById<VideoView>(R.id.mVideoView).setUrl(
                m3u8Server.createLocalHttpUrl(
                    M3U8Downloader.getInstance().getM3U8Path(intent.getStringExtra("play_url"))
                )
            )
            findViewById<VideoView>(R.id.mVideoView).start()
        }
    }

    /**
     * Result 100 for request 200 starts casting mCurrentUrl from the local position and pauses
     * local playback. isVideoTv stops the onResume that follows from resuming it.
     */
    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 200 && resultCode == 100) {
            isVideoTv = true
            lelinkServiceInfo = data!!.getParcelableExtra("lelinkServiceInfo")
            val info = LelinkPlayerInfo()
            info.setUrl(mCurrentUrl)
            info.setType(102)
            projectionScreenTvView!!.visibility = View.VISIBLE
            projectionScreenTvView!!.setPlayerListener(lelinkServiceInfo)
            if (findViewById<VideoView>(R.id.mVideoView) != null) {
                val mVideoView = findViewById<VideoView>(R.id.mVideoView)
                // position is in milliseconds, the player expects seconds
                info.setStartPosition((mVideoView.getCurrentPosition() / 1000).toInt())
                findViewById<VideoView>(R.id.mVideoView).pause()
            }
            LelinkSourceSDK.getInstance().startPlayMedia(info)
        }
    }

    /**
     * Fills the fixed labels from text resources, sets up the header ad image, and binds the
     * feedback, source, line, collect, share, download, rating and change-batch actions.
     */
    private fun initRecyclerViewHeaderId(view: View) {

        val tvguanggao = Utils.getTextResoure("vd_adv_text")
        val tvRiQi = Utils.getTextResoure("vd_info_date")
        val tvBianHao = Utils.getTextResoure("vd_info_number")
        val tvYanYuan = Utils.getTextResoure("vd_info_actor")
        val tvLeiXing = Utils.getTextResoure("vd_info_type")
        val tvInDianShi = Utils.getTextResoure("vd_guess_title")

        val ivAdUrl = URLDecoder.decode(Utils.getTextResoure("vd_info_ad_img_url"), "utf-8")
        var ivAdImg = URLDecoder.decode(Utils.getTextResoure("vd_info_ad_img"), "utf-8")

        // The ad image URL is a format string: with both "width" and "height" present it receives
        // the screen width and then the height, e.g. 1080 and 2340; with only one of them, only
        // that value.
        if (ivAdImg.contains("width") && ivAdImg.contains("height")) {
            ivAdImg = String.format(ivAdImg, ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
        } else if (ivAdImg.contains("width")) {
            ivAdImg = String.format(ivAdImg, ScreenUtils.getScreenWidth())
        } else if (ivAdImg.contains("height")) {
            ivAdImg = String.format(ivAdImg, ScreenUtils.getScreenHeight())
        }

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
        // Tapping the score opens the rating popup.
        val score = recyclerViewHeader.findViewById<TextView>(R.id.tv_scoreall)

        score.onClick {
            showViewRating()
        }
        // The source dialog opens only when source data exists; otherwise a toast says there is
        // none.
        llChooseSource.onClick {
            if (mSourceData.isNotEmpty()) {
                showChooseSourceDialog()
            } else {
                ToastUtils.showShort("暂无可用数据源")
            }
        }

        // The line dialog offers the three plain lines and the VIP line.
        llChooseLine.onClick {
            showChooseLineDialog()
        }


        //收藏
        cbLike.onClick {
            // The checkbox has already toggled when the click arrives, so checked means the user
            // wants to collect.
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
        // The download button opens the episode dialog for caching.
        btn_download.onClick(DownloadClickListener(this))

        val btn_shoucang = view.findViewById<LinearLayout>(R.id.btnshoucang)
        // FavoriteClickListener reads cbLike without toggling it, so a checked box means the video
        // is collected and gets uncollected.
        btn_shoucang.onClick(FavoriteClickListener)

        tvBtnVideoAd.onClick {
            startActivity<VipCenterActivity>(
                "KEY_ENTER_TYPE" to "videoAdBtn"
            )
        }

        // Each tap asks for a new guess-you-like batch with the same parameters.
        btnChangeYouLike.onClick {
            getYouLikeVideos()
        }

    }


    /**
     * Sends {"type": videoType} as JSON together with the video id; onCollectVideoResult ticks
     * cbLike and posts CollectVideoEvent.
     */
    private fun collectVideo() {
        val map = mutableMapOf<Any, Any>()
        map["type"] = videoType
        val body =
            RequestBody.create(MediaType.parse("application/json;charset=utf-8"), Gson().toJson(map))

        mPresenter.collectVideo(videoId.toString(), body)
    }

    /**
     * Same request body as collectVideo; onUnCollectVideoResult clears cbLike and posts
     * UnCollectVideoEvent.
     */
    private fun unCollectVideo() {
        val map = mutableMapOf<Any, Any>()
        map["type"] = videoType
        val body =
            RequestBody.create(MediaType.parse("application/json;charset=utf-8"), Gson().toJson(map))

        mPresenter.unCollectVideo(videoId.toString(), body)
    }


    /**
     * Shared source-dialog layout, 260 wide, dismissable from outside; the listener relabels the
     * entries as lines.
     */
    private fun showChooseLineDialog() {
        NiceDialog.init()
            .setLayoutId(R.layout.dialog_slect_source)
            .setConvertListener(ChooseLineConvertListener(this))
            .setWidth(260)
            .setOutCancel(true)
            .setAnimStyle(R.style.SignDialogAnim)
            .show(supportFragmentManager)

    }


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
     * Binds the same four entries to sources 0 to 3 and hides the entries beyond the available
     * data.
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
            // With 2 entries in mSourceData, tv_0 and tv_1 show and tv_2 and tv_3 are gone.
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
     * Lines 0 to 2 are the plain lines and 3 is the VIP line, which only a VIP can take; the
     * current episode then plays again on the chosen line.
     */
    fun switchVideoPlayPath(line: Int) {
        if (line == 3 && !AppConstant.isVip()) {
            startActivity<VipCenterActivity>(
                "KEY_ENTER_TYPE" to "videoDetails"
            )
            return
        }
        isVipLine = line == 3
        recyclerViewHeader.findViewById<TextView>(R.id.tvLineName).text = if(isVipLine)"会员专线" else "一般线路"
        // The committed source is replayed so that the new line takes effect; without source data
        // only the label changes.
        if (mSourceData.isNotEmpty()) switchVideoUrl(selectPosition)
    }

    /**
     * Plays the current episode (mCurrEpisodes, 1-based) from the detail's source at [source],
     * going on from the current position.
     */
    fun switchVideoUrl(source: Int) {
        // Nothing happens before a detail has loaded.
        val result = resultVideoDetailBean ?: return
        val datas: MutableList<VideoData> = mutableListOf()
        // Each episode is copied into a VideoData through a JSON round trip. Items that fail to
        // convert are skipped, which can make the list shorter than the detail's.
        if (source < result.players.size && result.players.get(source).datas != null) {
            for (item in result.players.get(source).datas) {
                try {
                    val toJson: String = Gson().toJson(item)
                    var data: VideoData = Gson().fromJson(toJson, VideoData::class.java)
                    datas.add(data)
                } catch (e: Exception) {
                }
            }
        }
        // The current episode number must exist in the new source: on episode 6, a source with 4
        // episodes only shows the toast and leaves everything as it was.
        if (mCurrEpisodes - 1 !in datas.indices) {
            ToastUtils.showShort("暂无可用数据源")
            return
        }
        selectPosition = source
        // flagV1 is cleared because the strip now shows the committed source.
        flagV1 = false
        pName = result.players.get(source).name
        players.clear()
        players.addAll(datas)
        episodesItemAdapter.setNewData(players)
        for (datum in episodesItemAdapter.getData()) {
            datum.isSelect = false
        }
        episodesItemAdapter.getData().get(mCurrEpisodes - 1).isSelect = true
        episodesItemAdapter.notifyDataSetChanged()
        videoTabsAdapter.setSelectPostion(source)
        recyclerViewHeader.findViewById<TextView>(R.id.playerName).setText(pName)
        mCurrentSourceData = players.get(mCurrEpisodes - 1)
        recyclerViewHeader.findViewById<TextView>(R.id.tvSourceName).text = "清晰度 ${mCurrentSourceData.text}"
        findViewById<VideoView>(R.id.mVideoView).skipPositionWhenPlay(findViewById<VideoView>(R.id.mVideoView).currentPosition)
        // The pending resolve request is tagged with the old URL, so it is cancelled before
        // mCurrentUrl changes.
        AndroidNetworking.cancel(mCurrentUrl)
        mCurrentUrl = mCurrentSourceData.play_url
        getPlayUrl(false, false)
    }

    /**
     * Opens the episode chooser that caches (downloads) the chosen episodes.
     */
    class DownloadClickListener(private val videoDisplayActivity: VideoDisplayActivity) :
        View.OnClickListener {
        override fun onClick(v: View) {
            videoDisplayActivity.showEpisodesv3Dialog()
        }
    }

    /**
     * Collects the video, or uncollects it when cbLike shows it collected; the results set cbLike.
     */
    object FavoriteClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            // The activity is taken from the view's context, so this listener works only on views
            // inflated with this activity.
            val videoDisplayActivity = v.context as VideoDisplayActivity
            if (videoDisplayActivity.recyclerViewHeader.findViewById<CheckBox>(R.id.cbLike).isChecked) {
                videoDisplayActivity.unCollectVideo()
            } else {
                videoDisplayActivity.collectVideo()
            }
        }
    }


    /**
     * Runs on setup and on PaySuccessEvent, and passes the VIP state to both control views.
     */
    fun refreshVipStatus() {
        isVipLine = AppConstant.isVip()
        controller.setIsVip(isVipLine)
        customVodControlView.setIsVip(isVipLine)
    }


    override fun onDestroy() {
        // The history query's subscription ends first, so that the write below publishes nothing to
        // the query that is closed further down.
        videoHistorySubscription?.cancel()
        // Watch history is recorded next, while the activity's fields are still intact.
        addWatchHistory()
        // Matches the register call in initView.
        EventBus.getDefault().unregister(this)
        if (findViewById<VideoView>(R.id.mVideoView) != null) {
            findViewById<VideoView>(R.id.mVideoView).pause()
            findViewById<VideoView>(R.id.mVideoView).release()
        }
        // The ad, the timers, the history query and the local server are released last; the query
        // close uses the same ObjectBox.opens check as its creation.
        adDdSdk?.release()
        subscribe?.dispose()
        subscribev1?.dispose()
        if (ObjectBox.opens) videoHistoryQuery.close()
        task?.cancel()
        m3u8Server.finish()
        super.onDestroy()
    }

    /**
     * 根据不同条件添加播放历史
     *
     * 如果该视频之前没有播放过，则在历史中添加改视频播放记录，否则更新改视频播放的进度和时间
     */
    private fun addWatchHistory() {
        // History is written only when the intent carries no "position" extra and the store
        // opens; any position other than -1 skips recording entirely.
        if (intent.getIntExtra("position",-1) != -1 || !ObjectBox.opens) return
        // One row per videoId: an existing row is updated in place, otherwise a new row with id 0
        // is put, which ObjectBox stores as a new object with an assigned id.
        val videoQuery = videoHistoryBox.query().equal(VideoHistoryEntity_.videoId, videoId).build()
        val videoHistory = videoQuery.findFirst()
        if (videoHistory != null) {
            videoHistory.name = videoTitle
            videoHistory.type = videoType
            // Position and duration are read from the player at destroy time, before onDestroy
            // releases it.
            videoHistory.historyDuration = findViewById<VideoView>(R.id.mVideoView).currentPosition
            videoHistory.totalDuration = findViewById<VideoView>(R.id.mVideoView).duration
            videoHistory.cover = videoCover
            videoHistory.date = Date()
            videoHistory.episodes = mCurrEpisodes
            videoHistory.videoUrl = mCurrentUrl
            videoHistory.videoExeType = videoExeType
            videoHistory.videoActor = videoActor
            videoHistoryBox.put(videoHistory)
        } else {
            videoHistoryBox.put(
                VideoHistoryEntity(
                    0, videoId, videoTitle, videoType, findViewById<VideoView>(R.id.mVideoView).currentPosition, findViewById<VideoView>(R.id.mVideoView).duration,
                    videoCover, Date(), mCurrEpisodes, mCurrentUrl, videoExeType, videoActor
                )
            )
        }
    }

    override fun onResume() {
        super.onResume()

        // 如果调用onResume,前台程序不是此页面
        // 方案：离开超过15秒则展示开屏广告页
        if (!isCurrentRunningForeground()) {
            // Coming back 20 s after onStop gives 20000 > 15000 and shows the splash when a
            // WELCOME slot exists; 10 s does not.
            if (System.currentTimeMillis() - splashTime > 15000) {
                val mGSon = Gson()
                val ltChannels = JsonReaderUtils.getInstance().stringForKey("channels")
                // WELCOME slots are read again from the channel config each time; the slots stored
                // by initView stay as they were.
                if (!TextUtils.isEmpty(ltChannels) && ltChannels != "[]") {
                    val datas = mGSon.fromJson<List<channelBean>>(ltChannels, object : TypeToken<List<channelBean?>?>() {}.type)
                    if (datas != null && datas.isNotEmpty()) {
                        for (i in datas.indices) {
                            val bean = datas[i]
                            if (bean.name == "SDK4") {
                                hashLoadsMap["SDK4"] = bean
                                if (bean.advers != null && bean.advers.size > 0) {
                                    val adversList = bean.advers
                                    for (j in adversList.indices) {
                                        val adv = adversList[j]
                                        if (adv.adkey == "WELCOME"){
                                            hashLoadsBannerMap["SDK4WELCOME"] = adv
                                        }
                                    }
                                }
                            }
                            if (bean.name == "SDK5") {
                                hashLoadsMap["SDK5"] = bean
                                if (bean.advers != null && bean.advers.size > 0) {
                                    val adversList = bean.advers
                                    for (j in adversList.indices) {
                                        val adv = adversList[j]
                                        if (adv.adkey == "WELCOME"){
                                            hashLoadsBannerMap["SDK5WELCOME"] = adv
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                if (hashLoadsBannerMap["SDK4WELCOME"] != null || hashLoadsBannerMap["SDK5WELCOME"] != null) {
                    // Marks the app as in the foreground before it launches SplashV2Activity.
                    setCurrentRunningForeground(true)
                    startActivity(Intent(this, SplashV2Activity::class.java))
                }
            }
        }

        // Local playback resumes only when no VIP tip is up, no cast has just started and the cast
        // view is hidden.
        if (findViewById<VideoView>(R.id.mVideoView) != null && controller != null) {
            if (controller.llVipTip.visibility != View.VISIBLE) {
                if (!isVideoTv){
                    if (projectionScreenTvView != null){
                        if (projectionScreenTvView!!.visibility != View.VISIBLE){
                            findViewById<VideoView>(R.id.mVideoView).resume()
                        }
                    }else{
                        findViewById<VideoView>(R.id.mVideoView).resume()
                    }
                }
            }
        }


        // decrypt pairs with the encrypt call in onPause.
        m3u8Server.decrypt()
        // Cleared after the check, so only the first resume after a cast starts is skipped.
        isVideoTv = false
    }

    override fun onStop() {
        super.onStop()
        // Start of the time away that onResume measures.
        splashTime = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        // Playback pauses whenever the page leaves the foreground.
        if (findViewById<VideoView>(R.id.mVideoView) != null) findViewById<VideoView>(R.id.mVideoView).pause()
        m3u8Server.encrypt()
    }

    override fun onBackPressed() {
        // The player gets back first; when it returns false the activity handles back as usual.
        if (findViewById<VideoView>(R.id.mVideoView) == null || !findViewById<VideoView>(R.id.mVideoView).onBackPressed()) {
            super.onBackPressed()
        }
    }
    /**
     * 初始化RecyclerView
     */
    private fun initRecycler() {
        //猜你喜欢
        mAdapter = MovieV1Adapter(R.layout.item_long_movie_child_layout, videoType)
        // Reads the guess-you-like style from videocfg: guessStyle wins over defaultStyle, and
        // without either the grid has one column at ratio 1.7777778 (16:9).
        mAdapter.setFlag(true)
        val guess_cfg = JsonReaderUtils.getInstance().mapForKey("videocfg")
        val mGSon = Gson()
        val videoConfigEntityV2 =
            mGSon.fromJson<VideoConfigEntityV2>(mGSon.toJson(guess_cfg), VideoConfigEntityV2::class.java)
        if (videoConfigEntityV2 != null) {
            // Lebo casting needs both an app id and a secret.
            if (videoConfigEntityV2.lebo != null && (!TextUtils.isEmpty(videoConfigEntityV2.lebo?.androidAppid) && !TextUtils.isEmpty(videoConfigEntityV2.lebo?.androidAppsecret))) {
                isLebo = true
                findViewById<ImageView>(R.id.iv_lecast).visibility = View.VISIBLE
            }
        }
        // The cast icon is shown here whatever the lebo check gave; the autoplay listener hides it
        // again at play start when isLebo is false.
        findViewById<ImageView>(R.id.iv_lecast).visibility = View.VISIBLE
        if (videoConfigEntityV2 != null) {
            if (videoConfigEntityV2.guessStyle != null) {
                if (videoConfigEntityV2.guessStyle?.cells != 0) {
                    // cells 2 and rows 3 give a two-column grid asking for 6 items; a 0 in either
                    // leaves rows at 10.
                    gridHang = videoConfigEntityV2.guessStyle!!.cells
                }
                if (videoConfigEntityV2.guessStyle!!.cells != 0 &&videoConfigEntityV2.guessStyle!!.rows != 0){
                    rows = videoConfigEntityV2.guessStyle!!.cells * videoConfigEntityV2.guessStyle!!.rows
                }
                findViewById<RecyclerView>(R.id.rvLikeVideo).layoutManager =
                    GridLayoutManager(this, if (gridHang == 0) 1 else gridHang)
                mAdapter.setGridHang(videoConfigEntityV2.guessStyle!!.cells)
                mAdapter.setMRatio(videoConfigEntityV2.guessStyle!!.ratio)
                mAdapter.setBadge(videoConfigEntityV2.guessStyle!!.badge)
            } else if (videoConfigEntityV2.defaultStyle != null) {
                if (videoConfigEntityV2.defaultStyle!!.cells != 0) {
                    gridHang = videoConfigEntityV2.defaultStyle!!.cells
                }
                findViewById<RecyclerView>(R.id.rvLikeVideo).layoutManager =
                    GridLayoutManager(this, if (gridHang == 0) 1 else gridHang)
                if (videoConfigEntityV2.defaultStyle!!.cells != 0 &&videoConfigEntityV2.defaultStyle!!.rows != 0){
                    rows = videoConfigEntityV2.defaultStyle!!.cells * videoConfigEntityV2.defaultStyle!!.rows
                }
                mAdapter.setGridHang(videoConfigEntityV2.defaultStyle!!.cells)
                mAdapter.setMRatio(videoConfigEntityV2.defaultStyle!!.ratio)
                mAdapter.setBadge(videoConfigEntityV2.defaultStyle!!.badge)
            } else {
                findViewById<RecyclerView>(R.id.rvLikeVideo).layoutManager =
                    GridLayoutManager(this, 1)
                mAdapter.setGridHang(1)
                mAdapter.setMRatio(1.7777778f)
            }
        } else {
            findViewById<RecyclerView>(R.id.rvLikeVideo).layoutManager =
                GridLayoutManager(this, 1)
            mAdapter.setGridHang(1)
            mAdapter.setMRatio(1.7777778f)
        }
        findViewById<RecyclerView>(R.id.rvLikeVideo).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rvLikeVideo).adapter = mAdapter
        mAdapter.addHeaderView(recyclerViewHeader)
        // Picking a guess item reloads this page with the new id instead of opening another
        // activity.
        mAdapter.setOnItemClickListener { _, _, position ->
            // 更换播放视频id
            videoId = mAdapter.data[position].id
            mPresenter.getVideoDetail(mAdapter.data[position].id.toString())
        }
    }

    /**
     * 展示选集弹框
     *
     */
    fun showEpisodesDialog() {
        // The chooser is kept in dialogs so that an episode tap can dismiss it.
        dialogs = EpisodesChooseDialog(this, episodesItemAdapter, pName)
        dialogs!!.show()
    }

    fun showEpisodesv2Dialog(){
        val episodesChooseV2Dialog = EpisodesChooseV2Dialog(this, episodesItemAdapter, pName)
        episodesChooseV2Dialog.show()
    }

    /**
     * 弹出选集缓存选择
     */
    fun showEpisodesv3Dialog() {
        // Needs a loaded detail. Episodes already in the download history are marked isDownloan by
        // matching play_url, and any exception is swallowed, so the dialog may simply not open.
        try {
            val list: List<DownModule>? = DownLoadingUtil.getDoadingHistoryV1(this)
            //详情未加载时不弹出
            if (resultVideoDetailBean == null) return
            //再加载选集
            if (players.size > 0) {
                episodesItemV3Adapter = EpisodesItemV3Adapter(R.layout.item_episodes_layout)
                episodesItemV3Adapter.setNewData(players)
            }
            if (episodesItemV3Adapter == null) return
            //标记已缓存的剧集
            if (list != null) {
                list.forEach { data ->
                    players.forEach {
                        if (data.play_url.equals(it.play_url)) {
                            it.isDownloan = true
                        }
                    }
                }
            }

            EpisodesChooseV3Dialog(this@VideoDisplayActivity, episodesItemV3Adapter, pName)
                .show()

            episodesItemV3Adapter.onItemClickListener =
                BaseQuickAdapter.OnItemClickListener { _: BaseQuickAdapter<Any, BaseViewHolder>, _: View?, i: Int ->
                    val data = players[i]
                    val module = DownModule()
                    module.name = data.text
                    module.position = i
                    module.play_url = data.play_url
                    module.videoTitle = resultVideoDetailBean!!.title
                    module.videoId = videoId
                    module.img = resultVideoDetailBean!!.pic

                    // Each tap flips the mark: true saves the download history and starts
                    // DownloadService with the URL and a flag extra, false removes the entry from
                    // the history.
                    data.isDownloan = !data.isDownloan
                    if (data.isDownloan) {
                        DownLoadingUtil.saveSearchHistory(this@VideoDisplayActivity, module)
                        val intent = Intent(this@VideoDisplayActivity, DownloadService::class.java)
                            .putExtra(
                                "download_url",
                                data.play_url
                            ).putExtra("flag", "flag")
                        startService(intent)
                        ToastUtils.showShort("添加成功")
                    } else {
                        ToastUtils.showShort("取消缓存")
                        DownLoadingUtil.cleanDownBeanHistory(this@VideoDisplayActivity, module)
                    }
                    episodesItemV3Adapter.notifyDataSetChanged()
                }
        } catch (e: Exception) {

        }
    }


    /**
     * 介绍底部弹窗
     */
    fun showBottomSheetDialog() {
        // Bottom sheet with the title and the blurb.
        var bottomSheetDialog = BottomSheetDialog(this@VideoDisplayActivity)
        var bottomSheetView = LayoutInflater.from(this@VideoDisplayActivity)
            .inflate(R.layout.intro_bottom_sheet_dialog, null)
        bottomSheetView.findViewById<TextView>(R.id.tvVideoTitle).text = videoTitle
        bottomSheetView.findViewById<TextView>(R.id.tvVideoDetail).text = videoIntroduce
        bottomSheetView.findViewById<ImageView>(R.id.iv_hide_dialog)
            .onClick { bottomSheetDialog.dismiss() }
        bottomSheetDialog.apply {
            setContentView(bottomSheetView)
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            show()
        }
    }


    /**
     * Stores the detail and builds the page only when the GJ list has already arrived; otherwise
     * onGetGJs builds it.
     */
    override fun onGetVideoDetailResult(result: NullableResult<VideoDetailBean>) {
        if (result.isPresent) {
            resultVideoDetailBean = result.get()
            if (isGjFLag) {
                initVideoDetail(result.get())
            }
        }
    }
    /**
     * The feedback result only shows a success toast.
     */
    override fun ongetFeedBack(result: NullableResult<Any>) {
        ToastUtils.showShort("成功")

    }

    /**
     * A null result keeps the previous list but still marks the GJ list as received.
     */
    override fun onGetGJs(result: NullableResult<List<VideoGJBean>>?) {
        isGjFLag = true
        if (result != null) {
            listGjs = result.get()
        }
        if (resultVideoDetailBean != null) {
            initVideoDetail(resultVideoDetailBean!!)
        }
    }


    // Fills the header views, the source tabs and the episode list from the loaded detail and starts playback.
    private fun initVideoDetail(result: VideoDetailBean) {
        // When the cached config was not VIP, or trial was off, the detail's points flag decides
        // vipVideo; a cached VIP video with trial allowed keeps its setting.
        if(!vipVideo||not_try)
        {
            vipVideo=  result.points
            if(vipVideo&&!not_try)
            {
                if(try_time>0)
                {
                    ToastUtils.showShort("当前视频试看" + try_time + "分钟")
                }
            }
        }
        resultVideoDetailBean = result
        // Per-detail state is reset because the same page reloads when a guess item is picked.
        mSourceData.clear()
        videoTitle = result.title
        score = result.score
        selectPosition = 0
        videoDetail = result.subtitle

        tag = result.tag
        type_id = result.type_id.toString()

        videoActor = StringUtil.listToString(result.actors," ")
        videoExeType = StringUtil.listToString(result.ext_types," ")

        recyclerViewHeader.findViewById<TextView>(R.id.tvVideoName).text = videoTitle
        recyclerViewHeader.findViewById<TextView>(R.id.tvScore).text = "$score" + "分"
        recyclerViewHeader.findViewById<TextView>(R.id.tvWatchTime).text = "${Utils.formatNum(result.hits.toString())}次播放"
        recyclerViewHeader.findViewById<TextView>(R.id.tvPublishTime).text = "${(result.duration)}"
        recyclerViewHeader.findViewById<TextView>(R.id.tvVideoNo).text = result.id.toString()
        recyclerViewHeader.findViewById<TextView>(R.id.tvWatchTimev1).text = result.hits.toString()
        recyclerViewHeader.findViewById<TextView>(R.id.tvVideoType).text = result.type_name
        videoIntroduce = result.blurb
        if (!TextUtils.isEmpty(videoIntroduce)) {
            recyclerViewHeader.findViewById<TextView>(R.id.tv_message).text = videoIntroduce
            recyclerViewHeader.findViewById<TextView>(R.id.tv_message).visibility = View.VISIBLE
        } else {
            recyclerViewHeader.findViewById<TextView>(R.id.tv_message).visibility = View.GONE

        }

        // The blurb is measured with the TextView's paint at the screen width minus 28 dp, to see
        // whether it needs more than one line.
        val paint = recyclerViewHeader.findViewById<TextView>(R.id.tv_message).paint
        val width: Int =resources.displayMetrics.widthPixels - ScreenUtil.dip2px(this, 28f)

        // Newlines and spaces are removed before measuring, so the text is measured as it will be
        // shown.
        videoIntroduce = videoIntroduce.replace("\n", "")
        videoIntroduce = videoIntroduce.replace(" ", "")

        try {
            val staticLayout = StaticLayout(videoIntroduce, paint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false)
            if (staticLayout.lineCount > 1) {
                notElipseString = SpannableString(videoIntroduce.toString())
                // lineEnd is the last character of line one, and the short form keeps lineEnd - 2
                // characters plus "...": line two starting at 30 gives lineEnd 29 and 27
                // characters. Line two starting below 3 makes substring throw, and the catch shows
                // the full text.
                val lineEnd = staticLayout.getLineStart(1) - 1
                elipseString = SpannableString(videoIntroduce.substring(0, lineEnd - 2).toString() + "...")
                recyclerViewHeader.findViewById<ImageView>(R.id.iv_produce).setBackgroundResource(R.mipmap.iv_zhankai)
                recyclerViewHeader.findViewById<TextView>(R.id.tv_message).setText(elipseString)
                // isSelected tracks the collapsed state: selected means the short form is showing,
                // and a tap switches to the other form.
                recyclerViewHeader.findViewById<TextView>(R.id.tv_produce).setOnClickListener(object :View.OnClickListener{
                    override fun onClick(v: View?) {
                        if (recyclerViewHeader.findViewById<TextView>(R.id.tv_message).isSelected) {
                            recyclerViewHeader.findViewById<ImageView>(R.id.iv_produce).setBackgroundResource(R.mipmap.iv_shouqi)
                            recyclerViewHeader.findViewById<TextView>(R.id.tv_message).setText(notElipseString)
                            recyclerViewHeader.findViewById<TextView>(R.id.tv_message).isSelected = false
                        } else {
                            recyclerViewHeader.findViewById<ImageView>(R.id.iv_produce).setBackgroundResource(R.mipmap.iv_zhankai)
                            recyclerViewHeader.findViewById<TextView>(R.id.tv_message).setText(elipseString)
                            recyclerViewHeader.findViewById<TextView>(R.id.tv_message).isSelected = true
                        }
                    }
                })

                recyclerViewHeader.findViewById<ImageView>(R.id.iv_produce).setOnClickListener(object :View.OnClickListener{
                    override fun onClick(v: View?) {
                        if (recyclerViewHeader.findViewById<TextView>(R.id.tv_message).isSelected) {
                            recyclerViewHeader.findViewById<ImageView>(R.id.iv_produce).setBackgroundResource(R.mipmap.iv_shouqi)
                            recyclerViewHeader.findViewById<TextView>(R.id.tv_message).setText(notElipseString)
                            recyclerViewHeader.findViewById<TextView>(R.id.tv_message).isSelected = false
                        } else {
                            recyclerViewHeader.findViewById<ImageView>(R.id.iv_produce).setBackgroundResource(R.mipmap.iv_zhankai)
                            recyclerViewHeader.findViewById<TextView>(R.id.tv_message).setText(elipseString)
                            recyclerViewHeader.findViewById<TextView>(R.id.tv_message).isSelected = true
                        }
                    }
                })

                // The page starts collapsed.
                recyclerViewHeader.findViewById<TextView>(R.id.tv_message).isSelected = true
            }
        } catch (e: Exception) {
            recyclerViewHeader.findViewById<TextView>(R.id.tv_message).text = videoIntroduce
        }
        recyclerViewHeader.findViewById<TextView>(R.id.area).text = StringUtil.listToString(result.area," ")
        recyclerViewHeader.findViewById<TextView>(R.id.area).setOnClickListener {
            startActivity<MoreVideoActivity>("TITLE_NAME" to StringUtil.listToString(result.area," "))
        }
        recyclerViewHeader.findViewById<TextView>(R.id.director).text = StringUtil.listToString(result.director, " ")
        // The director row is hidden when the joined list is empty.
        if(recyclerViewHeader.findViewById<TextView>(R.id.director).text.equals(""))
        {
            recyclerViewHeader.findViewById<LinearLayout>(R.id.linear_director).visibility = View.GONE
        }else{
            recyclerViewHeader.findViewById<LinearLayout>(R.id.linear_director).visibility = View.VISIBLE
        }
        recyclerViewHeader.findViewById<TextView>(R.id.director).setOnClickListener {
            startActivity<MoreVideoActivity>("TITLE_NAME" to StringUtil.listToString(result.director, " "))
        }
        recyclerViewHeader.findViewById<TextView>(R.id.year).text = result.year
        recyclerViewHeader.findViewById<TextView>(R.id.year).setOnClickListener {
            startActivity<MoreVideoActivity>("TITLE_NAME" to result.year)
        }
        if (result.tags!=null&&result.tags.size>0){
            videoTagAdapter.setNewData(result.tags)
            // Only the first tag is checked: a list whose first entry is empty hides the row.
            if(    result.tags.get(0).equals("")){
               findViewById<LinearLayout>(R.id.linear_tag).visibility = View.GONE
            }else{
                findViewById<LinearLayout>(R.id.linear_tag).visibility = View.VISIBLE
            }
        }else{
            findViewById<LinearLayout>(R.id.linear_tag).visibility = View.GONE
        }
        if (result.ext_types!=null&&result.ext_types.size>0){
            extTypeAdapter.setNewData(result.ext_types)
            if(    result.ext_types.get(0).equals("")){
                findViewById<LinearLayout>(R.id.liner_types).visibility = View.GONE
            }else{
                findViewById<LinearLayout>(R.id.liner_types).visibility = View.VISIBLE
            }
        }else{
            findViewById<LinearLayout>(R.id.liner_types).visibility = View.GONE
        }
        if (result.actor_infos!=null&&result.actor_infos.size>0){
            actorAdapter.setNewData(result.actor_infos)
            if(result.director.get(0).equals("")){
                findViewById<LinearLayout>(R.id.linear_rvActor).visibility = View.GONE
            }else{
                findViewById<LinearLayout>(R.id.linear_rvActor).visibility = View.VISIBLE
            }
        }else{
            findViewById<LinearLayout>(R.id.linear_rvActor).visibility = View.GONE
        }

        // A detail without players leaves the episode strip, the tabs and playback untouched.
        if (result.players!=null&&result.players.size>0){
            recyclerViewHeader.findViewById<TextView>(R.id.playerName).setText(result.players.get(0).name)
            pName = result.players.get(0).name
            val linearLayoutManager = LinearLayoutManager(this)
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL)
            recyclerViewHeader.findViewById<RecyclerView>(R.id.episodes).layoutManager = linearLayoutManager
            episodesItemAdapter =
                    EpisodesItemAdapter(R.layout.item_episodes_layout)
            recyclerViewHeader.findViewById<RecyclerView>(R.id.episodes).adapter = episodesItemAdapter
            players.clear()
            // "More" opens the larger episode chooser.
            recyclerViewHeader.findViewById<TextView>(R.id.tv_more).setOnClickListener(object :View.OnClickListener{
                override fun onClick(view: View?) {
                    showEpisodesv2Dialog()

                }
            })
            val tabsLayoutManager = LinearLayoutManager(this)
            tabsLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL)
            recyclerViewHeader.findViewById<RecyclerView>(R.id.recycler_tab).layoutManager = tabsLayoutManager
            videoTabsAdapter = VideoTabsAdapter(R.layout.item_tabs_video,result.players)
            videoTabsAdapter.setSelectPostion(0)
            recyclerViewHeader.findViewById<RecyclerView>(R.id.recycler_tab).adapter = videoTabsAdapter
            // Tapping the committed tab redraws its episodes with the current one selected.
            // Tapping another tab shows its episodes from playersv1 without changing playback, and
            // flagV1 makes the next episode tap commit that source.
            videoTabsAdapter.setOnItemClickListener(object :BaseQuickAdapter.OnItemClickListener{
                override fun onItemClick(
                        adapter: BaseQuickAdapter<Any, BaseViewHolder>?,
                        view: View?,
                        position: Int
                ) {
                    videoTabsAdapter.setSelectPostion(position)
                    pName = result.players.get(position).name
                    players.clear()
                    if (selectPosition==position){
                        for (item in result.players.get(selectPosition).datas) {
                            try {
                                val toJson: String = Gson().toJson(item)

                                var data: VideoData = Gson().fromJson(toJson, VideoData::class.java)
                                players.add(data)
                            } catch (e: Exception) {
                            }
                        }
                        episodesItemAdapter.setNewData(players)
                        for (datum in episodesItemAdapter.getData()) {
                            datum.isSelect = false
                        }
                        episodesItemAdapter.getData().get(mCurrEpisodes-1).isSelect = true
                        episodesItemAdapter.notifyDataSetChanged()
                    }else{
                        selectPositionv1 = position
                        flagV1 = true
                        playersv1.clear()
                        for (item in result.players.get(selectPositionv1).datas) {
                            try {
                                val toJson: String = Gson().toJson(item)
                                var data: VideoData = Gson().fromJson(toJson, VideoData::class.java)
                                playersv1.add(data)
                            } catch (e: Exception) {
                            }
                        }
                        for (datum in episodesItemAdapter.getData()) {
                            datum.isSelect = false
                        }
                        episodesItemAdapter.notifyDataSetChanged()
                        episodesItemAdapter.setNewData(playersv1)
                    }
                }
            })
            playersSelect = result.players
            // The episodes of the source at selectPosition, reset to 0 above, become players.
            if (result.players!=null&&result.players.get(selectPosition).datas!=null) {

                for (item in result.players.get(selectPosition).datas) {
                    try {
                        val toJson: String = Gson().toJson(item)
                        var data: VideoData = Gson().fromJson(toJson, VideoData::class.java)
                        players.add(data)
                    } catch (e: Exception) {
                    }
                }
                episodesItemAdapter.setNewData(players)

                if (episodesItemAdapter.getData().size > 0) {
                    episodesItemAdapter.getData().get(0).isSelect = true
                    // Episode taps cancel the requests tagged "tags" and close the chooser before
                    // anything else.
                    episodesItemAdapter.setOnItemClickListener(object :BaseQuickAdapter.OnItemClickListener{
                        override fun onItemClick(
                                adapter: BaseQuickAdapter<Any, BaseViewHolder>?,
                                view: View?,
                                position: Int
                        ) {

                            AndroidNetworking.cancel("tags")
                            if (dialogs!=null){
                                dialogs!!.dismiss()
                            }
                            // With another source browsed, the tap commits it: selectPosition,
                            // players and the strip take the browsed list, then the tapped episode
                            // plays.
                            if (flagV1){
                                if (players == null){
                                    return
                                }
                                flagV1 = false
                                selectPosition = selectPositionv1
                                players.clear()
                                players.addAll(playersv1)
                                episodesItemAdapter.setNewData(players)
                                episodesItemAdapter.notifyDataSetChanged()
                                for (datum in episodesItemAdapter.getData()) {
                                    datum.isSelect = false
                                }
                                var data = episodesItemAdapter.getData().get(position)
                                data.isSelect = true
                                episodesItemAdapter.notifyDataSetChanged()
                                mCurrEpisodes = position + 1
                                mCurrEpisodesSelect = position
                                videoPickName = data.text
                                findViewById<TextView>(R.id.tv_titlev1).setText(videoTitle+" "+data.text)
                                AndroidNetworking.cancel(mCurrentUrl)
                                mCurrentUrl = (data.play_url)
                                // A QTP ad runs first when a QTP slot exists, onJLSPV1 is clear
                                // and qtpFlag is unset; its callbacks then call getPlayUrl.
                                if ((hashLoadsBannerMap.get("SDK4QTP") != null || hashLoadsBannerMap.get("SDK5QTP") != null) && !onJLSPV1 && !qtpFlag) {
                                    loadQts(false)
                                    return
                                }
                                getPlayUrl(true,false)
                                onWatchNumber = true
                                pName = result.players.get(selectPosition).name

                            }else{
                                var data = episodesItemAdapter.getData().get(position)
                                // Tapping the playing episode does nothing.
                                if (data.isSelect) {
                                    return
                                } else {
                                    for (datum  in episodesItemAdapter.getData()) {
                                        datum.isSelect = false
                                    }
                                    data.isSelect = true
                                    episodesItemAdapter.notifyDataSetChanged()
                                }
                                mCurrEpisodes = position+1
                                mCurrEpisodesSelect = position
                                AndroidNetworking.cancel(mCurrentUrl)
                                mCurrentUrl = (data.play_url)
                                findViewById<TextView>(R.id.tv_titlev1).setText(videoTitle+" "+data.text)
                                videoPickName = data.text
                                // A manual pick always allows the QTP ad.
                                qtpFlag = false
                                if ((hashLoadsBannerMap.get("SDK4QTP") != null || hashLoadsBannerMap.get("SDK5QTP") != null) && !onJLSPV1 && !qtpFlag) {
                                    loadQts(false)
                                    return
                                }
                                onWatchNumber = true
                                getPlayUrl(true,false)

                            }
                        }
                    })
                }
                // The collect box starts unticked for each detail.
                recyclerViewHeader.findViewById<CheckBox>(R.id.cbLike).isChecked = false
                videoCover = result.pic
                recyclerViewHeader.findViewById<TextView>(R.id.tvActorName).text = result.actors.toString()
                // Tag, category and actor filters for this detail.
                val filter: GetVideoDTO.Filter = GetVideoDTO.Filter()
                filter.type = "cate"
                filter.pvalue = ""
                val filter1: GetVideoDTO.Filter = GetVideoDTO.Filter()
                filter1.type = "tag"
                filter1.pvalues = result.tags

                val filter2: GetVideoDTO.Filter = GetVideoDTO.Filter()
                filter2.type = "actor"
                filter2.pvalues = result.actors
                filters.clear()
                filters.add(filter1)
                filters.add(filter)
                filters.add(filter2)
                getYouLikeVideos()
                // Playback starts only when players[selectPosition] has a URL; since
                // selectPosition was reset to 0, that is episode 1.
                if (players.size > 0 && players.get(selectPosition).play_url.length > 0) {
                    mCurrentSourceData = players.get(selectPosition)
                    mSourceData.clear()
                    mSourceData.addAll(players)
                    mCurrentUrl = if (isVipLine) players.get(selectPosition).play_url else players.get(selectPosition).play_url
                    // Autoplay listener added to the player for this detail, next to
                    // mOnStateChangeListener.
                    val simpleOnStateChangeListener: VideoView.SimpleOnStateChangeListener = object : VideoView.SimpleOnStateChangeListener() {
                        override fun onPlayerStateChanged(playerState: Int) {
                            Log.e("onPlayerStateChanged", playerState.toString())
                        }

                        override fun onPlayStateChanged(playState: Int) {
                            Log.e("onPlayStateChanged", playState.toString())
                            if (playState == VideoView.STATE_PLAYING) {
                                // The cast icon follows isLebo, and the resume tip hides once
                                // playback starts.
                                if (isLebo) {
                                    findViewById<ImageView>(R.id.iv_lecast).visibility = View.VISIBLE
                                } else {
                                    findViewById<ImageView>(R.id.iv_lecast).visibility = View.GONE
                                }
                                if (findViewById<LinearLayout>(R.id.linear_time).visibility == View.VISIBLE)
                                    findViewById<LinearLayout>(R.id.linear_time).visibility = View.GONE
                            }
                            if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
                                // Autoplay stops after the last episode: with 6 episodes,
                                // finishing episode 6 returns.
                                if (mCurrEpisodes >= players.size) {
                                    return
                                }
                                Log.e("tagafafaf", "执行")
                                // With a browsed source pending, players[mCurrEpisodes] is the
                                // next episode (after episode 3 it reads item 3, episode 4), and
                                // the strip is not updated.
                                if (flagV1&&selectPosition!=selectPositionv1){
                                    val data = players.get(mCurrEpisodes)
                                    ++mCurrEpisodes
                                    mCurrentUrl = data.play_url
                                    findViewById<TextView>(R.id.tv_titlev1).setText(videoTitle+" "+data.text)
                                    videoPickName = data.text
                                    if ((hashLoadsBannerMap.get("SDK4QTP") != null || hashLoadsBannerMap.get("SDK5QTP") != null) && !onJLSPV1 && !qtpFlag) {
                                        loadQts(false)
                                        return
                                    }
                                    getPlayUrl(true,false)
                                    onWatchNumber = true
                                }else{
                                    // The next episode is selected and scrolled into view before
                                    // mCurrEpisodes moves on.
                                    for (datum in episodesItemAdapter.getData()) {
                                        datum.isSelect = false
                                    }
                                    val data = episodesItemAdapter.getData().get(mCurrEpisodes)
                                    data.isSelect = true
                                    episodesItemAdapter.notifyDataSetChanged()
                                    recyclerViewHeader.findViewById<RecyclerView>(R.id.episodes).scrollToPosition(mCurrEpisodes)
                                    ++mCurrEpisodes
                                    mCurrentUrl = data.play_url
                                    findViewById<TextView>(R.id.tv_titlev1).setText(videoTitle+" "+data.text)
                                    videoPickName = data.text
                                    onWatchNumber = true
                                    getCurrentPosition()
                                    // Uses the trial count and time stamp read in initView: a
                                    // passed stamp with fewer than 3 uses allows the QTP ad,
                                    // anything else skips it.
                                    if (videoData <= System.currentTimeMillis() && videoNumber < 3) {
                                        qtpFlag = false
                                    } else {
                                        qtpFlag = true
                                    }
                                    if ((hashLoadsBannerMap.get("SDK4QTP") != null || hashLoadsBannerMap.get("SDK5QTP") != null) && !onJLSPV1 && !qtpFlag) {
                                        loadQts(false)
                                        return
                                    }
                                    getPlayUrl(true,false)
                                }

                            }
                        }
                    }
                    findViewById<VideoView>(R.id.mVideoView).addOnStateChangeListener(simpleOnStateChangeListener)
                    recyclerViewHeader.findViewById<TextView>(R.id.tvSourceName).text = "清晰度 ${mCurrentSourceData.text}"
                    recyclerViewHeader.findViewById<TextView>(R.id.tvLineName).text = if(isVipLine)"会员专线" else "一般线路"
                    // A position extra means the page was opened from a download: the matching
                    // episode is selected and the local m3u8 copy plays.
                    if (intent.getIntExtra("position",-1)!=-1){
                        mCurrentUrl = intent.getStringExtra("play_url")!!
                        var index = 0
                        var flag = false
                        // index stops one past the match, so index - 1 is the matched item;
                        // without a match it ends at players.size and the last item is selected.
                        for (case in players) {
                            index++
                            if (case.play_url.equals(mCurrentUrl)) {
                                flag = true
                                break
                            }
                        }
                        for (datum in episodesItemAdapter.getData()) {
                            datum.isSelect = false
                        }
                        episodesItemAdapter.getData().get(index-1).isSelect = true
                        episodesItemAdapter.notifyDataSetChanged()
                        if (flag) {
                            episodesItemAdapter.getData().get(index-1).isSelect = true
                        } else {
                            episodesItemAdapter.getData().get(intent.getIntExtra("position",-1)).isSelect
                        }
                        // The position extra is the download's 0-based episode index; mCurrEpisodes is
                        // 1-based, as for taps.
                        mCurrEpisodes =intent.getIntExtra("position",-1) + 1
                        // The local copy is served through m3u8Server.
                        findViewById<VideoView>(R.id.mVideoView).release()
                        findViewById<VideoView>(R.id.mVideoView).setUrl(m3u8Server.createLocalHttpUrl(M3U8Downloader.getInstance().getM3U8Path(intent.getStringExtra("play_url")!!)))
                        findViewById<VideoView>(R.id.mVideoView).start()

                    }else{
                        // Without ObjectBox there is no history row, so the fresh-start path below
                        // runs.
                        val query = if (!ObjectBox.opens) null else videoHistoryBox.query {
                            equal(VideoHistoryEntity_.videoId, videoId)
                        }
                        var entity = query?.findFirst()
                        // A play_url extra plays its local copy without history.
                        if (intent.getStringExtra("play_url") != null) {
                            findViewById<VideoView>(R.id.mVideoView).setUrl(m3u8Server.createLocalHttpUrl(M3U8Downloader.getInstance().getM3U8Path(intent.getStringExtra("play_url")!!)))
                            findViewById<VideoView>(R.id.mVideoView).start()

                        }else if (entity != null ){
                            // A history row for this video restores its episode and position: the
                            // episode is selected and scrolled to, the resume time shows, and the
                            // stored position is set as the skip target.
                            if (entity!!.videoId!=null&&entity!!.videoId?.toInt() == result.id)  {
                                for (datum in episodesItemAdapter.getData()) {
                                    datum.isSelect = false
                                }
                                episodesItemAdapter.getData().get(entity!!.episodes-1).isSelect = true
                                episodesItemAdapter.notifyDataSetChanged()
                                entity!!.videoUrl = episodesItemAdapter.getData().get(entity!!.episodes-1).play_url
                                findViewById<TextView>(R.id.tv_titlev1).setText("$videoTitle "+episodesItemAdapter.getData().get(entity!!.episodes-1).text)
                                videoPickName = episodesItemAdapter.getData().get(entity!!.episodes-1).text
                                mCurrEpisodes = entity!!.episodes
                                recyclerViewHeader.findViewById<RecyclerView>(R.id.episodes).scrollToPosition(mCurrEpisodes-1)
                                // A stored position of 0 shows no resume tip and no skip.
                                if (entity!!.historyDuration!=0L){
                                    findViewById<LinearLayout>(R.id.linear_time).visibility = View.VISIBLE
                                    findViewById<TextView>(R.id.tv_time).text =transToString(entity!!.historyDuration)
                                    findViewById<VideoView>(R.id.mVideoView).skipPositionWhenPlay(entity!!.historyDuration)
                                }
                                // The URL comes from the episode's current entry, copied into the
                                // row just above, not from the URL stored in the history.
                                mCurrentUrl = entity!!.videoUrl
                                if ((hashLoadsBannerMap.get("SDK4QTP") != null || hashLoadsBannerMap.get("SDK5QTP") != null) && !onJLSPV1 && !qtpFlag) {
                                    loadQts(false)
                                    return
                                }
                                // The skip target is already set, so this plays without seeking to
                                // mCurrDuration.
                                setTimeLinear(entity)
                            }
                        }else{
                            // Fresh start: the title shows the first episode and playback begins
                            // unless a QTP ad goes first.
                            findViewById<TextView>(R.id.tv_titlev1).setText("$videoTitle "+mCurrentSourceData.text)
                            videoPickName = mCurrentSourceData.text
                            if ((hashLoadsBannerMap.get("SDK4QTP") != null || hashLoadsBannerMap.get("SDK5QTP") != null) && !onJLSPV1 && !qtpFlag) {
                                loadQts(false)
                                return
                            }
                            setTimeLinear()
                            findViewById<LinearLayout>(R.id.linear_time).visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    /**
     * Asks for guess-you-like items of the same type and tag, excluding nothing by offset.
     */
    private fun getYouLikeVideos() {
        val params = LinkedHashMap<String, Any>()
        params["type_id"] = type_id
        params["start"] = skip
        params["num"] = rows
        // One item less is asked for when an SDK4 VLIST slot exists, because onGetVideosResult
        // inserts one ad item: rows 10 asks for 9.
        if (hashLoadsBannerMap.get("SDK4VLIST_S") != null || hashLoadsBannerMap.get("SDK4VLIST_H") != null) {
            params["num"] = rows - 1
        }
        params["rand_it"] = true
        params["tag"] = tag
        params["id"] = videoId
        val body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
            Gson().toJson(params)
        )
        mPresenter.guessLikeVideos(body)

    }

    /**
     * Tab view for one player; the first tab gets the selected colour.
     */
    fun getTabView(position: Int, packages: List<Player>): View {
        val view = LayoutInflater.from(this).inflate(R.layout.view_custom_tab, null)
        val titleView = view.findViewById<TextView>(com.mobile.base.R.id.tv_tab_title)
        if (position == 0) {
            titleView.setTextColor(resources.getColor(R.color.color_1D9BF2))
        } else {
            titleView.setTextColor(resources.getColor(R.color.soft_text))
        }
        titleView.text = packages[position].name
        return view
    }

    override fun onAnotherLogin() {
        super.onAnotherLogin()

    }

    /**
     * Shows the batch, with one ad item inserted at index gridHang - 1, the end of the first row.
     */
    override fun onGetVideosResult(result: NullableResult<VideoListBean>) {
        if (result.isPresent) {
            recyclerViewHeader.findViewById<TextView>(R.id.tvGuessYouLike).visibility = View.VISIBLE
            val width = PlayerUtils.getScreenWidth(this@VideoDisplayActivity, false)
            val x = width / (if (mAdapter.gridHang == 0) 1 else mAdapter.gridHang)
            // x is the cell width in pixels. For 1080 px and 2 columns x is 540: ratio 1.78 gives
            // 540 / 303 = 1, so a vertical VLIST_S ad, while ratio 2.5 gives 540 / 216 = 2, so a
            // horizontal VLIST_H ad; a ratio of 0 counts as 2.
            if ((x / (x / (if (mAdapter.mRatio == 0f) 2f else mAdapter.mRatio)).toInt()) > 1) {
                if (hashLoadsBannerMap.get("SDK4VLIST_H") != null) {
                    val videoBeenH = VideoBean()
                    videoBeenH.isAdView = true
                    videoBeenH.isAdViewH = true
                    result.get().rows.add(mAdapter.gridHang - 1, videoBeenH)
                }
            } else {
                if (hashLoadsBannerMap.get("SDK4VLIST_S") != null) {
                    val videoBeenS = VideoBean()
                    videoBeenS.isAdView = true
                    videoBeenS.isAdViewH = false
                    result.get().rows.add(mAdapter.gridHang - 1, videoBeenS)
                }
            }
            // The adapter gets both maps so it can render the ad items.
            mAdapter.hashLoadsBannerMap = hashLoadsBannerMap
            mAdapter.hashLoadsMap = hashLoadsMap
            mAdapter.setNewData(result.get().rows)
        } else {
            recyclerViewHeader.findViewById<TextView>(R.id.tvGuessYouLike).visibility = View.GONE
            // An empty result hides the heading and clears the list.
            mAdapter.setNewData(null)
        }
    }

    /**
     * Only the first ad is used: its image replaces the header ad, and a click jumps with its
     * action, URL and target id.
     */
    override fun onGetVideoDetailAdsResult(result: NullableResult<List<AdInfoBean>>) {
        if (result.isPresent && result.get().isNotEmpty()) {
            val adInfo = result.get().first()
            if (adInfo.photo.isNotEmpty()) {
                GlideUtils.loadImage(
                    this@VideoDisplayActivity,
                    adInfo.photo,
                    recyclerViewHeader.findViewById<ImageView>(R.id.ivVideoAd)
                )
                recyclerViewHeader.findViewById<ImageView>(R.id.ivVideoAd).setOnClickListener {
                    jump(
                        this,
                        adInfo.action,
                        adInfo.url,
                        adInfo.targetid
                    )
                }
            }

        }
    }

    /**
     * The first stop ad goes to the control bar's pause screen.
     */
    override fun onGetVideoStopAdsResult(result: NullableResult<List<AdInfoBean>>) {
        if (result.isPresent && result.get().isNotEmpty()) {
            val adInfo = result.get().first()
            customVodControlView.setAdsInfo(adInfo.photo, adInfo.action, adInfo.targetid)
        }
    }

    /**
     * The first pre-roll ad goes to adControlView; with none, the local image is used.
     */
    override fun onGetVideoFmAdsResult(result: NullableResult<List<AdInfoBean>>) {
        if (result.isPresent && result.get().isNotEmpty()) {
            val adInfo = result.get().first()
            adControlView.setAdsInfo(
                adInfo.photo,
                adInfo.action,
                adInfo.targetid,
                adInfo.url
            )
        } else {
            loadLocalFmAds()
        }
    }

    /**
     * Local pre-roll image, with the same width and height format rule as the header ad image, and
     * no click target.
     */
    private fun loadLocalFmAds() {
        // 加载本地广告图片
        val textResoure = Utils.getTextResoure("v_ad_img_url")
        var url: String? = null
        try {
            url = URLDecoder.decode(textResoure, "utf-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        url!!

        if (url.contains("width") && url.contains("height")) {
            val width: Int = ScreenUtils.getScreenWidth()
            val height: Int = ScreenUtils.getScreenHeight()
            url = String.format(url, width, height)
        } else if (url.contains("width")) {
            val width: Int = ScreenUtils.getScreenWidth()
            url = String.format(url, width)
        } else if (url.contains("height")) {
            val height: Int = ScreenUtils.getScreenHeight()
            url = String.format(url, height)
        }
        adControlView.setAdsInfo(url, "", "", "")
    }

    /**
     * Event-bus entry points: share opens PromoteActivity, VIP opens VipCenterActivity, and a
     * payment refreshes the VIP state.
     */
    @Subscribe
    fun onClickShareEvent(event: ClickShareEvent) {
        startActivity<PromoteActivity>("KEY_ENTER_TYPE" to "videoDetails")
    }

    @Subscribe
    fun onClickVipEvent(event: ClickVipEvent) {
        startActivity<VipCenterActivity>("KEY_ENTER_TYPE" to "videoPause")
    }

    @Subscribe
    fun onPaySuccessEvent(event: PaySuccessEvent) {
        refreshVipStatus()
    }

    /**
     * Result of collectVideo: ticks the box and tells other screens.
     */
    override fun onCollectVideoResult(result: NullableResult<Any>) {
        findViewById<CheckBox>(R.id.cbLike).isChecked = true
        EventBus.getDefault().post(CollectVideoEvent())
        ToastUtils.showShort("收藏成功")
    }

    override fun onUnCollectVideoResult(result: NullableResult<Any>) {
        findViewById<CheckBox>(R.id.cbLike).isChecked = false
        EventBus.getDefault().post(UnCollectVideoEvent())
        ToastUtils.showShort("取消收藏")
    }

    //毫秒数转 mm:ss
    fun transToString(time: Long): String {
        // SimpleDateFormat applies the pattern "mm:ss" in the default time zone, so only the
        // minute and second fields of the date for this ms value appear.
        return SimpleDateFormat("mm:ss").format(time)
    }

    /**
     * The entity is not read; this resolves and plays without a mCurrDuration seek.
     */
    fun setTimeLinear(entity: VideoHistoryEntity) {
        getPlayUrl(false, false)
    }

    /**
     * Ticks once a second on the main thread, counting adsTime down; at 0 it plays with flag true
     * and disposes itself, and an error also disposes it. videoUrl is not read.
     */
    fun setTimeLinear(videoUrl: String) {
        subscribe =
            Observable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<Long> {
                    override fun accept(t: Long) {
                        if (adsTime > 0) {
                            adsTime--
                        } else {
                            try {
                                onWatchNumber = true
                                getPlayUrl(true, false)
                            } catch (e: Exception) {

                            }
                            if (subscribe != null) {
                                subscribe!!.dispose()
                            }
                        }
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(t: Throwable) {
                        if (subscribe != null) subscribe!!.dispose()
                    }
                })
    }

    /**
     * Sets the title from the current source data and plays with flag true.
     */
    fun setTimeLinear() {
        findViewById<TextView>(R.id.tv_titlev1).setText(videoTitle + " " + mCurrentSourceData.text)
        getPlayUrl(true, false)
    }

    /**
     * Same countdown as setTimeLinear(String), then plays the download_url extra through the local
     * server.
     */
    fun setTimeDownload() {
        subscribe =
            Observable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<Long> {
                    override fun accept(t: Long) {
                        if (adsTime > 0) {
                            adsTime--
                        } else {
                            findViewById<VideoView>(R.id.mVideoView).setUrl(m3u8Server.createLocalHttpUrl(intent.getStringExtra("download_url")))
                            findViewById<VideoView>(R.id.mVideoView).start()
                            if (subscribe != null) subscribe!!.dispose()
                        }
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(t: Throwable) {
                        if (subscribe != null) subscribe!!.dispose()
                    }
                })
    }

    /**
     * SDK5 header banner: only the first returned view is placed, and success sets both banner
     * flags back to true.
     */
    private fun loadBannerItemAd() {

        recyclerViewHeader.findViewById<FrameLayout>(R.id.express_container).visibility =
            View.VISIBLE
        val ddSdkFlowAd = DdSdkFlowAd()
        ddSdkFlowAd.getFlowViews(
            this, 6, 1,
            object : DdSdkFlowAd.FlowCallback {
                override fun getFlowViews(flowViews: MutableList<View>?) {
                    Log.e("DdSdkFlowAdBanner:", "getFlowViews")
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
                    // Falls back to the SDK4 banner only while neither side has failed over yet,
                    // and marks SDK5 as failed.
                    if (onBannerSkd5 && onBannerSkd4) {
                        if (hashLoadsMap.get("SDK4") != null && hashLoadsBannerMap.get("SDK4BANNER") != null) {
                            loadBannerAd(hashLoadsBannerMap.get("SDK4BANNER")!!.adid)
                            onBannerSkd5 = false
                        }
                    }
                }

            })
    }
    /**
     * SDK4 header banner; this activity receives its callbacks.
     */
    private fun loadBannerAd(adId: String) {
        recyclerViewHeader.findViewById<FrameLayout>(R.id.express_container).visibility = View.VISIBLE
        bannerAd = ZjBannerAd(
            this,
            adId,
            this
        )
        bannerAd!!.setBannerContainer(recyclerViewHeader.findViewById<FrameLayout>(R.id.express_container))
        bannerAd!!.loadAD()

    }
    /**
     * SDK5 reward ad. Showing it pauses playback and hides the ad containers and buttons; a reward
     * or a final error hides the prompt and restarts playback.
     */
    fun loadJLSPV1() {
        DdSdkRewardAd.show(this, object : DdSdkRewardAd.DdSdkRewardCallback {
            override fun show() {
                Log.e("DdSdkRewardAd", "show")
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
                // The first SDK5 error hands over to SDK4 with flag true and clears isError, so a
                // later error ends here.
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
                // With isBuyVip, the paused stream restarts; otherwise the URL is resolved again.
                if (isBuyVip) {
                    if (TextUtils.isEmpty(mCurrentUrl)) {
                        return
                    }
                    isBuyVip = false
                    findViewById<VideoView>(R.id.mVideoView).resume()
                    // Headers are sent only when the URL differs from the unresolved one, that is
                    // when it came from a GJ resolve.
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
                var rewardConfig = JsonReaderUtils.getInstance().stringForKey("reward");
                if (watchIsNumber <= 0) {
                    watchIsNumber = 0
                }
                val gson = Gson()
                // Without a reward config each reward adds 1; otherwise it adds the config's epc.
                if (TextUtils.isEmpty(rewardConfig) || rewardConfig == "[]") {
                    ACache.get(this@VideoDisplayActivity).put("watchIsNumber", "${watchIsNumber + 1}")

                    ToastUtils.showLong("恭喜，观看次数+1");

                } else {
                    var rewardData = gson.fromJson(rewardConfig, rewardBean::class.java)
                    ACache.get(this@VideoDisplayActivity).put("watchIsNumber", "${watchIsNumber + rewardData.epc}")

                    ToastUtils.showLong("恭喜，观看次数+${rewardData.epc}");
                }
                Log.e("DdSdkRewardAd", "finishCountdown")
            }

        })
    }
    /**
     * Stops playback and shows a QTP ad from the channel first by sort_order. isFlag true tells
     * the ad callbacks not to start playback afterwards.
     */
    fun loadQts(isFlag: Boolean) {
        findViewById<VideoView>(R.id.mVideoView).release()
        findViewById<VideoView>(R.id.mVideoView).pause()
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
    }

    /**
     * SDK4 QTP ad, sized to the screen width in dp by 100, placed in the controller's
     * fragment_container in full screen or the page's express_ad otherwise.
     */
    fun loadQTPV2(adid: String, isFlag: Boolean) {
        val adSize = ZjSize(
            PlayerUtils.getscreenWidthDp(
                this,
                PlayerUtils.getScreenWidth(this, false)
            ), 100
        )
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
                // The first SDK4 error hands over to SDK5 while neither side has failed over.
                if (onQTPSkd5 && onQTPSkd4 && hashLoadsMap.get("SDK5") != null && hashLoadsBannerMap.get("SDK5QTP") != null){
                    onQTPSkd4 = false
                    loadQTPV1(isFlag)
                    return
                }
                // After an error, playback starts only when no watch prompt is up in the current
                // mode and isFlag is false.
                if(!mLoadQtp && watchVideoView!!.visibility == View.GONE) {
                    if(isFlag){
                        return
                    }

                    onJLSPV1 = false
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

            // When a reward slot exists, the get-more button hides while the ad shows.
            override fun onZjAdShow() {
                Log.e("ZjNativeExpressAd", "onZjAdShow")
                if(mLoadQtp){
                    controller?.run {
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

            // Closing the ad starts playback under the same prompt and isFlag rules as an error.
            override fun onZjAdClosed() {
                Log.e("ZjNativeExpressAd", "onZjAdClosed")
                controller.tv_getNumber.visibility = View.GONE
                findViewById<TextView>(R.id.tv_getNumber).visibility = View.GONE
                if(isFlag){
                    return
                }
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
        objAd!!.setSize(adSize)
        objAd!!.loadAd()
    }

    /**
     * SDK5 QTP flow video. It hides the containers first; finish and skip release it, set isAds
     * back to true and start playback unless isFlag is set or a prompt is up.
     */
    fun loadQTPV1(isFlag: Boolean) {
        adDdSdk?.release()
        findViewById<FrameLayout>(R.id.express_ad).visibility = View.GONE
        controller.fragment_container.visibility = View.GONE
        controller.tv_getNumber.visibility = View.GONE
        findViewById<TextView>(R.id.tv_getNumber).visibility = View.GONE
        adDdSdk = DdSdkFlowVideoAd()
        adDdSdk!!.getFlowVideoView(this, object : DdSdkFlowVideoAd.FlowVideoCallback {
            override fun finishCountdown() {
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

            // The flow view replaces anything left in the container of the current mode.
            override fun getFlowView(flowView: View?) {
                if(mLoadQtp){
                    controller?.run {
                        if(hashLoadsBannerMap.get("SDK5JLSP") != null ||hashLoadsBannerMap.get("SDK4JLSP") != null){
                            controller.tv_getNumber.visibility = View.GONE
                        }
                        fragment_container.visibility = View.GONE
                        Log.e("customVodControlView", "执行")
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
                findViewById<FrameLayout>(R.id.express_ad).visibility = View.GONE
                findViewById<TextView>(R.id.tv_getNumber).visibility = View.GONE
                controller.tv_getNumber.visibility = View.GONE
                controller.fragment_container.visibility = View.GONE
                // The first SDK5 error hands over to SDK4 while neither side has failed over.
                if (onQTPSkd5 && onQTPSkd4 && hashLoadsMap.get("SDK4") != null && hashLoadsBannerMap.get("SDK4QTP") != null){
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

    /**
     * Called from the QTP skip and finish to re-enable the reward fallback.
     */
    fun setAds(isAds: Boolean) {
        this.isAds = isAds
    }

    /**
     * SDK4 reward ad. flag true shows it as soon as it loads; flag false is the preload from
     * initView, which only raises the watch prompt when credits have run out.
     */
    private fun loadJLSPAd(zj_adId: String, flag: Boolean) {
        rewardVideoAD = ZjRewardVideoAd(
            this, zj_adId,
            object : ZjRewardVideoAdListener {
                override fun onZjAdError(adError: ZjAdError?) {
                    Log.e("onZjAdShowVideo:", "p0"+adError);
                    // With flag set, an SDK4 error hands over to SDK5 once and clears isAds.
                    if (flag && isError && isAds && hashLoadsMap["SDK5"] != null && hashLoadsBannerMap["SDK5JLSP"] != null) {
                        isAds = false
                        loadJLSPV1()
                    } else {
                        onZjAdError = true
                        onAdError = true
                        controller.watachView.visibility = View.GONE
                        watchVideoView!!.visibility = View.GONE
                        // Otherwise the prompt closes and playback restarts, like the SDK5 error
                        // path.
                        if (isBuyVip) {
                            isBuyVip = false
                            if (TextUtils.isEmpty(mCurrentUrl)) {
                                return
                            }
                            findViewById<VideoView>(R.id.mVideoView).resume()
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

                override fun onZjAdTradeId(tradeId: String?) {
                    Log.e("onZjAdShowVideo:", "onZjAdTradeId");
                }

                // Same count update as the SDK5 reward: parse, raise a negative value to 0, then
                // add 1 or epc.
                override fun onZjAdReward(adId: String?) {
                    Log.e("onZjAdShowVideo:", "onZjAdReward");
                    val watchIsNumber = ACache.get(this@VideoDisplayActivity).getAsString("watchIsNumber");
                    var watchCount = Integer.parseInt(watchIsNumber) ;
                    val rewardConfig =
                        JsonReaderUtils.getInstance().stringForKey("reward");

                    if (watchCount <= 0) {
                        watchCount = 0;
                    }

                    val gson = Gson()
                    if (TextUtils.isEmpty(rewardConfig) || rewardConfig.equals("[]")) {
                        ACache.get(this@VideoDisplayActivity)
                            .put("watchIsNumber", (watchCount+1).toString());
                        ToastUtils.showLong("恭喜，观看次数+1");
                    } else {
                        val bean: rewardBean = gson.fromJson(rewardConfig, rewardBean::class.java)
                        ACache.get(this@VideoDisplayActivity)
                            .put("watchIsNumber", (watchCount+bean.epc).toString());

                        ToastUtils.showLong("恭喜，观看次数+"+bean.epc);
                    }

                }

                override fun onZjAdShow() {
                    Log.e("onZjAdShowVideo:", "onZjAdShow");
                }

                // Closing the reward ad hides all ad containers and restarts playback, the paused
                // stream when isBuyVip is set.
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

                override fun onZjAdShowError(adError: ZjAdError?) {

                    // adError is force-unwrapped, so a null error from the SDK throws here before any
                    // fallback runs.
                    Log.e("onZjAdShowVideo:", "p0errorCode=" + adError!!.errorCode);
                    Log.e("onZjAdShowVideo:", "p0errorMsg=" + adError.errorMsg);
                    // A show error also hands over to SDK5 once, without the flag check.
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

                // A load resets isError, so the fallback to SDK5 is possible again.
                override fun onZjAdLoaded(adId: String?) {
                    Log.e("onZjAdShowVideo:", "onZjAdLoaded");
                    onZjAdLoaded = false
                    isError = true
                    if (rewardVideoAD != null && flag) {
                        rewardVideoAD!!.showAD()
                        findViewById<VideoView>(R.id.mVideoView).release()
                        findViewById<VideoView>(R.id.mVideoView).pause()
                    } else {
                        val watchIsNumber = ACache.get(this@VideoDisplayActivity).getAsString("watchIsNumber");
                        // The preload raises the prompt and stops playback only at 0 or fewer
                        // credits, with JLSP configured and no earlier reward error.
                        if (Integer.parseInt(watchIsNumber) <= 0 && !onJLSP && !onZjAdError && !onZjAdLoaded) {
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
     * SDK4 banner failure: hides the container and, while neither side has failed over, tries the
     * SDK5 banner.
     */
    override fun onZjAdError(adError: ZjAdError?) {
        Log.e("onZjAdShowBanner:", "onZjAdError");
        recyclerViewHeader.findViewById<FrameLayout>(R.id.express_container).visibility = View.GONE
        if (onBannerSkd4 && onBannerSkd5 && hashLoadsMap["SDK5"] != null && hashLoadsBannerMap["SDK5BANNER"] != null) {
            onBannerSkd4 = false
            loadBannerItemAd()
        }
    }

    /**
     * A banner load also clears the shared onZjAdLoaded flag and sets both banner flags back to
     * true.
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

    /**
     * A closed banner hides its container.
     */
    override fun onZjAdClosed() {
        Log.e("onZjAdShowBanner:", "onZjAdClosed");
        recyclerViewHeader.findViewById<FrameLayout>(R.id.express_container).visibility = View.GONE
    }

    override fun onZjAdShow() {
        Log.e("onZjAdShowBanner:", "onZjAdShow");

    }

    /**
     * Starts a one-second poll on the main thread that enforces watch credits, the VIP trial and
     * the one-time play-count report, using the position of the VideoView.
     */
    fun getCurrentPosition() {

        // Arming onWatchNumberTags lets the credit check run once for this playback.
        if (onWatchNumber) {
            onWatchNumberTags = true
        }
        //判断是否要增加顶部播放量
        subscribev1 = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (mVideoView != null) {
                        linear_time.visibility = View.GONE
                        // Past timeDate (5 min), with watch counting on and JLSP configured, the
                        // first armed tick pauses with a prompt at 0 or fewer credits; past
                        // timeDatev1 (6 min) one credit is spent and counting stops, so 2 credits
                        // become 1.
                        if (mVideoView.currentPosition > timeDate && onWatchNumber && !onJLSP) {
                            //观影机制
                            if (onWatchNumberTags) {
                                onWatchNumberTags = false
                                val ac = ACache.get(this@VideoDisplayActivity)
                                val watchIsNumber = ac.getAsString("watchIsNumber")
                                if (watchIsNumber.toInt() <= 0) {
                                    isBuyVip = true
                                    mVideoView.pause()
                                    if (!mLoadQtp) {
                                        watchVideoView!!.visibility = View.VISIBLE
                                    } else {
                                        controller.watachView!!.visibility = View.VISIBLE
                                    }
                                }
                            }
                            if (mVideoView.currentPosition > timeDatev1) {
                                val ac = ACache.get(this@VideoDisplayActivity)
                                val watchIsNumber = ac.getAsString("watchIsNumber")
                                val number = watchIsNumber.toInt()
                                if (number > 0) {
                                    onWatchNumber = false
                                    ACache.get(this@VideoDisplayActivity).put("watchIsNumber", java.lang.String.valueOf(number - 1))
                                }
                            }
                        }
                        // try_time is in minutes: 3 stops playback at 180000 ms and shows the VIP
                        // tip for the current mode.
                        if (vipVideo && !not_try) {
                            //视频为VIP视频，且支持试看
                            if (mVideoView.currentPosition >= try_time * 60 * 1000) { //试看时间结束后暂停
                                mVideoView.pause()
                                if (mLoadQtp) {
                                    customVodControlView.llVipTip.visibility = View.VISIBLE
                                } else {
                                    controller.llVipTip.visibility = View.VISIBLE
                                }
                            }
                        }
                        // A VIP video without trial pauses at once.
                        if (vipVideo && not_try) {
                            mVideoView.pause()
                            if (mLoadQtp) {
                                customVodControlView.llVipTip.visibility = View.VISIBLE
                            } else {
                                controller.llVipTip.visibility = View.VISIBLE
                            }
                        }


                        //播放时间大于1分钟，做浏览量增加操作，由于检测的是播放进度，避免快进快退多次累计增加播放量
                        if (mVideoView.currentPosition >= 60000 && !isAddtop) {
                            val playedMark = ACache.get(this@VideoDisplayActivity).getAsString(videoId.toString())
                            if (TextUtils.isEmpty(playedMark)) {
                                isAddtop = true
                                // The mark is cached under the video id with time 300. While it
                                // exists the report is not sent again, and isAddtop stops repeats
                                // on this page.
                                ACache.get(this@VideoDisplayActivity).put(videoId.toString(), videoId.toString(), 300)
                                val map: MutableMap<String, Any> = LinkedHashMap()
                                map["id"] = videoId
                                val body: RequestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), Gson().toJson(map))
                                mPresenter.sendPlusTop(body)
                            }

                        }
                    }
                }) { if (subscribev1 != null) subscribev1!!.dispose() }
    }

    /**
     * Stops the player and finds the first unused GJ entry whose play_key contains the current
     * source's key; isrefresh false clears all isFlag marks first, true keeps them so a retry
     * moves to the next entry. With three matching entries and a failing first one, the retry uses
     * the second; once none is left the raw URL plays. The result is false on every path.
     */
    fun getPlayUrl(flag: Boolean, isrefresh: Boolean): Boolean {
        mVideoView.release()
        mVideoView.pause()
        isBoolean = true
        // The func config may set isBoolean from its gj switch.
        val funcConfig = JsonReaderUtils.getInstance().stringForKey("func")
        if (!TextUtils.isEmpty(funcConfig) && funcConfig != "[]") {
            val module = mGson.fromJson(funcConfig, fucModule::class.java)
            if (module.gj) {
                isBoolean = module.gj
            }
        }
        videoModule = null
        if (listGjs != null) {
            if (!isrefresh) {
                for (videoGJBean in listGjs!!) {
                    videoGJBean.isFlag = false
                }
            }
            for (videoGJBean in listGjs!!) {
                if (resultVideoDetailBean != null && videoGJBean != null) {
                    if (videoGJBean.getPlay_key()
                                    .contains(resultVideoDetailBean!!.players[selectPosition].key) && videoGJBean.isFlag == false
                    ) { //匹配用户选择的播放key
                        videoModule = videoGJBean
                        videoModule!!.isFlag = true //即将使用的
                        break
                    }
                }
            }
        }
        if (videoModule != null) { //优先使用工具
            val apiHeaders = HashMap<String, String?>()
            // Request headers come from apiheaders, skipping empty values.
            if (videoModule!!.apiheaders != null && videoModule!!.apiheaders.size > 0) { //添加请求头
                for (header in videoModule!!.apiheaders) {
                    if (!TextUtils.isEmpty(header.value)) {
                        apiHeaders[header.name] = header.value
                    }
                }
            }
            headers.clear()
            Log.e("播放url解析:", mCurrentUrl)
            // The unresolved URL is kept for the error-view retry and the reward callbacks.
            mCurrentUrlv1 = mCurrentUrl
            // The request goes to the entry's url with the episode URL appended, tagged with that
            // episode URL so that switches can cancel it.
            AndroidNetworking.get(videoModule!!.url + mCurrentUrl
            ).addHeaders(apiHeaders)
                    .setTag(mCurrentUrl)
                    .build()
                    .getAsString(object : StringRequestListener {
                        override fun onResponse(response: String) {
                            Log.e("AndroidNetworking", response)
                            try {
                                val parse = JSONUtil.parse(response)
                                // play_prop is a JSON path under the root: "data.url" reads
                                // $.data.url.
                                val byPath = JSONUtil.getByPath(parse, "$." + videoModule!!.play_prop)
                                // An empty or missing value retries with the next entry.
                                if (byPath != null && !TextUtils.isEmpty(byPath as String?)) {
                                    mCurrentUrl = byPath
                                } else {
                                    getPlayUrl(false, true)
                                    return
                                }
                                // Play headers come from the reply for "split" and "obj", or from
                                // the entry's own list for "manual".
                                if (videoModule!!.header_type.equals("split")) {
                                    headers = MessageEvent.splitBranchv1(response, videoModule!!.header_type, videoModule!!.header_xpath, videoModule!!.header_split_1, videoModule!!.header_split_2) as HashMap<String?, String?>
                                }
                                if (videoModule!!.header_type.equals("obj")) {
                                    headers = MessageEvent.splitBranchv1(response, videoModule!!.header_type, videoModule!!.header_xpath, videoModule!!.header_split_1, videoModule!!.header_split_2) as HashMap<String?, String?>
                                }
                                if (videoModule!!.header_type.equals("manual")) {
                                    if (videoModule!!.headers != null && videoModule!!.headers.size > 0) { //添加请求头
                                        for (header in videoModule!!.headers) {
                                            headers[header.name] = header.value
                                        }
                                    }
                                }
                                mVideoView.release()
                                if (headers.size > 0) {
                                    mVideoView.setUrl(mCurrentUrl, headers)
                                } else {
                                    mVideoView.setUrl(mCurrentUrl)
                                }
                                // Seeks to mCurrDuration only when asked to and it is non-zero.
                                if (flag && mCurrDuration != 0L)
                                    mVideoView.seekTo(mCurrDuration)
                                mVideoView.start()
                                onWatchNumber = true
                                getCurrentPosition()
                                // A pending countdown from setTimeLinear is stopped once playback
                                // starts.
                                if (subscribe != null) {
                                    subscribe!!.dispose()
                                }
                            } catch (e: Exception) {
                                mVideoView.release()
                                mVideoView.setUrl(mCurrentUrl, headers)
                                Log.e("播放url解析错误:", mCurrentUrl)
                                if (flag && mCurrDuration != 0L)
                                    mVideoView.seekTo(mCurrDuration)
                                mVideoView.start()
                                onWatchNumber = true
                                getCurrentPosition()
                            }
                        }

                        // A network error retries with the next matching entry.
                        override fun onError(anError: ANError) {
                            getPlayUrl(false, true)
                        }
                    })


        } else {
            // Without a GJ entry the episode URL plays directly with the current headers.
            mVideoView.release()
            mVideoView.setUrl(mCurrentUrl, headers)
            if (flag && mCurrDuration != 0L)
                mVideoView.seekTo(mCurrDuration)
            mVideoView.start()
            onWatchNumber = true
            getCurrentPosition()
        }
        return false
    }

    /**
     * SDK5 interstitial, with 48f passed to the SDK; on error it falls back once to the SDK4 CP
     * slot.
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

        // Shows the SDK4 interstitial as soon as it loads; the first error falls back to the SDK5
        // CP slot and closes this one.
        if (codeID == null) {
            return
        }
        //实例化插屏广告类
        interstitialAd = ZjInterstitialAd(this, codeID, object : ZjInterstitialAdListener {
            override fun onZjAdError(adError: ZjAdError) {
                Log.e("onZjAdShowmain:", "onZjAdError")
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

        interstitialAd!!.loadAd()
    }

    // 发送反馈
    fun showPopwindow() {
        // Pauses playback and opens the full-screen feedback form for this video and episode.
        if (findViewById<VideoView>(R.id.mVideoView) != null) {
            findViewById<VideoView>(R.id.mVideoView)!!.pause()
        }
        if (findViewById<VideoView>(R.id.mVideoView) != null) {
            findViewById<VideoView>(R.id.mVideoView)!!.pause()
        }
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

        tvIds.onClick {
            showEpisodesv4Dialog(tvIds)

        }
        // Four toggles for preset reasons; each click flips its flag and background.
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
            // Closing resumes playback only without a VIP tip, a cast or a visible cast view, as
            // in onResume.
            if (findViewById<VideoView>(R.id.mVideoView) != null && controller != null && controller!!.llVipTip.visibility != View.VISIBLE && !isVideoTv && !(projectionScreenTvView != null && projectionScreenTvView!!.visibility == View.VISIBLE)) {
                findViewById<VideoView>(R.id.mVideoView).resume()
            }
        })

        tvFinish.setOnClickListener(View.OnClickListener {


            val trim = evMeeage.text.toString()
            // An empty description blocks sending.
            if (trim == "") {
                ToastUtils.showShort("请输入描述")
                return@OnClickListener
            }
            var beresons = ""

            if (isFlag01) {
                beresons = "${beresons}无法播放,"
            }
            if (isFlag02) {
                beresons = "${beresons}卡,"
            }
            if (isFlag03) {
                beresons = "${beresons}数据错误,"
            }
            if (isFlag04) {
                beresons = "${beresons}请尽快更新,"
            }

            val idText = videoId.toString()
            val title = videoTitle
            val playName = pName
            val episode = tvIds.text.toString()
            val reasons = beresons
            val message = evMeeage.text.toString()
            // Fields are joined with "+": id 42, title A, source S, episode 3, one reason and a
            // message give "42+A+S+3+reason,+message".
            val text = "$idText+$title+$playName+$episode+$reasons+$message"

            val params: MutableMap<String, String> = LinkedHashMap()
            params["gbook_content"] = text
            val mainGson = Gson()
            val requestBody = RequestBody.create(
                MediaType.parse("application/json;charset=utf-8"),
                mainGson.toJson(params)
            )
            mPresenter.sendFeedback(requestBody)

            popWindow.dismiss()
            if (findViewById<VideoView>(R.id.mVideoView) != null && controller != null && controller!!.llVipTip.visibility != View.VISIBLE && !isVideoTv && !(projectionScreenTvView != null && projectionScreenTvView!!.visibility == View.VISIBLE)) {
                findViewById<VideoView>(R.id.mVideoView).resume()
            }
        })


    }

    //自定义弹框
    fun showPopupWindow(items: SettingMdule.CustomerBean) {
        //加载弹出框的布局
        val contentView: View
        // FULL dialogs fill the screen; others take 80% of the width and wrap their content.
        var popupWindow: PopupWindow? = null
        if (items.dialog_type.equals("FULL")) {
            contentView = LayoutInflater.from(this).inflate(R.layout.diaglog_givebackv1, null)
            // 设置PopupWindow的大小
            popupWindow = PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
        } else {
            contentView = LayoutInflater.from(this).inflate(R.layout.diaglog_giveback, null)
            // 设置PopupWindow的大小
            popupWindow = PopupWindow(contentView,
                (ScreenUtils.getScreenWidth() * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT, true)
        }
        val tv_title: TextView = contentView.findViewById(R.id.tv_dialogtitle)
        val iv_close: ImageView = contentView.findViewById(com.wy.lkcn_yuktsjuo.R.id.iv_close)
        val tv_cancle: TextView = contentView.findViewById(R.id.tv_cancle)
        val wv_view: MyWebView = contentView.findViewById(R.id.wb_view)
        val webSettings = wv_view.settings

        // The WebView is capped at the app screen height for FULL and 60% of the screen height
        // otherwise.
        if (items.dialog_type.equals("FULL")) {
            wv_view.setMaxHeight(ScreenUtils.getAppScreenHeight())
        } else {
            wv_view.setMaxHeight((ScreenUtils.getScreenHeight() * 0.6).toInt())
        }
        //设置点击框以外区域不进行隐藏
        popupWindow!!.isFocusable = false
        popupWindow!!.isOutsideTouchable = false
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        //初始时候是否自适应
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        //根据SDK版本切换排版算法
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        } else {
            webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        }
        //侦听H5
        wv_view.webViewClient = object : WebViewClient() {
            // Every link is first offered to a browser intent. .apk, tel:, mailto: and the other
            // listed prefixes stop there; other links also load in the WebView.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val intent = Intent("android.intent.action.VIEW")
                val uri = Uri.parse(url)
                intent.addCategory("android.intent.category.BROWSABLE")
                intent.data = uri
                try {
                    startActivity(intent)
                } catch (ignored: ActivityNotFoundException) {
                }

                if (url.endsWith(".apk")) {
                    return true
                }
                if (url.startsWith("tel:")) {
                    return true
                }
                if (url.startsWith("mailto:")) {
                    return true
                }
                if (url.startsWith("baidu")) {
                    return true
                }
                view.loadUrl(url)
                return true
            }

            // The popup is shown only after the page has loaded, and is not reopened after a touch
            // has cleared popupWindow.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                //会立即加载外链，并未显示，可在弹框时，延迟显示
                if (popupWindow == null) {
                    return
                }
                popupWindow!!.showAtLocation(window.decorView, Gravity.CENTER, 0, 0)
            }
        }
        if (!TextUtils.isEmpty(items.dialog_title)) {
            tv_title.text = items.dialog_title
        }

        // The content is wrapped by getHtmlData and loaded with no base URL.
        val newScript = getHtmlData(items.content)
        wv_view.loadDataWithBaseURL(null, newScript, "text/html", "utf-8", null)

        iv_close.setOnClickListener {
            popupWindow!!.dismiss()
            backgroundAlpha(1f)
        }

        tv_cancle.setOnClickListener {
            popupWindow!!.dismiss()
            backgroundAlpha(1f)
        }

        popupWindow!!.isFocusable = false
        popupWindow!!.isOutsideTouchable = false

        //设置背景变暗
        backgroundAlpha(0.5f)

        // Any touch on the content dismisses and clears the popup and restores the window alpha.
        contentView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (popupWindow != null) {
                    if (popupWindow!!.isShowing) {
                        popupWindow!!.dismiss()
                        popupWindow = null
                        backgroundAlpha(1f)
                    }
                }
                return false
            }
        })

        popupWindow!!.setOnDismissListener { backgroundAlpha(1f) }
    }

    /**
     * 	弹框显示设置
     * 	设置透明度 bgAlpha 透明度
     */
    fun backgroundAlpha(bgAlpha: Float) {
        // Dims the whole window: 0.5 while a popup shows, 1 to restore it.
        val lp = window.attributes
        lp.alpha = bgAlpha
        window.attributes = lp
    }

    /**
     * 	获取webview要加载的html
     */
    private fun getHtmlData(bodyHTML: String): String {
        // Adds a viewport tag and caps images at the page width.
        val head =
            "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>"
        return head + bodyHTML + "</body></html>"
    }

    fun showViewRating() {
        //加载弹出框的布局
        var popupWindow: PopupWindow? = null
        val contentView: View = LayoutInflater.from(this).inflate(R.layout.popw_rating, null)
        // 设置PopupWindow的大小
        popupWindow = PopupWindow(contentView,
            (ScreenUtils.getScreenWidth() * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT, true)
        val tv_submit: TextView = contentView.findViewById(R.id.tv_submit)
        val ratingStarView: RatingStarView = contentView.findViewById(R.id.ratingStarView)
        val iv_close: ImageView = contentView.findViewById(com.wy.lkcn_yuktsjuo.R.id.iv_close)
        //设置点击框以外区域不进行隐藏
        popupWindow!!.isFocusable = false
        popupWindow!!.isOutsideTouchable = false
        iv_close.setOnClickListener {
            popupWindow!!.dismiss()
        }
        tv_submit.setOnClickListener {
            val map = LinkedHashMap<String, Any>()
            map["id"] = videoId
            // The star rating is doubled, so 3.5 stars sends 7.0.
            map["score"] = ratingStarView.rating * 2
            val body =
                RequestBody.create(MediaType.parse("application/json;charset=utf-8"), Gson().toJson(map))
            mPresenter.sendRating(body)
            ToastUtils.showShort("感谢您的参与，评分成功！")
            popupWindow!!.dismiss()
        }
        backgroundAlpha(0.5f)
        contentView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (popupWindow != null) {
                    if (popupWindow!!.isShowing) {
                        popupWindow!!.dismiss()
                        popupWindow = null
                        backgroundAlpha(1f)
                    }
                }
                return false
            }
        })
        popupWindow!!.setOnDismissListener { backgroundAlpha(1f) }
        popupWindow!!.showAtLocation(window.decorView, Gravity.CENTER, 0, 0)
    }

    /**
     * Lets the feedback form pick an episode; only the label changes.
     */
    fun showEpisodesv4Dialog(tvDis: TextView) {
        if (resultVideoDetailBean == null) {
            return
        }
        val playersTemp: List<VideoData> = players
        if (playersTemp != null && playersTemp.size > 0) {
            episodesItemV3Adapter =
                EpisodesItemV3Adapter(R.layout.item_episodes_layout)
            episodesItemV3Adapter?.setNewData(this.players)
        }

        if (episodesItemV3Adapter == null) {
            return
        }
        val episodesV3Dialog = EpisodesChooseV3Dialog(this, episodesItemV3Adapter!!, pName)
        episodesV3Dialog.show()
        episodesItemV3Adapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {
                tvDis.text = players.get(i).text
                episodesV3Dialog.dismiss()
            }

        })
    }

    override fun initLayout(): Int {
        return R.layout.activity_video_display;
    }

    /**
     * Intent keys and the two videoType values; VALUE_LONG_MOVIE equals the "c" default used in
     * initView.
     */
    companion object {
        const val VIDEO_ID = "VIDEO_ID"
        const val VIDEO_TYPE = "VIDEO_TYPE"
        const val VALUE_SORT_MOVIE = "d"
        const val VALUE_LONG_MOVIE = "c"
    }
}
