/*
 * Both requests hand their replies on: one to the view's getPageByIdResult, the other to a
 * subscriber the caller passes in. Generics are erased, so the cast in getTVpalyData does not
 * check the subscriber's type; a subscriber of another type fails only when it handles the reply.
 */
package com.mobile.ftfx_xatrjych.presenter

import com.mobile.base.data.net.NullableResult
import com.mobile.base.presenter.BasePresenter
import com.mobile.base.rx.BaseSubscriber
import com.mobile.ftfx_xatrjych.data.api.VideoApi
import com.mobile.ftfx_xatrjych.data.api.execute
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean
import com.mobile.ftfx_xatrjych.presenter.view.TVplayView
import okhttp3.RequestBody
import javax.inject.Inject

class TVplayPresenter @Inject constructor() : BasePresenter<TVplayView>() {
    @Inject
    lateinit var videoApi: VideoApi

    /**
     * id selects the page whose components the view gets.
     */
    fun getPageById(id: String) = videoApi.getPage(id).execute(mView) { mView.getPageByIdResult(it) }

    /** The videos of a page component's query; the subscriber gets a NullableResult<VideoListBean>. */
    @Suppress("UNCHECKED_CAST")
    fun getTVpalyData(body: RequestBody, subscriber: BaseSubscriber<*>) =
        videoApi.getVideos(body).execute(subscriber as BaseSubscriber<NullableResult<VideoListBean>>)
}
