/*
 * Robolectric tests that drive the DdSdk splash, interstitial, flow and download flows against
 * StandInServer. Each test runs an init through initDdSdk, triggers the ad, records callbacks in
 * events, and waits with await for the requests the server received. Assertions check both the
 * callback order and the reports decoded from those requests.
 */
package com.bridelix.ddsdk

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import com.bridelix.ddsdk.activity.DdSdkPermissionAc
import com.bridelix.ddsdk.activity.WebViewAc
import com.bridelix.ddsdk.ad.DdSdkFlowAd
import com.bridelix.ddsdk.ad.DdSdkInterAd
import com.bridelix.ddsdk.ad.DdSdkSplashAd
import com.bridelix.ddsdk.base.DdSdkHelper
import com.bridelix.ddsdk.dialog.DdSdkDownloadDialog
import com.bridelix.ddsdk.util.AGUtil
import com.bridelix.ddsdk.util.DesUtil
import com.bridelix.ddsdk.util.ZkkUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.DdSdkApi
import standin.StandInServer
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DdSdkImageAdsTest {
    /**
     * JUnit creates a new instance for each test, so this list starts empty every time. Each
     * callback appends a label, and the assertions check their order.
     */
    private val events = mutableListOf<String>()

    /**
     * setup takes the plain activity through create, start and resume before returning it.
     */
    private fun activity(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun initAsksForPermissionsThenUnlocksAdsAndStartsTheMonitor() {
        // Other tests in this class set this flag to true, so it is reset here to check that init
        // leaves it false until permissions are answered.
        DdSdkHelper.isPermissionFinish = false
        val intent = initDdSdk("app-init")
        assertEquals(DdSdkPermissionAc::class.java.name, intent.component!!.className)
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        val ac = Robolectric.buildActivity(DdSdkPermissionAc::class.java, intent).setup().get()
        // Creating the permission activity makes it request permissions. The request is read back,
        // and the flag must still be false before any answer comes.
        val asked = shadowOf(ac).lastRequestedPermission
        assertTrue(Manifest.permission.WRITE_EXTERNAL_STORAGE in asked.requestedPermissions)
        assertFalse(DdSdkHelper.isPermissionFinish)
        shadowOf(ac.application).grantPermissions(*asked.requestedPermissions)
        // Robolectric does not deliver the answer, so it is passed in by hand. IntArray(n) is all
        // zeros, and 0 is PERMISSION_GRANTED, so every permission counts as granted.
        ac.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        assertTrue(DdSdkHelper.isPermissionFinish)
        assertTrue(ac.isFinishing)

        // ZkkUtil found no counter file: it reports a new install to the monitor
        await("count_new") { StandInServer.received("/ddsdk/monitor/count_new.php").any {
            // orEmpty turns a missing p into "", so the prefix check fails instead of throwing.
            DdSdkApi.decode(it.params["p"]).orEmpty().startsWith("AppID=app-init&FeeTypeID=0&") } }
    }

    @Test
    fun emptyStatisticsAndCounterFilesStartAgain() {
        val intent = initDdSdk("app-empty")
        // Granting before the activity starts means it has nothing left to ask for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        for (util in listOf(AGUtil::class.java, ZkkUtil::class.java)) {
            // filePath is a private static field, read through reflection with get(null). Its
            // parent directories are created and the file is written empty. With an empty
            // statistics file getAgValue must give "{}", and with an empty counter file a new
            // count_new report must still be sent.
            File(util.getDeclaredField("filePath").apply { isAccessible = true }.get(null) as String).apply { parentFile!!.mkdirs(); writeText("") }
        }
        Robolectric.buildActivity(DdSdkPermissionAc::class.java, intent).setup()
        assertEquals("{}", AGUtil.getAgValue())
        await("count_new") { StandInServer.received("/ddsdk/monitor/count_new.php").any {
            DdSdkApi.decode(it.params["p"]).orEmpty().startsWith("AppID=app-empty&") } }
    }

    @Test
    fun reportCipherDecryptReadsWhatEncryptWrites() {
        assertEquals("AppID=app-des&FeeTypeID=0", DesUtil.decrypt(DesUtil.encrypt("AppID=app-des&FeeTypeID=0", "0303apkM"), "0303apkM"))
    }

    @Test
    fun splashShowsReportsOpensTheAdAndSkips() {
        initDdSdk("app-splash")
        // Set directly rather than through DdSdkPermissionAc as in the first test.
        DdSdkHelper.isPermissionFinish = true
        val ac = activity()
        val fl = FrameLayout(ac)
        ac.setContentView(fl)
        DdSdkSplashAd().show(fl, ac, callback())
        await("splash shown") { "show" in events }
        val splash = fl.getChildAt(0)
        assertNotNull(splash.findViewById<ImageView>(R.id.iv)!!.drawable)
        assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.tvSkip)!!.visibility)
        // Waits until the app's statistics include "3:1801" and some report carries both sign=1
        // and ft=18.
        await("show reports") { "3:1801" in statistics("app-splash") && isoReports("app-splash").any { "&sign=1&" in it && "&ft=18&" in it } }

        // Clicking the image must start WebViewAc and fire "click". The content's first child is
        // the WebView, and it must load the ad page for 1801.
        splash.findViewById<View>(R.id.iv)!!.performClick()
        val web = shadowOf(ac).nextStartedActivity
        assertEquals(WebViewAc::class.java.name, web.component!!.className)
        assertEquals("click", events.last())
        val page = Robolectric.buildActivity(WebViewAc::class.java, web).setup().get()
        val webView = page.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as WebView
        assertEquals(StandInServer.baseUrl() + "/ddsdk/page/1801", shadowOf(webView).lastLoadedUrl)

        splash.findViewById<View>(R.id.tvSkip)!!.performClick()
        assertEquals("finishCountdown", events.last())
        // After the skip, waits for "1:1801" and for two reports on ad 1801, one with sign=3 and
        // one with sign=2.
        await("click and close reports") {
            "1:1801" in statistics("app-splash") && isoReports("app-splash").let { r ->
                r.any { "&ft=18&adsID=1801&" in it && "&sign=3&" in it } && r.any { "&ft=18&adsID=1801&" in it && "&sign=2&" in it } }
        }
    }

    @Test
    fun aRequestTheServerRefusesReachesError() {
        // With a null app id the request fails. The callback gets the error text and then
        // finishCountdown, and "show" never arrives.
        initDdSdk(null)
        DdSdkHelper.isPermissionFinish = true
        val ac = activity()
        DdSdkSplashAd().show(FrameLayout(ac), ac, callback())
        await("error") { events.isNotEmpty() }
        assertEquals(listOf("error:解析开屏数据失败", "finishCountdown"), events)
    }

    @Test
    fun interstitialShowsOpensTheBrowserAndReportsItsClose() {
        initDdSdk("app-inter")
        val ac = activity()
        DdSdkInterAd.show(ac, 48f, object : DdSdkInterAd.Callback {
            override fun show() { events += "show" }
            override fun click() { events += "click" }
            override fun error(error: String) { events += "error:$error" }
            override fun close() { events += "close" }
        })
        await("interstitial shown") { "show" in events }
        // The dialog is a framework fragment added under the tag "".
        val dialog = ac.fragmentManager.findFragmentByTag("").view!!
        dialog.findViewById<View>(R.id.iv)!!.performClick()
        val browser = shadowOf(ac).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(StandInServer.baseUrl() + "/ddsdk/page/1601", browser.dataString)

        val close = dialog.findViewById<View>(R.id.ivClose)!!
        // The close button starts INVISIBLE and shows only after the main looper runs forward 2
        // seconds.
        assertEquals(View.INVISIBLE, close.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(View.VISIBLE, close.visibility)
        close.performClick()
        await("closed") { "close" in events }
        // The exact list also proves each callback fired exactly once.
        assertEquals(listOf("show", "click", "close"), events)
        await("reports") {
            statistics("app-inter").containsAll(listOf("3:1601", "1:1601")) &&
                isoReports("app-inter").any { "&ft=16&adsID=1601&" in it && "&sign=2&" in it }
        }
    }

    @Test
    fun flowAdsGiveOneViewEachReportTheirShowAndOneClick() {
        initDdSdk("app-flow")
        val ac = activity()
        val views = mutableListOf<View>()
        val cb = object : DdSdkFlowAd.FlowCallback {
            override fun getFlowViews(list: MutableList<View>) { views += list }
            override fun show() { events += "show" }
            override fun error(error: String) { events += "error:$error" }
        }
        DdSdkFlowAd().getFlowViews(ac, 4, 3, cb)
        await("three shown") { events.count { it == "show" } == 3 }
        assertEquals(3, views.size)
        // Checks that the last flow request sent the asked-for type (4) and count (3) as ShowType
        // and AdsNumber.
        val request = StandInServer.received("/ddsdk/api/InformationStreamImg.php").last().params
        assertEquals("4", request["ShowType"])
        assertEquals("3", request["AdsNumber"])
        await("show reports") { statistics("app-flow").containsAll(listOf("7:1901", "7:1902")) }

        views[0].performClick()
        // Clicked twice, but only one "6:1901" report may arrive, checked after the first one
        // shows up.
        views[0].performClick()
        assertEquals(WebViewAc::class.java.name, shadowOf(ac).nextStartedActivity.component!!.className)
        await("click report") { "6:1901" in statistics("app-flow") }
        assertEquals(1, statistics("app-flow").count { it == "6:1901" })

        // type 23 puts every ad into one view
        views.clear()
        DdSdkFlowAd().getFlowViews(ac, 23, 2, cb)
        // events is shared across both calls, so 5 means the 3 earlier shows plus 2 from this
        // call. A single view holding 2 children shows that both ads went into one view.
        await("type 23 shown") { views.isNotEmpty() && events.count { it == "show" } == 5 }
        assertEquals(2, (views.single() as ViewGroup).childCount)
    }

    @Test
    fun downloadDialogLinksCancelsAndDownloadsTheApk() {
        initDdSdk("app-download")
        val ac = activity()
        val views = mutableListOf<View>()
        var shown = false
        DdSdkFlowAd().getFlowViews(ac, 1, 1, object : DdSdkFlowAd.FlowCallback {
            override fun getFlowViews(list: MutableList<View>) { views += list }
            override fun show() { shown = true }
            override fun error(error: String) { events += error }
        })
        await("flow ad") { views.isNotEmpty() && shown }

        // Clicks the ad, runs the main looper so the dialog fragment is added, then waits for its
        // icon to load.
        fun openDialog(): View {
            views[0].performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = ac.fragmentManager.findFragmentByTag("") as DdSdkDownloadDialog
            await("icon") { dialog.iv.drawable != null }
            return dialog.view!!
        }
        var dialog = openDialog()
        dialog.findViewById<View>(R.id.tv3)!!.performClick()
        // nextStartedActivity removes the intent it returns, so the later null means tv6 started
        // nothing new.
        assertEquals(StandInServer.baseUrl() + "/ddsdk/page/detail", shadowOf(ac).nextStartedActivity.getStringExtra("url"))
        dialog.findViewById<View>(R.id.tv6)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals(null, shadowOf(ac).nextStartedActivity)

        dialog = openDialog()
        dialog.findViewById<View>(R.id.tv7)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // The apk is saved in the app's external Downloads directory and must match, byte for
        // byte, the file the server sent.
        val apk = File(ac.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "app.apk")
        val served = File(StandInServer.dataDir(), "ddsdk/app.apk").readBytes()
        await("apk downloaded") { apk.isFile && apk.readBytes().contentEquals(served) }
        // Waits for two ft=19, sign=4 reports, one ending with DownType=2 and one with DownType=1,
        // and for a feedback request naming the app and the apk.
        await("download reports") {
            val r = isoReports("app-download")
            r.any { "&ft=19&" in it && "&sign=4&" in it && it.endsWith("&DownType=2") } &&
                r.any { "&ft=19&" in it && "&sign=4&" in it && it.endsWith("&DownType=1") } &&
                StandInServer.received("/ddsdk/feedback").any { it.params["AppID"] == "app-download" && it.params["ApkName"] == "app.apk" }
        }
        // No error callback fired during the whole flow.
        assertTrue(events.isEmpty())
    }

    /**
     * Splash callback that records each of its four events under its own label.
     */
    private fun callback() = object : DdSdkSplashAd.CountdownCallback {
        override fun show() { events += "show" }
        override fun finishCountdown() { events += "finishCountdown" }
        override fun click() { events += "click" }
        override fun error(error: String) { events += "error:$error" }
    }
}
