/*
 * Both methods send the same video-list query and hand the reply to the subscriber the caller
 * passes in, so each list on a screen keeps its own subscriber.
 */
package com.mobile.ftfx_xatrjych.presenter

import com.mobile.base.data.net.NullableResult
import com.mobile.base.presenter.BasePresenter
import com.mobile.base.rx.BaseSubscriber
import com.mobile.ftfx_xatrjych.data.api.VideoApi
import com.mobile.ftfx_xatrjych.data.api.execute
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean
import com.mobile.ftfx_xatrjych.presenter.view.VideoView
import okhttp3.RequestBody
import javax.inject.Inject

class VideoPresenter @Inject constructor() : BasePresenter<VideoView>() {
    @Inject
    lateinit var videoApi: VideoApi

    /**
     * getVideos2 is identical to this.
     */
    fun getVideos1(body: RequestBody, subscriber: BaseSubscriber<NullableResult<VideoListBean>>) =
        videoApi.getVideos(body).execute(subscriber)

    fun getVideos2(body: RequestBody, subscriber: BaseSubscriber<NullableResult<VideoListBean>>) =
        videoApi.getVideos(body).execute(subscriber)
}
