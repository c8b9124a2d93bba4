package com.mobile.ftfx_xatrjych.presenter.view

import com.mobile.base.data.net.NullableResult
import com.mobile.base.presenter.view.BaseView
import com.mobile.ftfx_xatrjych.data.bean.AdInfoBean
import com.mobile.ftfx_xatrjych.data.bean.VideoDetailBean
import com.mobile.ftfx_xatrjych.data.bean.VideoGJBean
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean

interface VideoDetailView : BaseView {
    fun onGetVideoDetailResult(result: NullableResult<VideoDetailBean>)

    /** The play-url tools; null when they could not be had. */
    fun onGetGJs(result: NullableResult<List<VideoGJBean>>?)

    /** Guess-you-like. */
    fun onGetVideosResult(result: NullableResult<VideoListBean>)

    /** The detail page's ad (ads type 1). */
    fun onGetVideoDetailAdsResult(result: NullableResult<List<AdInfoBean>>)

    /** The player's pause ad and its pre-roll ad (both ads type 3). */
    fun onGetVideoStopAdsResult(result: NullableResult<List<AdInfoBean>>)
    /**
     * Gets the same list as onGetVideoStopAdsResult.
     */
    fun onGetVideoFmAdsResult(result: NullableResult<List<AdInfoBean>>)

    /**
     * Answers to collectVideo and unCollectVideo for the signed-in account.
     */
    fun onCollectVideoResult(result: NullableResult<Any>)
    fun onUnCollectVideoResult(result: NullableResult<Any>)
    fun ongetFeedBack(result: NullableResult<Any>)
}
