/*
 * Sends the detail-page requests, each passing its reply to a VideoDetailView callback. The
 * collect, uncollect and feedback calls carry the signed-in account's token.
 */
package com.mobile.ftfx_xatrjych.presenter

import com.mobile.base.data.net.NullableResult
import com.mobile.base.presenter.BasePresenter
import com.mobile.base.rx.BaseSubscriber
import com.mobile.ftfx_xatrjych.data.api.VideoApi
import com.mobile.ftfx_xatrjych.data.api.execute
import com.mobile.ftfx_xatrjych.data.bean.VideoGJBean
import com.mobile.ftfx_xatrjych.presenter.view.VideoDetailView
import com.mobile.ftfx_xatrjych.utils.UserPrefsUtils
import okhttp3.RequestBody
import javax.inject.Inject

class VideoDetailPresenter @Inject constructor() : BasePresenter<VideoDetailView>() {
    @Inject
    lateinit var videoApi: VideoApi

    /** The detail, and the play-url tools the page waits for as well. */
    fun getVideoDetail(id: String) {
        // The two requests are sent together, and their replies can arrive in either order.
        videoApi.getVideoDetail(id).execute(mView) { mView.onGetVideoDetailResult(it) }
        videoApi.getVideoTools().execute(object : BaseSubscriber<NullableResult<List<VideoGJBean>>>(mView) {
            override fun onNext(t: NullableResult<List<VideoGJBean>>) = mView.onGetGJs(t)
            // A failure still calls onGetGJs, with null, so the page is not left waiting for the
            // tools.
            override fun onError(e: Throwable) = mView.onGetGJs(null)
        })
    }

    /** type 1: the detail page's ad; 3: the player's pause and pre-roll ads. */
    fun getAds(type: Int) = videoApi.getAds(mapOf("t" to type)).execute(mView) {
        // Any type other than 1 delivers the same list to both the pause-ad and the pre-roll
        // callbacks.
        if (type == 1) {
            mView.onGetVideoDetailAdsResult(it)
        } else {
            mView.onGetVideoStopAdsResult(it)
            mView.onGetVideoFmAdsResult(it)
        }
    }

    fun guessLikeVideos(body: RequestBody) = videoApi.guessLikeVideos(body).execute(mView) { mView.onGetVideosResult(it) }

    fun collectVideo(id: String, body: RequestBody) =
        videoApi.collectVideo(id, UserPrefsUtils.getLoginInfo().token, body).execute(mView) { mView.onCollectVideoResult(it) }

    fun unCollectVideo(id: String, body: RequestBody) =
        videoApi.unCollectVideo(id, UserPrefsUtils.getLoginInfo().token, body).execute(mView) { mView.onUnCollectVideoResult(it) }

    /**
     * The reply is ignored; only the request matters.
     */
    fun sendPlusTop(body: RequestBody) = videoApi.sendPlusTop(body).execute(mView) {}

    /**
     * As with sendPlusTop, the reply is ignored.
     */
    fun sendRating(body: RequestBody) = videoApi.sendRating(body).execute(mView) {}

    fun sendFeedback(body: RequestBody) =
        videoApi.sendFeedback(UserPrefsUtils.getLoginInfo().token, body).execute(mView) { mView.ongetFeedBack(it) }
}
