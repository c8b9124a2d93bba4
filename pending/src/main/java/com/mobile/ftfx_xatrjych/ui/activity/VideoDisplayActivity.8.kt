package com.mobile.ftfx_xatrjych.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dueeeke.videoplayer.player.VideoView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.ftfx_xatrjych.dao.entity.VideoHistoryEntity
import com.mobile.ftfx_xatrjych.dao.entity.VideoHistoryEntity_
import com.mobile.ftfx_xatrjych.data.bean.adversModule
import com.mobile.ftfx_xatrjych.data.bean.channelBean
import com.mobile.ftfx_xatrjych.enity.VideoConfigEntityV2
import com.mobile.ftfx_xatrjych.m3u8download.EncryptM3U8Server
import com.mobile.ftfx_xatrjych.presenter.VideoDetailPresenter
import com.mobile.ftfx_xatrjych.presenter.view.VideoDetailView
import com.mobile.ftfx_xatrjych.ui.adapter.EpisodesItemAdapter
import com.mobile.ftfx_xatrjych.ui.adapter.MovieV1Adapter
import com.mobile.ftfx_xatrjych.ui.dialog.EpisodesChooseDialog
import com.mobile.ftfx_xatrjych.ui.dialog.EpisodesChooseV2Dialog
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.mobile.ftfx_xatrjych.view.component.CustomController
import com.mobile.ftfx_xatrjych.view.component.ProjectionScreenTvView
import com.wy.ftfx_xatrjych.R
import com.zj.zjsdk.ad.ZjBannerAdListener
import io.objectbox.Box
import java.util.Date

class VideoDisplayActivity : BaseMvpActivity<VideoDetailPresenter>(), VideoDetailView,
    ZjBannerAdListener {

    private val m3u8Server = EncryptM3U8Server()
    private var videoType = "c"
    private var videoTitle = ""
    private var videoExeType = ""
    private var videoActor = ""
    private var videoCover = ""
    private var mCurrEpisodes = 1
    var mCurrentUrl = ""
    private var videoId: Long = 0
    private lateinit var videoHistoryBox: Box<VideoHistoryEntity>
    private var pName = ""
    private lateinit var controller: CustomController
    lateinit var episodesItemAdapter: EpisodesItemAdapter
    var dialogs: EpisodesChooseDialog? = null
    lateinit var recyclerViewHeader: View
    private var splashTime: Long = 0
    private val hashLoadsMap = HashMap<String, channelBean>()
    private val hashLoadsBannerMap = HashMap<String, adversModule>()
    private var isLebo = false
    private var gridHang = 1
    private var rows = 10
    private var isVideoTv: Boolean = false
    private var projectionScreenTvView: ProjectionScreenTvView? = null


    /**
     * 根据不同条件添加播放历史
     *
     * 如果该视频之前没有播放过，则在历史中添加改视频播放记录，否则更新改视频播放的进度和时间
     */
    private fun addWatchHistory() {
        // History is written only when the intent carries no "position" extra; any value other
        // than -1 skips recording entirely.
        if (intent.getIntExtra("position",-1) != -1) return
        // One history row per videoId: an existing row is updated in place, otherwise a new one is
        // inserted, so replaying a video never duplicates it.
        val videoQuery = videoHistoryBox.query().equal(VideoHistoryEntity_.videoId, videoId).build()
        val videoHistory = videoQuery.findFirst()
        if (videoHistory != null) {
            videoHistory.name = videoTitle
            videoHistory.type = videoType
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
            // The leading 0 is the entity id passed to ObjectBox put, which treats 0 as a new
            // object and assigns an id.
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
            // splashTime is stamped in onStop, so this measures how long the activity was stopped;
            // 15000 ms means more than 15 seconds away re-shows the splash screen.
            if (System.currentTimeMillis() - splashTime > 15000) {
                val mGSon = Gson()
                val ltChannels = JsonReaderUtils.getInstance().stringForKey("channels")
                // An empty string or the literal "[]" means no channels are configured, so no
                // splash ad is considered.
                if (!TextUtils.isEmpty(ltChannels) && ltChannels != "[]") {
                    val datas = mGSon.fromJson<List<channelBean>>(ltChannels, object : TypeToken<List<channelBean?>?>() {}.type)
                    if (datas != null && datas.isNotEmpty()) {
                        for (i in datas.indices) {
                            val bean = datas[i]
                            // Only channels named "SDK4" and "SDK5" are read, and of their advers
                            // only entries with adkey "WELCOME"; if several match, the last one
                            // wins.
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

                // The splash screen opens only if at least one WELCOME entry was found; the maps
                // are never cleared here, so an entry found on an earlier resume still counts.
                if (hashLoadsBannerMap["SDK4WELCOME"] != null || hashLoadsBannerMap["SDK5WELCOME"] != null) {
                    // The foreground flag is set before starting the splash so the next resume of
                    // this activity is not treated as a return from the background.
                    setCurrentRunningForeground(true)
                    startActivity(Intent(this, SplashV2Activity::class.java))
                }
            }
        }

        // Playback resumes only when the VIP tip is hidden, and, when a projection view exists,
        // only while that view is not shown.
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


        // decrypt on resume pairs with encrypt in onPause, so the m3u8 server state is decrypted
        // only while this screen is in front.
        m3u8Server.decrypt()
        // isVideoTv suppresses only the single resume that follows it and is reset here every
        // time.
        isVideoTv = false
    }

    override fun onStop() {
        super.onStop()
        splashTime = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        if (findViewById<VideoView>(R.id.mVideoView) != null) findViewById<VideoView>(R.id.mVideoView).pause()
        m3u8Server.encrypt()
    }

    override fun onBackPressed() {
        // The player gets the back press first; the activity finishes only when there is no player
        // or it did not consume the event.
        if (findViewById<VideoView>(R.id.mVideoView) == null || !findViewById<VideoView>(R.id.mVideoView).onBackPressed()) {
            super.onBackPressed()
        }
    }

    lateinit var mAdapter: MovieV1Adapter
    /**
     * 初始化RecyclerView
     */
    private fun initRecycler() {
        //猜你喜欢
        mAdapter = MovieV1Adapter(R.layout.item_long_movie_child_layout, videoType)
        mAdapter.flag = true
        // The "videocfg" map is converted to JSON and parsed again to get a typed
        // VideoConfigEntityV2.
        val guess_cfg = JsonReaderUtils.getInstance().mapForKey("videocfg")
        val mGSon = Gson()
        val videoConfigEntityV2 =
            mGSon.fromJson<VideoConfigEntityV2>(mGSon.toJson(guess_cfg), VideoConfigEntityV2::class.java)
        if (videoConfigEntityV2 != null) {
            if (videoConfigEntityV2.lebo != null && (!TextUtils.isEmpty(videoConfigEntityV2.lebo?.androidAppid) && !TextUtils.isEmpty(videoConfigEntityV2.lebo?.androidAppsecret))) {
                isLebo = true
                findViewById<ImageView>(R.id.iv_lecast).visibility = View.VISIBLE
            }
        }
        // The lecast icon is shown regardless of the lebo check above; isLebo alone records
        // whether appid and secret were both present.
        findViewById<ImageView>(R.id.iv_lecast).visibility = View.VISIBLE
        if (videoConfigEntityV2 != null) {
            // guessStyle takes priority over defaultStyle; with neither, the list is one column at
            // a 16:9 ratio (1.7777778 = 16 / 9).
            if (videoConfigEntityV2.guessStyle != null) {
                if (videoConfigEntityV2.guessStyle?.cells != 0) {
                    // A cells value of 0 leaves gridHang at its previous value, 1 by default.
                    gridHang = videoConfigEntityV2.guessStyle!!.cells
                }
                if (videoConfigEntityV2.guessStyle!!.cells != 0 &&videoConfigEntityV2.guessStyle!!.rows != 0){
                    // rows holds the total item count, not a row count: for example cells 2 and
                    // rows 5 give 10, and it stays 10 unless both values are non-zero.
                    rows = videoConfigEntityV2.guessStyle!!.cells * videoConfigEntityV2.guessStyle!!.rows
                }
                findViewById<RecyclerView>(R.id.rvLikeVideo).layoutManager =
                    GridLayoutManager(this, if (gridHang == 0) 1 else gridHang)
                // The adapter gets the raw cells value even when it is 0, while the layout manager
                // falls back to one column.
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
        // The header is added after the adapter is attached, so header views sit ahead of data
        // items in the adapter.
        mAdapter.addHeaderView(recyclerViewHeader)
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
        // The dialog is stored in dialogs so it can be reached later; each call builds a new one
        // and replaces the reference.
        dialogs = EpisodesChooseDialog(this, episodesItemAdapter, pName)
        dialogs!!.show()
    }

    fun showEpisodesv2Dialog(){
        // The v2 dialog is not kept in a field, so it cannot be reached from elsewhere once shown.
        val episodesChooseV2Dialog = EpisodesChooseV2Dialog(this, episodesItemAdapter, pName)
        episodesChooseV2Dialog.show()
    }
}
