/*
 * getAppConfig tries the configured lines one at a time and makes the first one that answers the
 * server line. The other requests hand their replies to the matching SplashView callbacks.
 * downloadApk reports AppUpdater's progress, finish and error to the view.
 */
package com.mobile.ftfx_xatrjych.presenter

import com.king.app.updater.AppUpdater
import com.king.app.updater.callback.UpdateCallback
import com.mobile.base.common.BaseApplication
import com.mobile.base.data.net.NullableResult
import com.mobile.base.presenter.BasePresenter
import com.mobile.base.rx.BaseSubscriber
import com.mobile.ftfx_xatrjych.constans.AppConstant
import com.mobile.ftfx_xatrjych.data.api.VideoApi
import com.mobile.ftfx_xatrjych.data.api.execute
import com.mobile.ftfx_xatrjych.presenter.view.SplashView
import okhttp3.RequestBody
import java.io.File
import javax.inject.Inject

class SplashPresenter @Inject constructor() : BasePresenter<SplashView>() {
    @Inject
    lateinit var videoApi: VideoApi

    /** Asks the config lines in turn, from index on; the first that answers becomes the server line. */
    fun getAppConfig(index: Int, urls: List<String>) {
        // Once every line has failed, the view gets an error message and no more requests are
        // sent.
        if (index >= urls.size) {
            mView.showError("线路连接失败，请检查网络后重试")
            return
        }
        val line = urls[index].trim().trimEnd('/') + "/"
        videoApi.getAppConfig(line + "app/config").execute(object : BaseSubscriber<NullableResult<Any>>(mView) {
            override fun onNext(t: NullableResult<Any>) {
                // VideoModule's interceptor reads configAddress for each later call, so this is
                // set before the view callbacks, and calls made from them go to this line.
                AppConstant.configAddress = line
                mView.showRight()
                mView.getAppConfigResult(t)
            }

            // Any error, of network or reply, moves on to the next line, with one recursive call
            // per failed line.
            override fun onError(e: Throwable) = getAppConfig(index + 1, urls)
        })
    }

    fun preregister(body: RequestBody) = videoApi.preregister(body).execute(mView) { mView.onPreregiterResult(it) }

    fun getAppVersion(platform: String) = videoApi.getAppVersion(platform).execute(mView) { mView.onGetAppVersionResult(it) }

    fun getAds(params: Map<String, Any?>) = videoApi.getAds(params).execute(mView) { mView.onGetAdsResult(it) }

    /** Downloads the new version's APK (AppVersionBean.url) into the app's Download folder. */
    fun downloadApk(url: String) {
        AppUpdater(BaseApplication.getContext()!!, url).setUpdateCallback(object : UpdateCallback {
            override fun onDownloading(isDownloading: Boolean) {}
            override fun onStart(url: String) {}
            override fun onProgress(progress: Long, total: Long, isChange: Boolean) {
                // The total > 0 check avoids dividing by zero when the size is unknown; the Long
                // math gives 512 of 2048 as 25.
                if (total > 0) mView.onDownloadProgress((progress * 100 / total).toInt())
            }

            override fun onFinish(file: File) = mView.onDownloadFinish(file.path)
            override fun onError(e: Exception) = mView.onDownloadErr()
            override fun onCancel() {}
        }).start()
    }
}
