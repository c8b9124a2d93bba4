package com.mobile.ftfx_xatrjych.ui.activity

import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.dueeeke.videoplayer.player.VideoView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.mobile.base.ext.CommonExtKt
import com.mobile.base.ext.onClick
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.ftfx_xatrjych.dao.ObjectBox
import com.mobile.ftfx_xatrjych.dao.entity.VideoHistoryEntity
import com.mobile.ftfx_xatrjych.dao.entity.VideoHistoryEntity_
import com.mobile.ftfx_xatrjych.data.bean.SettingMdule
import com.mobile.ftfx_xatrjych.data.bean.adversModule
import com.mobile.ftfx_xatrjych.data.bean.channelBean
import com.mobile.ftfx_xatrjych.m3u8download.ACache
import com.mobile.ftfx_xatrjych.presenter.VideoDetailPresenter
import com.mobile.ftfx_xatrjych.presenter.view.VideoDetailView
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.wy.ftfx_xatrjych.R
import com.zj.zjsdk.ad.ZjBannerAdListener
import io.objectbox.Box
import io.objectbox.android.AndroidScheduler
import io.objectbox.query.Query
import io.objectbox.query.QueryBuilder
import io.objectbox.reactive.DataObserver
import java.util.Random
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.startActivity

class VideoDisplayActivity : BaseMvpActivity<VideoDetailPresenter>(), VideoDetailView, ZjBannerAdListener {
    //视频试看时长
    var try_time=0
    //是否需要购买
    private var vipVideo=false
    //t免费看,vip视频
    private var not_try=false
    //切换视频试看次数
    var videoNumber=0
    //视频加载次数时间
    var videoData=0L
    //全局是否购买vip
    private var isBuyVip=false
    //试看计时
    private   var subscribe: io.reactivex.disposables.Disposable?=null
    private lateinit var videoHistoryBox: Box<VideoHistoryEntity>
    private lateinit var videoHistoryQuery: Query<VideoHistoryEntity>
    //视频播放内容id
    var videoId=0L

    var watchVideoView:LinearLayout?=null

    lateinit var recyclerViewHeader: View

    val hashLoadsMap= HashMap<String,channelBean>()
    val hashLoadsBannerMap= HashMap<String,adversModule>()

    var videoType="c"
    var onZjAdLoaded=true //zj_ad 是否加载中 true：空闲
    var onJLSP=true //上拉视频 是否加载中 true：空闲
    var onJLSPV1=true //上拉视频 是否加载中 true：空闲
    private val mGson= Gson()
    override fun createPresenter(): VideoDetailPresenter? = VideoDetailPresenter()

    override fun initView() {

        //获取本地配置的试看时间需不需要买vip本地缓存
        val string=ACache.get(this).getAsString("AppConfig")
        val mdule=mGson.fromJson(string, SettingMdule::class.java)
        if(mdule!=null&&mdule.videocfg!=null){
            vipVideo=mdule.videocfg.isVip
            not_try=mdule.videocfg.isNot_try
            try_time=mdule.videocfg.try_time.toInt()
            // The trial toast appears only for a VIP video that still allows a trial with a
            // positive length. try_time is shown as minutes, so 3 reads as a three-minute trial.
            if(vipVideo&&!not_try&&try_time>0){
                ToastUtils.showShort("当前视频试看"+try_time+"分钟")
            }
        }
        if(ACache.get(this).getAsJSONObject("VideoNumber")!=null){

            // The stored counters are read back and the same object is written again unchanged, so
            // videoNumber and videoData carry over between openings.
            val tokenJSON=ACache.get(this).getAsJSONObject("VideoNumber")
            videoNumber=tokenJSON.getInt("videoNumber")
            videoData=tokenJSON.getLong("videoData")
            ACache.get(this).put("VideoNumber",tokenJSON)
        }
        watchVideoView =findViewById<LinearLayout>(R.id.watachView)
        //注册EventBus
        if (!EventBus.getDefault().isRegistered(this)){//加此判断，防止重复注册报错
            // onMessageEvent is sticky, so a pending "switch_video" event can arrive here, before
            // videoId is read from the intent below. The intent value then overwrites the videoId
            // that event set.
            EventBus.getDefault().register(this)
        }
        findViewById<ImageView>(R.id.iv_top_back).onClick {
            finish()
        }
        ImmersionBar.with(this).statusBarDarkFont(false).init()

        //接收传递过来的视频Id
        videoType=intent.extras?.getString("VIDEO_TYPE")?:"c"
        // If extras are missing or hold no VIDEO_ID, this gives 0. The next line retries with
        // getLongExtra, and 0 stays the "no id" value.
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
        videoHistoryBox = ObjectBox.boxStore.boxFor(VideoHistoryEntity::class.java)
        val builder: QueryBuilder<VideoHistoryEntity> = videoHistoryBox.query()
        builder.order(VideoHistoryEntity_.date)
        videoHistoryQuery = builder.build()
        // The observer runs on the main thread and currently ignores the list. The query is
        // ordered by date and is closed in onDestroy, which needs this initialisation to have run
        // first.
        videoHistoryQuery.subscribe().on(AndroidScheduler.mainThread()).observer(object:DataObserver<MutableList<VideoHistoryEntity>>{
            override fun onData(it: MutableList<VideoHistoryEntity>) {
            }
        })

        // Any parse failure is swallowed. Whatever entries were stored before it stay in the maps,
        // and flags not yet reached keep their defaults, so ad setup is partial rather than fatal.
        try {
            val channelJson = JsonReaderUtils.getInstance().stringForKey("channels")
            if (!TextUtils.isEmpty(channelJson)) {
                val channels = Gson().fromJson<ArrayList<channelBean>>(channelJson
                    , object : TypeToken<ArrayList<channelBean>>() {

                }.type)
                if (channels != null && channels.size > 0) {
                    for (bean in channels) {
                        if (bean.name == "duoyou") {
                            hashLoadsMap["duoyou"] = bean
                            findViewById<ImageView>(R.id.iv_banner).visibility = View.VISIBLE
                            //进入详情
                            findViewById<ImageView>(R.id.iv_banner).setOnClickListener {
                                val map = hashLoadsMap["duoyou"]!!
                                val map2 = hashLoadsMap["duoyou"]!!
                                startActivity<WebViewActivity>("app_key" to map.app_key, "media_id" to map2.media_id)
                            }
                        }
                        if (bean.name == "SDK4") {
                            hashLoadsMap["SDK4"] = bean
                            if (bean.advers != null && bean.advers.size > 0) {
                                for (adsBean in bean.advers!!) {
                                    if (adsBean.adkey == "BANNER") {
                                        hashLoadsBannerMap["SDK4BANNER"] = adsBean
                                    }
                                    if (adsBean.adkey == "QTP") {
                                        hashLoadsBannerMap["SDK4QTP"] = adsBean
                                        // An SDK4 or SDK5 "QTP" entry marks onJLSPV1 as busy
                                        // (false), with true meaning idle.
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
                                        // SDK4's rewarded entry is loaded right away with false,
                                        // while the button below loads it with true.
                                        onJLSP=false
                                        loadJLSPAd(adsBean.adid, false)
                                    }
                                }
                            }
                        }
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
                                        // SDK5's rewarded entry marks both its own slot and the zj
                                        // ad as busy. It is not preloaded here; loadJLSPV1 is
                                        // called on the button click.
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
        // nextInt(4) gives 0 to 3, so each of the four local banners is equally likely. getAds may
        // later replace the image with a network one.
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
        if (hashLoadsMap["duoyou"] != null) {
            recyclerViewHeader.findViewById<ImageView>(R.id.iv_banner).findViewById<ImageView>(R.id.iv_banner).visibility = View.VISIBLE
            //进入详情
            recyclerViewHeader.findViewById<ImageView>(R.id.iv_banner).findViewById<ImageView>(R.id.iv_banner).setOnClickListener {
                val duoyou = hashLoadsMap["duoyou"]!!
                startActivity<WebViewActivity>("app_key" to duoyou.app_key ,"media_id" to hashLoadsMap["duoyou"]!!.media_id)
            }
        }
        // The buy-VIP button appears only when at least one rewarded ("JLSP") entry exists.
        // Otherwise there is nothing for it to load.
        if(hashLoadsBannerMap["SDK4JLSP"]==null&&hashLoadsBannerMap["SDK5JLSP"]==null){
            recyclerViewHeader.findViewById<LinearLayout>(R.id.btnBuyVip).visibility=View.GONE
        }else{
            recyclerViewHeader.findViewById<LinearLayout>(R.id.btnBuyVip).visibility=View.VISIBLE
            recyclerViewHeader.findViewById<LinearLayout>(R.id.btnBuyVip).setOnClickListener {
                // isBuyVip is set only when playback was actually running. The controller
                // visibility listener uses that flag to restart playback once the ad flow returns.
                if(findViewById<VideoView<*>>(R.id.mVideoView)!!.isInPlaybackState){
                    findViewById<VideoView<*>>(R.id.mVideoView).pause()
                    isBuyVip=true
                }
                watchVideoView!!.visibility=View.GONE
                // When both SDKs are configured, the one with the lower sort_order is tried first.
                // If its JLSP entry is missing, the other SDK's entry is used. When sort_order
                // values are equal, SDK5 goes first.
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

    override fun onError(throwable: Throwable?) {
        //loading失败方法
        if(throwable is HttpException){
            val httpException: HttpException =throwable as HttpException
            val msg=CommonExtKt.getJSONObject(httpException)
            // Only this exact server message closes the screen. Other HTTP errors and non-HTTP
            // errors leave it open.
            if(msg=="没有正在播放的视频"){
                finish()
            }
        }
    }

    override fun onLogin(t: BasePageModel<UserInfoModel>?) {

    }

    override fun onPayXunHuan(info: WXPayInfo?) {
    }

    override fun onSwitchVideo(t: BasePageModel<TaskCommitModel>?) {

    }

    override fun showLoadingEmpty() {

    }

    private fun getAds() {
        WanHelpful.getAds(this,object:SampleListener<List<String>>(){
            override fun onResult(result: List<String>) {
                // An empty list leaves the random local banner in place.
                result?.let {
                    val random= Random()
                    //随机取一张
                    if(it.size>0){
                        // The index falls in 0 to size-1, so size 3 picks 0, 1 or 2.
                        val index=random.nextInt(it.size)
                        Glide.with(this@VideoDisplayActivity).load(it.get(index)).into(recyclerViewHeader.findViewById(R.id.iv_banner))
                    }
                }
            }

        })
    }

    private fun initVideoView() {
        mVideoView?.setUrl(null) //设置视频地址

        val controller = StandardVideoController(this)
        controller.setEnableInGesture(true)

        mVideoView.setVideoController(controller) //设置控制器
        // The 9/16 ratio, the 16:9 scale and the top anchor together pin the player to the top of
        // the screen.
        mVideoView!!.screenAspectRatio = 9f / 16f
        mVideoView!!.setScreenScale(VideoView.SCREEN_SCALE_16_9);
        mVideoView!!.setScreenAnchor(Gravity.TOP);
        controller.setLockCanChange(false);
        controller.setMediaPlayer(mVideoView!!.mediaPlayer);
        mVideoView.addOnStateChangeListener(object:StateChangeAdapter(){
            override fun onPlayStateChanged(playState: Int) {
                if(playState==5){
                    mVideoView!!.isShowWidowVideo=true
                }else{
                    mVideoView!!.isShowWidowVideo=false
                }
            }
        })
        controller.addOnVisibilityChangeListener(object : ControlWrapper.OnVisibilityChangeListener {
            override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {
                if(isVisible){
                    // Playback restarts only after a pause made by the buy-VIP button. The flag is
                    // cleared so later visibility changes don't restart a video the user paused.
                    if(isBuyVip){
                        //继续播放
                        if(!mVideoView.isPlaying){
                            mVideoView.start()
                        }
                        isBuyVip=false
                    }
                }
            }
        })
    }
    /**
     * The trial overlay is visible only for a VIP video that allows a trial. A free video or a
     * no-trial video hides it.
     */
    fun refreshVipStatus(){
        if(not_try==false&&vipVideo){
            watchVideoView!!.visibility=View.VISIBLE
        }else{
            watchVideoView!!.visibility=View.GONE
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessage) {
        // A switch always resets the type to "c" before requesting details for the new id.
        if("switch_video" == event.action){
            //切换视频
            videoType="c"
            videoId= event.aId
            //加载视频
            mPresenter?.getVideoDetailInfo(userId, videoId)
        }
    }
    /**
     * The player is paused before the framework pause so it stops as the screen leaves the
     * foreground.
     */
    public override fun onPause() {
        //播放器暂停
        mVideoView?.pause()
        super.onPause()
    }
    /**
     * The player resumes on return and picks up where onPause stopped it.
     */
    public override fun onResume() {
        //播放器返回后播放视频
        mVideoView?.resume()
        super.onResume()
    }
    public override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // Disposing the trial timer stops its callbacks from touching views after destruction.
        subscribe?.dispose()
        videoHistoryQuery.close()
        mVideoView.release()
        super.onDestroy()
    }

    override fun onZjAdLoadBanner() {

    }

    /**
     * A failed banner clears the ad flag on the player and shows the video area again, the same as
     * closing the ad, but does not restart playback.
     */
    override fun onZjAdFailedBanner(p0: String?) {
        L.v("广告5失败=${p0}")
        mVideoView.setIsOnAD(false)
        rlVideoDisplayParent?.visibility=View.VISIBLE
    }

    override fun onZjAdClickBanner() {
        L.v("广告5点击事件")

    }

    /**
     * Closing the ad clears the ad flag, shows the video area and restarts playback only if it is
     * not already playing.
     */
    override fun onZjAdCloseBanner() {
        //关闭广告 继续播放视频

        mVideoView.setIsOnAD(false)
        rlVideoDisplayParent?.visibility=View.VISIBLE
        if(!mVideoView.isPlaying){
            mVideoView.start()
        }
    }

    override fun onZjAdShowBanner() {

    }

    override fun onZjAdDisplayBanner() {
    }
}
