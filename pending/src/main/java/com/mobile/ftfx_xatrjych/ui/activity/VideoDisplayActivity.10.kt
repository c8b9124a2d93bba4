package com.mobile.ftfx_xatrjych.ui.activity

import android.text.Layout
import android.text.SpannableString
import android.text.StaticLayout
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.androidnetworking.AndroidNetworking
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dueeeke.videoplayer.player.VideoView
import com.google.gson.Gson
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.ftfx_xatrjych.dao.entity.VideoHistoryEntity
import com.mobile.ftfx_xatrjych.dao.entity.VideoHistoryEntity_
import com.mobile.ftfx_xatrjych.data.bean.Player
import com.mobile.ftfx_xatrjych.data.bean.VideoData
import com.mobile.ftfx_xatrjych.data.bean.VideoDetailBean
import com.mobile.ftfx_xatrjych.data.bean.adversModule
import com.mobile.ftfx_xatrjych.data.dto.GetVideoDTO
import com.mobile.ftfx_xatrjych.m3u8download.EncryptM3U8Server
import com.mobile.ftfx_xatrjych.m3u8download.M3U8Downloader
import com.mobile.ftfx_xatrjych.presenter.VideoDetailPresenter
import com.mobile.ftfx_xatrjych.presenter.view.VideoDetailView
import com.mobile.ftfx_xatrjych.ui.adapter.EpisodesItemAdapter
import com.mobile.ftfx_xatrjych.ui.adapter.VideoTabsAdapter
import com.mobile.ftfx_xatrjych.ui.adapter.VideoTagAdapter
import com.mobile.ftfx_xatrjych.ui.adapter.VideoTagV1Adapter
import com.mobile.ftfx_xatrjych.ui.dialog.EpisodesChooseDialog
import com.mobile.ftfx_xatrjych.utils.ScreenUtil
import com.mobile.ftfx_xatrjych.utils.StringUtil
import com.mobile.ftfx_xatrjych.utils.Utils
import com.wy.ftfx_xatrjych.R
import com.zj.zjsdk.ad.ZjBannerAdListener
import io.objectbox.Box
import io.objectbox.kotlin.query
import org.jetbrains.anko.startActivity

class VideoDisplayActivity : BaseMvpActivity<VideoDetailPresenter>(), VideoDetailView, ZjBannerAdListener {

    private var qtpFlag = false

    private var notElipseString: SpannableString? = null
    private var elipseString: SpannableString? = null
    private var onWatchNumber = false
    private val m3u8Server = EncryptM3U8Server()
    private var resultVideoDetailBean: VideoDetailBean? = null
    private var videoTitle = ""
    private var score = ""
    private var videoPickName = ""
    private var videoExeType = ""
    private var videoActor = ""
    private var videoDetail = ""
    private var videoId = 0L
    private var videoCover = ""
    private lateinit var videoHistoryBox: Box<VideoHistoryEntity>
    private var vipVideo:Boolean = false
    private var not_try:Boolean= false
    private var try_time:Int= 0

    lateinit var videoTagAdapter: VideoTagAdapter
    lateinit var extTypeAdapter: VideoTagAdapter
    lateinit var actorAdapter: VideoTagV1Adapter

    // Fills the header views, the source tabs and the episode list from the loaded detail and starts playback.
    private fun initVideoDetail(result: VideoDetailBean) {
        // The detail's points flag is only adopted while vipVideo is still false or not_try is
        // set, so a reload cannot clear a VIP state that was already established; the trial toast
        // only appears when try_time is above zero.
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

        val paint = recyclerViewHeader.findViewById<TextView>(R.id.tv_message).paint
        // The available width is the screen width minus 28dp, which is the value the intro is
        // measured against. It has to stay in step with the horizontal padding around tv_message,
        // or the ellipsis will fall at the wrong place.
        val width: Int =resources.displayMetrics.widthPixels - ScreenUtil.dip2px(this, 28f)

        // Line breaks and spaces are stripped before measuring, so the StaticLayout line count and
        // the slice indices both refer to this compacted text, not to the text set above.
        videoIntroduce = videoIntroduce.replace("\n", "")
        videoIntroduce = videoIntroduce.replace(" ", "")

        try {
            val staticLayout = StaticLayout(videoIntroduce, paint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false)
            if (staticLayout.lineCount > 1) {
                notElipseString = SpannableString(videoIntroduce.toString())
                // getLineStart(1) is the index of the first character on the second line, so
                // lineEnd is the last index of the first line; the collapsed text then drops two
                // more characters to make room for "...". For example, if the second line starts
                // at 40, lineEnd is 39 and the collapsed text is the first 37 characters plus
                // "...".
                val lineEnd = staticLayout.getLineStart(1) - 1
                // The slice can go out of range when the first line is very short, and any
                // exception in this block falls back to showing the whole text without a toggle.
                elipseString = SpannableString(videoIntroduce.substring(0, lineEnd - 2).toString() + "...")
                recyclerViewHeader.findViewById<ImageView>(R.id.iv_produce).setBackgroundResource(R.mipmap.iv_zhankai)
                recyclerViewHeader.findViewById<TextView>(R.id.tv_message).setText(elipseString)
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

                // isSelected marks the collapsed state: true means the short text is showing, so
                // the next tap expands it. Both tv_produce and iv_produce toggle the same flag,
                // which keeps them in sync.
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
        // Each optional row (tags, types and actors) is hidden when its list is empty or its first
        // entry is blank. Note that the actor row checks director[0] instead of an actor entry.
        if (result.tags!=null&&result.tags.size>0){
            videoTagAdapter.setNewData(result.tags)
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
            recyclerViewHeader.findViewById<TextView>(R.id.tv_more).setOnClickListener(object :View.OnClickListener{
                override fun onClick(view: View?) {
                    showEpisodesv2Dialog()

                }
            })
            val linearLayoutManager1 = LinearLayoutManager(this)
            linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL)
            recyclerViewHeader.findViewById<RecyclerView>(R.id.recycler_tab).layoutManager = linearLayoutManager1
            videoTabsAdapter = VideoTabsAdapter(R.layout.item_tabs_video,result.players)
            videoTabsAdapter.setSelectPostion(0)
            recyclerViewHeader.findViewById<RecyclerView>(R.id.recycler_tab).adapter = videoTabsAdapter
            videoTabsAdapter.setOnItemClickListener(object :BaseQuickAdapter.OnItemClickListener{
                override fun onItemClick(
                        adapter: BaseQuickAdapter<Any, BaseViewHolder>?,
                        view: View?,
                        position: Int
                ) {
                    videoTabsAdapter.setSelectPostion(position)
                    pName = result.players.get(position).name
                    players.clear()
                    // When the tapped tab is the source that is already playing, the list is
                    // rebuilt and the highlight is restored at mCurrEpisodes-1. This relies on
                    // mCurrEpisodes being 1-based and within the size of that source's episode
                    // list.
                    if (selectPosition==position){
                        for (item in result.players.get(selectPosition).datas) {
                            try {
                                // Each item is round-tripped through Gson to turn the loosely
                                // typed datas entry into a VideoData. Items that fail to convert
                                // are skipped silently, so the list can end up shorter than datas.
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
                        // When a different tab is tapped, its episodes are only previewed in
                        // playersv1 and nothing is highlighted. The switch is committed through
                        // flagV1 when an episode in that tab is tapped.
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
                    episodesItemAdapter.setOnItemClickListener(object :BaseQuickAdapter.OnItemClickListener{
                        override fun onItemClick(
                                adapter: BaseQuickAdapter<Any, BaseViewHolder>?,
                                view: View?,
                                position: Int
                        ) {

                            // Requests tagged "tags" and the request for the previous play URL are
                            // cancelled first, so a late response cannot replace the episode that
                            // was just chosen.
                            AndroidNetworking.cancel("tags")
                            if (dialogs!=null){
                                dialogs!!.dismiss()
                            }
                            // A pending tab preview is committed here: selectPosition takes the
                            // previewed source, and players is replaced with playersv1 before the
                            // tapped position is looked up.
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
                                // mCurrEpisodes is 1-based (position + 1), while
                                // mCurrEpisodesSelect keeps the 0-based adapter position.
                                mCurrEpisodes = position + 1
                                mCurrEpisodesSelect = position
                                videoPickName = data.text
                                findViewById<TextView>(R.id.tv_titlev1).setText(videoTitle+" "+data.text)
                                AndroidNetworking.cancel(mCurrentUrl)
                                mCurrentUrl = (data.play_url)
                                // When either SDK4QTP or SDK5QTP is registered, and neither
                                // onJLSPV1 nor qtpFlag is set, loadQts runs instead of fetching
                                // the play URL, and the method returns without setting
                                // onWatchNumber.
                                if ((hashLoadsBannerMap.get("SDK4QTP") != null || hashLoadsBannerMap.get("SDK5QTP") != null) && !onJLSPV1 && !qtpFlag) {
                                    loadQts(false)
                                    return
                                }
                                getPlayUrl(true,false)
                                onWatchNumber = true
                                pName = result.players.get(selectPosition).name

                            }else{
                                var data = episodesItemAdapter.getData().get(position)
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
                                // qtpFlag is reset for every manual episode change, so the QTP
                                // check on the next line is always reached with qtpFlag false.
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
                recyclerViewHeader.findViewById<CheckBox>(R.id.cbLike).isChecked = false
                videoCover = result.pic
                recyclerViewHeader.findViewById<TextView>(R.id.tvActorName).text = result.actors.toString()
                // The "you may like" query is built from filters in the order tag, cate, actor,
                // and the cate filter carries an empty pvalue.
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
                if (players.size > 0 && players.get(selectPosition).play_url.length > 0) {
                    mCurrentSourceData = players.get(selectPosition)
                    mSourceData.clear()
                    mSourceData.addAll(players)
                    // Both branches pick the same URL, so isVipLine currently only affects the
                    // line label below.
                    mCurrentUrl = if (isVipLine) players.get(selectPosition).play_url else players.get(selectPosition).play_url
                    val simpleOnStateChangeListener: VideoView.SimpleOnStateChangeListener = object : VideoView.SimpleOnStateChangeListener() {
                        override fun onPlayerStateChanged(playerState: Int) {
                            Log.e("onPlayerStateChanged", playerState.toString())
                        }

                        override fun onPlayStateChanged(playState: Int) {
                            Log.e("onPlayStateChanged", playState.toString())
                            if (playState == VideoView.STATE_PLAYING) {
                                if (isLebo) {
                                    findViewById<ImageView>(R.id.iv_lecast).visibility = View.VISIBLE
                                } else {
                                    findViewById<ImageView>(R.id.iv_lecast).visibility = View.GONE
                                }
                                if (findViewById<LinearLayout>(R.id.linear_time).visibility == View.VISIBLE)
                                    findViewById<LinearLayout>(R.id.linear_time).visibility = View.GONE
                            }
                            if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
                                // mCurrEpisodes is 1-based, so when it is at least players.size
                                // the last episode has just finished and autoplay stops. Otherwise
                                // players[mCurrEpisodes] is the next episode, and the counter is
                                // advanced after it is read.
                                if (mCurrEpisodes >= players.size) {
                                    return
                                }
                                Log.e("tagafafaf", "执行")
                                // While another source's tab is only being previewed, the next
                                // episode is taken from players and the adapter's highlight, which
                                // is showing the previewed list, is left untouched.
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
                                    // After the next episode is queued, qtpFlag is cleared only
                                    // while videoData has passed and videoNumber is below 3. When
                                    // it stays true, the QTP check is skipped and playback
                                    // continues directly.
                                    getCurrentPosition()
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
                    // A position extra means the video was opened from a local download. Its
                    // play_url is looked up in players to find which episode to highlight, and the
                    // file is then played through the local M3U8 server instead of the network
                    // URL.
                    if (intent.getIntExtra("position",-1)!=-1){
                        mCurrentUrl = intent.getStringExtra("play_url")!!
                        var index = 0
                        var flag = false
                        for (case in players) {
                            // index is incremented before the comparison, so after the loop it is
                            // 1-based and index-1 is the matching item. If nothing matches, it
                            // ends at players.size and the last episode is highlighted.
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
                        // Here mCurrEpisodes is set straight from the position extra, without the
                        // +1 used for taps, so its base depends on what the caller passed.
                        mCurrEpisodes =intent.getIntExtra("position",-1)
                        findViewById<VideoView>(R.id.mVideoView).release()
                        findViewById<VideoView>(R.id.mVideoView).setUrl(m3u8Server.createLocalHttpUrl(M3U8Downloader.getInstance().getM3U8Path(intent.getStringExtra("play_url")!!)))
                        findViewById<VideoView>(R.id.mVideoView).start()

                    }else{
                        // When the video was not opened from a download, a saved history entry
                        // with the same videoId restores the episode and the resume position. That
                        // entry's episodes value is 1-based as well.
                        val query = videoHistoryBox.query {
                            equal(VideoHistoryEntity_.videoId, videoId)
                        }
                        var entity = query.findFirst()
                        if (intent.getStringExtra("play_url") != null) {
                            findViewById<VideoView>(R.id.mVideoView).setUrl(m3u8Server.createLocalHttpUrl(M3U8Downloader.getInstance().getM3U8Path(intent.getStringExtra("play_url")!!)))
                            findViewById<VideoView>(R.id.mVideoView).start()

                        }else if (entity != null ){
                            // The resume path only runs when the stored videoId matches result.id.
                            // Otherwise nothing is set up for playback in this branch.
                            if (entity!!.videoId!=null&&entity!!.videoId?.toInt() == result.id)  {
                                for (datum in episodesItemAdapter.getData()) {
                                    datum.isSelect = false
                                }
                                episodesItemAdapter.getData().get(entity!!.episodes-1).isSelect = true
                                episodesItemAdapter.notifyDataSetChanged()
                                // The stored URL is replaced with the current URL of the saved
                                // episode, so a changed source link still resumes correctly.
                                entity!!.videoUrl = episodesItemAdapter.getData().get(entity!!.episodes-1).play_url
                                findViewById<TextView>(R.id.tv_titlev1).setText("$videoTitle "+episodesItemAdapter.getData().get(entity!!.episodes-1).text)
                                videoPickName = episodesItemAdapter.getData().get(entity!!.episodes-1).text
                                mCurrEpisodes = entity!!.episodes
                                recyclerViewHeader.findViewById<RecyclerView>(R.id.episodes).scrollToPosition(mCurrEpisodes-1)
                                // A history duration of 0 means there is nothing to resume, so the
                                // resume hint is left hidden and no seek is set up.
                                if (entity!!.historyDuration!=0L){
                                    findViewById<LinearLayout>(R.id.linear_time).visibility = View.VISIBLE
                                    findViewById<TextView>(R.id.tv_time).text =transToString(entity!!.historyDuration)
                                    findViewById<VideoView>(R.id.mVideoView).skipPositionWhenPlay(entity!!.historyDuration)
                                }
                                mCurrentUrl = entity!!.videoUrl
                                if ((hashLoadsBannerMap.get("SDK4QTP") != null || hashLoadsBannerMap.get("SDK5QTP") != null) && !onJLSPV1 && !qtpFlag) {
                                    loadQts(false)
                                    return
                                }
                                setTimeLinear(entity)
                            }
                        }else{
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

    var mCurrentUrl = ""
    var mSourceData: MutableList<VideoData> = mutableListOf()
    var mCurrentSourceData = VideoData()
    // 简介
    private var videoIntroduce = ""

    private var playersSelect: List<Player> = emptyList()
    var players: MutableList<VideoData> = mutableListOf<VideoData>()
    var playersv1: MutableList<VideoData> = mutableListOf<VideoData>()
    var dialogs: EpisodesChooseDialog? = null
    private var type_id :String =""
    private var tag =""

    private var mCurrEpisodes = 1
    private var mCurrEpisodesSelect = 1
    private val filters: ArrayList<GetVideoDTO.Filter> = ArrayList()

    var isVipLine: Boolean = false

    lateinit var recyclerViewHeader: View
    lateinit var episodesItemAdapter: EpisodesItemAdapter
    lateinit var videoTabsAdapter: VideoTabsAdapter
    val hashLoadsBannerMap = HashMap<String, adversModule>()
    var pName = ""
    var selectPosition = 0
    var isLebo = false
    private var onJLSPV1 = true

}
