package com.mobile.ftfx_xatrjych.presenter.view

import com.mobile.base.data.net.NullableResult
import com.mobile.base.presenter.view.BaseView
import com.mobile.ftfx_xatrjych.data.bean.AdInfoBean
import com.mobile.ftfx_xatrjych.data.bean.AppVersionBean
import com.mobile.ftfx_xatrjych.data.bean.LoginInfoBean

/**
 * SplashPresenter calls showRight, then getAppConfigResult with the reply, when a line answers,
 * and showError when none answers. The other callbacks receive the preregister, version and ad
 * replies and the APK download's progress, finish or error.
 */
interface SplashView : BaseView {
    /** A config line answered. */
    fun showRight()

    /** No config line answered. */
    fun showError(info: String)

    fun getAppConfigResult(t: NullableResult<Any>)
    fun getAppConfigResult(t: String)
    fun getAppSeeting(all: String)
    fun onPreregiterResult(result: NullableResult<LoginInfoBean>)
    fun onGetAppVersionResult(result: NullableResult<AppVersionBean>)
    fun onGetAdsResult(result: NullableResult<List<AdInfoBean>>)

    /** Percent of the APK downloaded. */
    fun onDownloadProgress(progress: Int)
    /**
     * Called from AppUpdater's onError.
     */
    fun onDownloadErr()
    fun onDownloadFinish(path: String)
}
