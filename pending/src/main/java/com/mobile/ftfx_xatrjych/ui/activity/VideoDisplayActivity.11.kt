package com.mobile.ftfx_xatrjych.ui.activity

import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.dueeeke.videoplayer.player.VideoView
import com.dueeeke.videoplayer.util.PlayerUtils
import com.google.gson.Gson
import com.mobile.base.data.net.NullableResult
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.base.utils.GlideUtils
import com.mobile.ftfx_xatrjych.dao.entity.VideoHistoryEntity
import com.mobile.ftfx_xatrjych.data.bean.AdInfoBean
import com.mobile.ftfx_xatrjych.data.bean.Player
import com.mobile.ftfx_xatrjych.data.bean.VideoBean
import com.mobile.ftfx_xatrjych.data.bean.VideoData
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean
import com.mobile.ftfx_xatrjych.data.bean.adversModule
import com.mobile.ftfx_xatrjych.data.bean.channelBean
import com.mobile.ftfx_xatrjych.data.events.ClickShareEvent
import com.mobile.ftfx_xatrjych.data.events.ClickVipEvent
import com.mobile.ftfx_xatrjych.data.events.CollectVideoEvent
import com.mobile.ftfx_xatrjych.data.events.PaySuccessEvent
import com.mobile.ftfx_xatrjych.data.events.UnCollectVideoEvent
import com.mobile.ftfx_xatrjych.ext.jump
import com.mobile.ftfx_xatrjych.m3u8download.EncryptM3U8Server
import com.mobile.ftfx_xatrjych.presenter.VideoDetailPresenter
import com.mobile.ftfx_xatrjych.presenter.view.VideoDetailView
import com.mobile.ftfx_xatrjych.ui.adapter.MovieV1Adapter
import com.mobile.ftfx_xatrjych.utils.Utils
import com.mobile.ftfx_xatrjych.view.component.AdControlView
import com.mobile.ftfx_xatrjych.view.component.CustomVodControlView
import com.wy.ftfx_xatrjych.R
import com.zj.zjsdk.ad.ZjBannerAd
import com.zj.zjsdk.ad.ZjBannerAdListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit
import okhttp3.MediaType
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.startActivity

class VideoDisplayActivity : BaseMvpActivity<VideoDetailPresenter>(), VideoDetailView, ZjBannerAdListener{

    var bannerAd: ZjBannerAd? = null

    private var videoId = 0L

    lateinit var mAdapter: MovieV1Adapter

    lateinit var recyclerViewHeader: View

    private lateinit var adControlView: AdControlView

    private lateinit var customVodControlView: CustomVodControlView

    private var onWatchNumber = false

    private var skip = 0

    private val m3u8Server = EncryptM3U8Server()

    private val hashLoadsMap = HashMap<String, channelBean>()

    private val hashLoadsBannerMap = HashMap<String, adversModule>()

    private var tag = ""

    private var type_id = ""

    private var videoTitle = ""

    private var rows = 10

    private var mCurrentSourceData = VideoData()

    private fun getYouLikeVideos() {
        val params = LinkedHashMap<String, Any>()
        params["type_id"] = type_id
        params["start"] = skip
        params["num"] = rows
        // When either list banner is registered, one fewer video is asked for, because
        // onGetVideosResult adds one ad row and the page stays at rows items.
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

    fun getTabView(position: Int, packages: List<Player>): View {
        val view = LayoutInflater.from(this).inflate(R.layout.view_custom_tab, null)
        val titleView = view.findViewById<TextView>(com.mobile.base.R.id.tv_tab_title)
        // Only the first tab is highlighted at creation time.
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

    override fun onGetVideosResult(result: NullableResult<VideoListBean>) {
        if (result.isPresent) {
            recyclerViewHeader.findViewById<TextView>(R.id.tvGuessYouLike).visibility = View.VISIBLE
            val width = PlayerUtils.getScreenWidth(this@VideoDisplayActivity, false)
            // A gridHang of 0 is treated as one column so the division cannot fail.
            val x = width / (if (mAdapter.gridHang == 0) 1 else mAdapter.gridHang)
            // x is one grid cell's width, and the expression compares it with the cell height x /
            // mRatio (mRatio 0 counts as 2). Example: width 1080, gridHang 3 gives x 360; mRatio
            // 1.5 gives height 240, and 360 / 240 = 1.5 truncates to 1, so the cell counts as wide
            // and the H ad is used. The quotient is cut to Int, so only cells at least twice as
            // wide as tall pass the "> 1" test.
            if ((x / (x / (if (mAdapter.mRatio == 0f) 2f else mAdapter.mRatio)).toInt()) > 1) {
                if (hashLoadsBannerMap.get("SDK4VLIST_H") != null) {
                    val videoBeenH = VideoBean()
                    videoBeenH.isAdView = true
                    videoBeenH.isAdViewH = true
                    // The ad row goes in at index gridHang - 1, the last slot of the first grid
                    // row. With gridHang 0 the index is -1 and add throws, and a result shorter
                    // than gridHang - 1 rows also throws.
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
            // The adapter reads both maps when it binds ad rows, so they are passed in before
            // setNewData triggers binding.
            mAdapter.hashLoadsBannerMap = hashLoadsBannerMap
            mAdapter.hashLoadsMap = hashLoadsMap
            mAdapter.setNewData(result.get().rows)
        } else {
            recyclerViewHeader.findViewById<TextView>(R.id.tvGuessYouLike).visibility = View.GONE
            // Passing null to setNewData empties the list rather than keeping old rows.
            mAdapter.setNewData(null)
        }
    }

    override fun onGetVideoDetailAdsResult(result: NullableResult<List<AdInfoBean>>) {
        // Only the first ad in the list is used. An empty or absent list leaves the header ad view
        // unchanged.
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

    override fun onGetVideoStopAdsResult(result: NullableResult<List<AdInfoBean>>) {
        if (result.isPresent && result.get().isNotEmpty()) {
            val adInfo = result.get().first()
            customVodControlView.setAdsInfo(adInfo.photo, adInfo.action, adInfo.targetid)
        }
    }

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
            // With no server ad, the opening ad falls back to the image from local resources.
            loadLocalFmAds()
        }
    }

    private fun loadLocalFmAds() {
        // 加载本地广告图片
        val textResoure = Utils.getTextResoure("v_ad_img_url")
        var url: String? = null
        try {
            url = URLDecoder.decode(textResoure, "utf-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        // If decoding failed, url is still null and this throws, so a bad resource string crashes
        // here instead of loading an empty ad.
        url!!

        // The template is filled positionally. When both words appear, width must come first in
        // the format string because width is passed first.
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
        // The local fallback has no action, target or click url, so it only shows an image.
        adControlView.setAdsInfo(url, "", "", "")
    }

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
        // A Long passed to format is read as epoch millis in the default time zone. Minutes only
        // wrap at 60, so 3,725,000 ms shows as "02:05" and the hour is dropped.
        return SimpleDateFormat("mm:ss").format(time)
    }

    //视频片头广告时间
    private var adsTime = 0

    private var subscribe: Disposable? = null

    /**
     * The history entry is not read, and playback starts without the view-count flag.
     */
    fun setTimeLinear(entity: VideoHistoryEntity) {
        getPlayUrl(false, false)
    }

    fun setTimeLinear(videoUrl: String) {
        // The timer ticks once a second. Each tick uses up one second of adsTime, and the first
        // tick with adsTime at 0 starts real playback. The earliest start is therefore one tick
        // in, not at once.
        subscribe =
            Observable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<Long> {
                    override fun accept(t: Long) {
                        if (adsTime > 0) {
                            adsTime--
                        } else {
                            try {
                                // This marks that the view count is due before the play url is
                                // requested.
                                onWatchNumber = true
                                getPlayUrl(true, false)
                            } catch (e: Exception) {

                            }
                            // The timer is disposed after the first playback attempt, even when
                            // that attempt throws, so playback is never requested twice.
                            if (subscribe != null) {
                                subscribe!!.dispose()
                            }
                        }
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(t: Throwable) {
                        // On a timer error the timer is only stopped, and playback is not started.
                        if (subscribe != null) subscribe!!.dispose()
                    }
                })
    }

    fun setTimeLinear() {
        // The title shows the video name followed by the current source label.
        findViewById<TextView>(R.id.tv_titlev1).setText(videoTitle + " " + mCurrentSourceData.text)
        getPlayUrl(true, false)
    }

    fun setTimeDownload() {
        subscribe =
            Observable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<Long> {
                    override fun accept(t: Long) {
                        if (adsTime > 0) {
                            adsTime--
                        } else {
                            // The downloaded m3u8 is served through the local server's http url,
                            // so the player reads it as a normal stream after the ad countdown.
                            findViewById<VideoView<*>>(R.id.mVideoView).setUrl(m3u8Server.createLocalHttpUrl(intent.getStringExtra("download_url")))
                            findViewById<VideoView<*>>(R.id.mVideoView).start()
                            // This is a one-shot timer: it is disposed right after start so the
                            // url is not set again each second.
                            if (subscribe != null) subscribe!!.dispose()
                        }
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(t: Throwable) {
                        if (subscribe != null) subscribe!!.dispose()
                    }
                })
    }
}
