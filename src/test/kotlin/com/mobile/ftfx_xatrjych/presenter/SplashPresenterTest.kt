/*
 * Runs SplashPresenter against StandInServer through a Recorder view. The config call walks a list
 * of lines until one answers and makes that line the API address; ads, preregistration, the
 * version check and the APK download are then checked through the view callbacks they produce.
 * Each await takes the named callback out of the record, so a later await for the same name waits
 * for a new call.
 */
package com.mobile.ftfx_xatrjych.presenter

import com.mobile.base.common.BaseApplication
import com.mobile.base.data.net.NullableResult
import com.mobile.ftfx_xatrjych.constans.AppConstant
import com.mobile.ftfx_xatrjych.data.bean.AppVersionBean
import com.mobile.ftfx_xatrjych.data.bean.LoginInfoBean
import com.mobile.ftfx_xatrjych.injection.module.VideoModule
import com.mobile.ftfx_xatrjych.presenter.view.SplashView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.StandInServer
import java.io.File
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class SplashPresenterTest {
    private val rec = Recorder()
    /**
     * The view is a recording proxy and the API comes from VideoModule. Both are set before any
     * call, because the presenter reports only through mView.
     */
    private val presenter = SplashPresenter().also { it.mView = rec.view<SplashView>(); it.videoApi = VideoModule().provideVideoApi() }
    private lateinit var line: String

    @Before
    fun setUp() {
        line = startStandIn()
    }

    @Test
    fun configLinesAreTriedInTurnAndTheOneThatAnswersServesTheApi() {
        // The port of a just-closed ServerSocket has nothing listening, so connecting to this line
        // fails.
        val down = "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/"
        AppConstant.configAddress = down
        // The second line has a leading space and no trailing slash, yet the assertion below
        // expects configAddress to end up exactly as startStandIn returned it.
        presenter.getAppConfig(0, listOf(down, " ${line.trimEnd('/')}"))
        val config = rec.await<NullableResult<Any>>("getAppConfigResult").get() as Map<*, *>
        assertEquals("1", config["api_version"])
        assertEquals(107L, (config["buildcfg"] as Map<*, *>)["version_code"])
        assertTrue(rec.calls.any { it.first == "showRight" })
        assertEquals(line, AppConstant.configAddress)
        presenter.getAds(linkedMapOf<String, Any?>("t" to "wel"))
        assertEquals(1, rec.await<NullableResult<List<*>>>("onGetAdsResult").get().size)

        // With only the dead line in the list, no line answers and showError is called.
        presenter.getAppConfig(0, listOf(down))
        assertEquals("线路连接失败，请检查网络后重试", rec.await("showError"))
    }

    @Test
    fun preregisterThenVersionThenApkDownload() {
        presenter.preregister(json())
        val login = rec.await<NullableResult<LoginInfoBean>>("onPreregiterResult").get()
        assertTrue(login.token.isNotEmpty())
        assertFalse(login.formal)
        presenter.getAppVersion("android")
        val version = rec.await<NullableResult<AppVersionBean>>("onGetAppVersionResult").get()
        assertEquals(107, version.no)

        presenter.downloadApk(version.url)
        val path = rec.await<String>("onDownloadFinish")
        // The last progress callback reports 100, meaning the whole file arrived.
        assertEquals(100, rec.calls.last { it.first == "onDownloadProgress" }.second[0])
        assertArrayEquals(File(StandInServer.dataDir(), "app/media/app-107.apk").readBytes(), File(path).readBytes())

        // A file the server does not hold ends in onDownloadErr instead of onDownloadFinish.
        presenter.downloadApk(line + "app/media/app-999.apk")
        rec.await<Any?>("onDownloadErr")
    }
}
