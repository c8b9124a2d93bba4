/*
 * Callbacks a presenter calls on a video screen with the results of its requests: two video-list
 * loads, banners and ads, each wrapped in a NullableResult. refresh has an empty default body, so
 * an implementer overrides it only when it needs one.
 */
package com.mobile.ftfx_xatrjych.presenter.view;

import com.mobile.base.data.net.NullableResult;
import com.mobile.base.presenter.view.BaseView;
import com.mobile.ftfx_xatrjych.data.bean.AdInfoBean;
import com.mobile.ftfx_xatrjych.data.bean.BannerBean;
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean;

import java.util.List;

/** Java, as its implementers override onGetAdsResult with List and with MutableList. */
public interface VideoView extends BaseView {
    void onGetVideosResult(NullableResult<VideoListBean> result);

    void onGetVideosResult2(NullableResult<VideoListBean> result);

    void onGetBannersResult(NullableResult<BannerBean> result);

    void onGetAdsResult(NullableResult<List<AdInfoBean>> result);

    default void refresh() {
    }
}
