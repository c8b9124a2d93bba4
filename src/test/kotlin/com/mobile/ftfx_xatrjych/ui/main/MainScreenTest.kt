/*
 * Runs MainActivity in Robolectric on a 360x640dp xhdpi screen after asTheSplashLeavesIt prepares
 * each test: app pointed by pointTheAppAtTheStandIn, AppConfig cached from app/config.json,
 * permissions granted, start queue drained. startMain builds and sets up MainActivity, then
 * settles. started pulls every Intent started since its last call, so tests call it once to clear
 * the queue and again to read what an action opened; toast reads the latest toast's text. Where a
 * case needs other channels, ads or tabs, the test edits the cached config with
 * changeTheCachedConfig before startMain. The companion points the SDKs once per class and stops
 * the server afterwards.
 */
package com.mobile.ftfx_xatrjych.ui.main

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_PHONE_STATE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.UtilsTransActivity
import com.mobile.ftfx_xatrjych.StartTest
import com.mobile.ftfx_xatrjych.changeTheCachedConfig
import com.mobile.ftfx_xatrjych.common.App
import com.mobile.ftfx_xatrjych.data.bean.SettingMdule
import com.mobile.ftfx_xatrjych.data.events.FinishLoadEvent
import com.mobile.ftfx_xatrjych.m3u8download.ACache
import com.mobile.ftfx_xatrjych.pointTheAppAtTheStandIn
import com.mobile.ftfx_xatrjych.settle
import com.mobile.ftfx_xatrjych.start
import com.mobile.ftfx_xatrjych.texts
import com.mobile.ftfx_xatrjych.ui.activity.MainActivity
import com.mobile.ftfx_xatrjych.ui.activity.SplashV2Activity
import com.mobile.ftfx_xatrjych.ui.activity.VipCenterActivity
import com.mobile.ftfx_xatrjych.ui.activity.WebActivity
import com.mobile.ftfx_xatrjych.ui.activity.WebViewActivity
import com.mobile.ftfx_xatrjych.ui.fragment.FilterFragment
import com.mobile.ftfx_xatrjych.ui.fragment.TVplayFragment
import com.mobile.ftfx_xatrjych.view.FloatView2
import com.mobile.videoapp.data.events.ChangeFragmentEvent
import com.wy.ftfx_xatrjych.R
import com.yanzhenjie.permission.bridge.BridgeActivity
import com.yanzhenjie.permission.bridge.BridgeService
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import java.time.Duration

/** The config cached and stored as the splash leaves them, storage and phone permissions granted, nothing started yet. */
fun asTheSplashLeavesIt() {
    val app = RuntimeEnvironment.getApplication()
    Utils.init(app) // UtilCode keeps the Application of the first test it saw
    pointTheAppAtTheStandIn()
    // MainActivity reads AppConfig from this cache entry, so it is filled with the server's
    // app/config.json before any start.
    ACache.get(app).put("AppConfig", StandInServer.readData("app/config.json"))
    // With these permissions granted, startup requests none. storageAndPhonePermissionsAreAsked
    // denies them again.
    shadowOf(app).grantPermissions(READ_PHONE_STATE, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
    // Drains the intents queued so far, so each test starts with an empty queue.
    started()
}

/**
 * settle() runs after setup, before the controller is handed back.
 */
fun startMain(): ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup().also { settle() }

/** The activities started since the last look. */
fun started(): List<Intent> = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()

/**
 * Returns null when no toast was shown or the toast has no message view.
 */
fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

/** The main screen as the splash leaves it (config and AppConfig cached), against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MainScreenTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun standIn() = asTheSplashLeavesIt()

    @Test
    fun theInterstitialComesFromTheFirstSdkBySortOrderAndAFailureHandsOverToTheOther() {
        // With the config as served, the interstitial shows the text "广告位 zj-cp".
        assertTrue(texts(startMain().get().window.decorView).contains("广告位 zj-cp"))

        // Blanks the adid of the CP entry in the first channel, so that SDK has nothing to show.
        changeTheCachedConfig { json ->
            val sdk4 = json.getJSONArray("channels").getJSONObject(0).getJSONArray("advers")
            for (i in 0 until sdk4.length()) if (sdk4.getJSONObject(i).getString("adkey") == "CP") sdk4.getJSONObject(i).put("adid", "")
        }
        // The request count is taken before the start, so only requests made by the new start
        // count.
        val asked = StandInServer.received("/ddsdk/api/InsertionScreenImg.php").size
        val main = startMain().get()
        assertFalse(texts(main.window.decorView).contains("广告位 zj-cp"))
        // The interstitial has been asked for from the other source's InsertionScreenImg.php
        // instead.
        assertTrue(StandInServer.received("/ddsdk/api/InsertionScreenImg.php").size > asked)
        assertNotNull(main.fragmentManager.findFragmentByTag(""))
    }

    @Test
    @Config(shadows = [LoadingWebView::class])
    fun thePublishedDialogShowsItsContentAndItsButtonsOpenThePageOrClose() {
        // The published dialog shows at startup as a popup window, which the shadow application
        // records as the latest one.
        startMain()
        val popup = shadowOf(app).latestPopupWindow
        assertTrue(popup.isShowing)
        val view = popup.contentView
        assertEquals("公告", view.findViewById<TextView>(R.id.tv_dialogtitle).text.toString())
        // The content arrives through loadDataWithBaseURL; the LoadingWebView shadow completes
        // that load as a page.
        assertTrue(shadowOf(view.findViewById<android.webkit.WebView>(R.id.wb_view)).lastLoadDataWithBaseURL.data.contains("欢迎使用"))
        // Clears the queue so that the button's intent is the only one read after the click.
        started()
        view.findViewById<TextView>(R.id.tv_finish).also { assertEquals("查看", it.text.toString()) }.performClick()
        val page = started().single()
        assertEquals(WebActivity::class.java.name, page.component!!.className)
        assertTrue(page.getStringExtra("url")!!.endsWith("/app/media/notice.html"))
        val web = view.findViewById<android.webkit.WebView>(R.id.wb_view)
        // While checkActivities is on, starting an intent that no activity resolves fails. The
        // client returning true shows the link was handled without opening anything. The check is
        // turned off again afterwards.
        shadowOf(app).checkActivities(true)
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "nosuchapp://open")) // no app for the link: nothing opens
        shadowOf(app).checkActivities(false)
        // The second button closes the popup.
        view.findViewById<TextView>(R.id.tv_cancle).also { assertEquals("知道了", it.text.toString()) }.performClick()
        assertFalse(popup.isShowing)
    }

    @Test
    @Config(shadows = [LoadingWebView::class])
    fun aOneButtonDialogOpensTheBrowserClosesOrTellsThereIsNoSuchFeature() {
        val main = startMain().get()
        started()
        // press shows a FULL dialog whose one button carries the given action as its text and
        // action, with a fixed url. It idles, taps the button and returns the popup.
        fun press(action: String) = SettingMdule.DialogBean().run {
            dialog_type = "FULL"; content = "<p>$action</p>"
            btns = listOf(SettingMdule.DialogBean.BtnsBean().also { it.text = action; it.action = action; it.url = "http://127.0.0.1/a" })
            main.showPopupWindow(this)
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(app).latestPopupWindow.also { it.contentView.findViewById<TextView>(R.id.tv_finish).performClick() }
        }
        // H5_OUT starts an ACTION_VIEW intent for the button's url.
        press("H5_OUT")
        val browser = started().single()
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("http://127.0.0.1/a", browser.dataString)
        // CLOSE_DIALOG and IN_AD_JLSP close the dialog.
        assertFalse(press("CLOSE_DIALOG").isShowing)
        assertFalse(press("IN_AD_JLSP").isShowing)
        // QD and IN_AD_QPSP leave the dialog open and show a toast. The reset makes toast() read
        // only this press's toast.
        for (action in listOf("QD", "IN_AD_QPSP")) {
            ShadowToast.reset()
            assertTrue(press(action).isShowing)
            assertEquals("暂无此功能,尽情期待", toast())
        }
    }

    @Test
    fun aVaasTabShowsItsPageAndADuoyouTabOpensTheWebPage() {
        // Appends two copies of nav 1 whose pages have the types vaas_page and duoyou_page, so
        // they become the last two tabs. It also adds a duoyou channel with an app_key and a
        // media_id.
        changeTheCachedConfig {
            val navs = it.getJSONObject("videocfg").getJSONArray("navs")
            for (type in listOf("vaas_page", "duoyou_page")) navs.put(JSONObject(navs.getJSONObject(1).toString()).put("page", JSONObject().put("type", type).put("id", 9)))
            it.getJSONArray("channels").put(JSONObject().put("name", "duoyou").put("app_key", "k").put("media_id", "m"))
        }
        val pager = startMain().get().findViewById<ViewPager>(R.id.viewPager)
        started()
        // Selecting the vaas tab starts no activity.
        pager.currentItem = pager.adapter!!.count - 2
        assertEquals(emptyList<Intent>(), started())
        // Selecting the duoyou tab starts WebViewActivity.
        pager.currentItem = pager.adapter!!.count - 1
        assertEquals(WebViewActivity::class.java.name, started().single().component!!.className)
    }

    @Test
    fun theFloatingBallOpensTheVipCentre() {
        val app = app as App
        app.initFloatBall()
        // The ball view is a private field of FloatView2, so it is read through reflection.
        val ball = FloatView2::class.java.getDeclaredField("ball").apply { isAccessible = true }.get(app.floatView2) as View
        // A down and an up at the same point and time read as a tap.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) ball.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0f, 0f, 0))
        val vip = started().single()
        assertEquals(VipCenterActivity::class.java.name, vip.component!!.className)
        assertTrue(vip.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0) // started from the application
    }

    @Test
    fun storageAndPhonePermissionsAreAsked() {
        // Denying the permissions makes startup ask for them.
        shadowOf(app).denyPermissions(READ_PHONE_STATE, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
        val bridge = Robolectric.buildService(BridgeService::class.java).create().get()
        // Registers the BridgeService binder, so a bindService call from the permission library
        // connects in Robolectric.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, BridgeService::class.java), bridge.onBind(Intent()))
        startMain()
        val asked = started()
        // The storage request comes through BridgeActivity, with write asked before read.
        val storage = Robolectric.buildActivity(BridgeActivity::class.java, asked.single { it.component!!.className == BridgeActivity::class.java.name }).setup().get()
        assertEquals(listOf(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE), shadowOf(storage).lastRequestedPermission.requestedPermissions.toList())
        // The phone permission is requested through UtilsTransActivity.
        val phone = Robolectric.buildActivity(UtilsTransActivity::class.java, asked.single { it.component!!.className == UtilsTransActivity::class.java.name }).setup().get()
        assertTrue(READ_PHONE_STATE in shadowOf(phone).lastRequestedPermission.requestedPermissions)
    }

    @Test
    fun backPressedTwiceExits() {
        val main = startMain().get()
        val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        // The first back press only shows a toast; the second within the test finishes the
        // activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        assertFalse(main.isFinishing)
        assertEquals("再按一次退出程序", toast())
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        assertTrue(main.isFinishing)
    }

    @Test
    fun afterMoreThan15sInTheBackgroundTheSplashAdShowsAndReturns() {
        val main = startMain()
        // Stopping the activity records splashTime, which is moved back below.
        main.pause().stop()
        // The app reads the wall clock, not Robolectric's: its stop is dated 16 s back.
        MainActivity::class.java.getDeclaredField("splashTime").apply { isAccessible = true }.let { it.setLong(main.get(), it.getLong(main.get()) - 16_000) }
        // On restart, more than 15 s have passed since the stop, so SplashV2Activity is started.
        main.restart().resume()
        val intent = started().single()
        assertEquals(SplashV2Activity::class.java.name, intent.component!!.className)
        val splash = start(intent)
        assertTrue(texts(splash.window.decorView).contains("广告位 zj-welcome"))
        // Six seconds of looper time pass, and by then the splash has finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun theReSplashClosesWhenNoChannelHasAWelcomeAd() {
        changeTheCachedConfig {
            val channels = it.getJSONArray("channels")
            // Removes every WELCOME entry in each channel, walking backwards so a removal does not
            // shift the entries not yet checked.
            for (i in 0 until channels.length()) channels.getJSONObject(i).getJSONArray("advers").let { a ->
                for (j in a.length() - 1 downTo 0) if (a.getJSONObject(j).getString("adkey") == "WELCOME") a.remove(j)
            }
        }
        // With no welcome ad anywhere, the splash finishes during setup.
        assertTrue(Robolectric.buildActivity(SplashV2Activity::class.java).setup().get().isFinishing)
    }

    @Test
    fun theWatchCounterStartsAgainOnANewDay() {
        ACache.get(app).put("watchIsDay", "1332")
        ACache.get(app).put("watchIsNumber", "3")
        startMain()
        assertEquals("0", ACache.get(app).getAsString("watchIsNumber"))
        assertTrue(ACache.get(app).getAsString("watchIsDay")!!.matches(Regex("(0[1-9]|1[0-2])[0-3][0-9]")))
    }

    // Collects the type of each FinishLoadEvent while this test object is registered.
    private val posted = mutableListOf<String>()

    @Subscribe
    fun onFinishLoad(event: FinishLoadEvent) {
        posted += event.type
    }

    @Test
    fun selectingATabTellsTheTabPagesAndAChangeEventSwitchesTheTab() {
        val main = startMain().get()
        val pager = main.findViewById<ViewPager>(R.id.viewPager)
        // The pages are read from the pager's FragmentPagerAdapter; the assertions below expect
        // the same instances that are registered on EventBus.
        val pages = (0 until pager.adapter!!.count).map { (pager.adapter as androidx.fragment.app.FragmentPagerAdapter).getItem(it) }
        assertTrue(EventBus.getDefault().isRegistered(pages.single { it is TVplayFragment }))
        assertTrue(EventBus.getDefault().isRegistered(pages.single { it is FilterFragment }))
        // Registered only around the tab switch, so only events caused by that selection are
        // recorded: "loadData" then "finish".
        EventBus.getDefault().register(this)
        pager.currentItem = pages.indexOfFirst { it is TVplayFragment }
        EventBus.getDefault().unregister(this)
        assertEquals(listOf("loadData", "finish"), posted)

        // A ChangeFragmentEvent for index 2 moves the pager to that page.
        EventBus.getDefault().post(ChangeFragmentEvent(2))
        assertEquals(2, pager.currentItem)
    }

    // The SDKs are pointed once before the class runs, and the server is stopped after all its
    // tests.
    companion object {
        @BeforeClass
        @JvmStatic
        fun sdks() = StartTest.pointTheSdksAtTheStandIn()

        @AfterClass
        @JvmStatic
        fun stop() = StartTest.stopTheStandIn()
    }
}
