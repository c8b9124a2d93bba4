package com.mobile.ftfx_xatrjych.ui.activity

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import cn.hutool.json.JSONUtil
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.StringRequestListener
import com.google.gson.Gson
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.ftfx_xatrjych.data.bean.MessageEvent
import com.mobile.ftfx_xatrjych.data.bean.VideoDetailBean
import com.mobile.ftfx_xatrjych.data.bean.VideoGJBean
import com.mobile.ftfx_xatrjych.data.bean.fucModule
import com.mobile.ftfx_xatrjych.m3u8download.ACache
import com.mobile.ftfx_xatrjych.presenter.VideoDetailPresenter
import com.mobile.ftfx_xatrjych.presenter.view.VideoDetailView
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.zj.zjsdk.ad.ZjBannerAdListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import okhttp3.MediaType
import okhttp3.RequestBody

// This file shows part 15 of 17 of the VideoDisplayActivity class: the playback progress timer
// and the code that resolves the play URL and starts playback. Members declared in other parts
// that this part uses:
//   val controller: CustomController
//   val customVodControlView: CustomVodControlView
//   val try_time: Int
class VideoDisplayActivity : BaseMvpActivity<VideoDetailPresenter>(), VideoDetailView, ZjBannerAdListener {
    private var listGjs: List<VideoGJBean>? = null
    private var subscribe: Disposable? = null
    private var subscribev1: Disposable? = null

    //判断当前是否为vip视频
    private var vipVideo = false

    //是否不支持试看
    private var not_try = false
    private var isBuyVip = false //观影次数是否已用完

    //观影次数
    private var onWatchNumber = false
    private var onWatchNumberTags = false

    private var onJLSP = true
    private var resultVideoDetailBean: VideoDetailBean? = null

    //判断是否执行顶部增加播放量
    private var isAddtop = false
    var mCurrentUrl: String = ""
    private var mCurrentUrlv1: String = ""
    private var videoId: Long = 0
    private var selectPosition = 0
    private var mLoadQtp = false
    var mCurrDuration: Long = 0

    private var isBoolean = true
    private var timeDate = 300000
    private var timeDatev1 = 360000
    var headers: HashMap<String?, String?> = HashMap()
    var videoModule: VideoGJBean? = null
    var watchVideoView: LinearLayout? = null
    val mGson = Gson()

    fun getCurrentPosition() {

        if (onWatchNumber) {
            onWatchNumberTags = true
        }
        //判断是否要增加顶部播放量
        subscribev1 = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (mVideoView != null) {
                        linear_time.visibility = View.GONE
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
                            val asString = ACache.get(this@VideoDisplayActivity).getAsString(videoId.toString())
                            if (TextUtils.isEmpty(asString)) {
                                isAddtop = true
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

    fun getPlayUrl(flag: Boolean, isrefresh: Boolean): Boolean {
        mVideoView.release()
        mVideoView.pause()
        isBoolean = true
        val string_func = JsonReaderUtils.getInstance().stringForKey("func")
        if (!TextUtils.isEmpty(string_func) && string_func != "[]") {
            val module = mGson.fromJson(string_func, fucModule::class.java)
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
            val stringStringHashMap = HashMap<String, String?>()
            if (videoModule!!.apiheaders != null && videoModule!!.apiheaders.size > 0) { //添加请求头
                for (header in videoModule!!.apiheaders) {
                    if (!TextUtils.isEmpty(header.value)) {
                        stringStringHashMap[header.name] = header.value
                    }
                }
            }
            headers.clear()
            Log.e("播放url解析:", mCurrentUrl)
            mCurrentUrlv1 = mCurrentUrl
            AndroidNetworking.get(videoModule!!.url + mCurrentUrl
            ).addHeaders(stringStringHashMap)
                    .setTag(mCurrentUrl)
                    .build()
                    .getAsString(object : StringRequestListener {
                        override fun onResponse(response: String) {
                            Log.e("AndroidNetworking", response)
                            try {
                                val parse = JSONUtil.parse(response)
                                val byPath = JSONUtil.getByPath(parse, "$." + videoModule!!.play_prop)
                                if (byPath != null && !TextUtils.isEmpty(byPath as String?)) {
                                    mCurrentUrl = byPath as String
                                } else {
                                    getPlayUrl(false, true)
                                    return
                                }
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
                                if (flag && mCurrDuration != 0L)
                                    mVideoView.seekTo(mCurrDuration)
                                mVideoView.start()
                                onWatchNumber = true
                                getCurrentPosition()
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

                        override fun onError(anError: ANError) {
                            getPlayUrl(false, true)
                        }
                    })


        } else {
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
}
