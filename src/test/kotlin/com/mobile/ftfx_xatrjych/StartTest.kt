package com.mobile.ftfx_xatrjych

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.bridelix.ddsdk.net.NetRequest
import com.mobile.ftfx_xatrjych.common.App
import com.mobile.ftfx_xatrjych.constans.AppConstant
import com.mobile.ftfx_xatrjych.ui.activity.MainActivity
import com.mobile.ftfx_xatrjych.ui.fragment.FilterFragment
import com.mobile.ftfx_xatrjych.ui.fragment.LongMovieFragment
import com.mobile.ftfx_xatrjych.ui.fragment.TVplayFragment
import com.mobile.ftfx_xatrjych.ui.fragment.UserFragment
import com.mobile.ftfx_xatrjych.utils.FileUtils2
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.wy.ftfx_xatrjych.R
import com.zj.zjsdk.core.SdkCore
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Config
import standin.StandInServer
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.time.Duration
import java.util.logging.Level
import java.util.logging.Logger

/**
 * The start (README): the stand-in server, then the manifest's launcher under the real App up to the main
 * screen; prints what each screen shows and saves the main screen as target/main-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartTest {
    @Test
    fun theLauncherOpensTheMainScreenWithTheConfiguredTabs() {
        val app = RuntimeEnvironment.getApplication()
        // The Robolectric application must be the manifest's App, since nothing in @Config
        // overrides it here.
        assertTrue(app is App)
        pointTheAppAtTheStandIn()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Builds each activity the App started during its own creation. generateSequence ends at
        // the first null, which is when the queue is empty.
        generateSequence { shadowOf(app).nextStartedActivity }.forEach {
            println("== the App starts ${it.component!!.shortClassName}")
            start(it)
        }
        val splash = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        settle()
        show("splash", splash.window.decorView)
        for (call in listOf("/app/config", "/app/user/preregister", "/app/version")) {
            assertTrue("the splash calls $call", StandInServer.received(call).isNotEmpty())
        }
        assertTrue("the splash shows the SDK4 ad (sort_order 1)", texts(splash.window.decorView).contains("广告位 zj-welcome"))
        // Real-time running lets the splash ad's timers fire. peekNextStartedActivity leaves the
        // intent in place, so the next line can consume it.
        runUntil("the splash ad to end") { shadowOf(splash).peekNextStartedActivity() != null }
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        settle()
        // The expected bottom tabs are the nav names from the cached videocfg, in their listed
        // order.
        val navs = JSONObject(JsonReaderUtils.getInstance().stringForKey("videocfg")).getJSONArray("navs")
        show("main screen", main.window.decorView)
        val tabs = texts(main.findViewById(R.id.mBottomMenu))
        assertEquals((0 until navs.length()).map { navs.getJSONObject(it).getString("name") }, tabs)
        screenshot(main, File("target/main-screen.png"))

        val pager = main.findViewById<ViewPager>(R.id.viewPager)
        // Reads the pages from the adapter by position. The pager's own adapter is cast to
        // FragmentPagerAdapter to reach getItem.
        val pages = (0 until pager.adapter!!.count).map { (pager.adapter as androidx.fragment.app.FragmentPagerAdapter).getItem(it) }
        assertEquals(listOf(LongMovieFragment::class, TVplayFragment::class, FilterFragment::class, UserFragment::class), pages.map { it::class })
        // Each page is selected without animation and then settled so that its data loads. The
        // user page must show a text with its account prefix. Every other page must show at least
        // one video card, and two of them also show their tab name as their first text.
        for (i in pages.indices) {
            pager.setCurrentItem(i, false)
            settle()
            show("tab ${tabs[i]}", pages[i].requireView())
            val shown = texts(pages[i].requireView())
            if (pages[i] is UserFragment) assertTrue(shown.any { it.startsWith("账号 ") })
            else assertTrue("tab ${tabs[i]} shows videos", cards(pages[i].requireView()) > 0)
            if (pages[i] is TVplayFragment || pages[i] is FilterFragment) assertEquals("its title", tabs[i], shown.first())
            if (i == 0) assertEquals("the home tab's own tabs", homeTabs, texts(pages[0].requireView().findViewById(R.id.tablayout)))
        }
    }

    private val homeTabs = JSONObject(StandInServer.readData("app/pages.json")).getJSONObject("1").getJSONArray("components")
        .let { tabs -> (0 until tabs.length()).map { tabs.getJSONObject(it).getString("title") } }

    companion object {
        /** DdSdk logs every request and answer body (kept here: the logging package holds loggers weakly). */
        private val ddsdkLog = Logger.getLogger("DdSdkLog")

        /** The SDKs' public URL fields on the stand-in, before the App initialises them. */
        @BeforeClass
        @JvmStatic
        fun pointTheSdksAtTheStandIn() {
            // Keeps only warnings and worse from DdSdkLog, so the request and answer bodies are
            // not printed.
            ddsdkLog.level = Level.WARNING
            // Native graphics make a sandbox of their own: where the other sandbox's stand-in holds the port, this one takes a free port.
            val port = Integer.getInteger("standin.port", 18080)
            if (runCatching { ServerSocket(port, 1, InetAddress.getLoopbackAddress()).close() }.isFailure) {
                System.setProperty("standin.port", ServerSocket(0).use { it.localPort }.toString())
            }
            val base = StandInServer.start()
            System.setProperty("standin.port", port.toString())
            SdkCore.apiUrl = "$base/zj/api/"
            val ddsdk = "$base/ddsdk"
            NetRequest.splash = "$ddsdk/api/OpenScreenImg.php"
            NetRequest.banner = "$ddsdk/api/InsertionScreenImg.php"
            NetRequest.interVideo = "$ddsdk/api/InsertionScreenVideo.php"
            NetRequest.splashVideo = "$ddsdk/api/OpenScreenVideo.php"
            NetRequest.rewardVideo = "$ddsdk/api/IncentiveVideo.php"
            NetRequest.flow = "$ddsdk/api/InformationStreamImg.php"
            NetRequest.flowVideo = "$ddsdk/api/InformationStreamVideo.php"
            NetRequest.zkkCountNew = "$ddsdk/monitor/count_new.php"
            NetRequest.zkkCountStay = "$ddsdk/monitor/count_stay.php"
            NetRequest.zkkCountAlive = "$ddsdk/monitor/count_alive.php"
            NetRequest.zkkCountOpen = "$ddsdk/monitor/count_open.php"
        }

        /**
         * Runs once, after every test in the class.
         */
        @AfterClass
        @JvmStatic
        fun stopTheStandIn() = StandInServer.stop()
    }
}

/** Changes the config the App cached (as a server's other config would) and reads it again. */
fun changeTheCachedConfig(change: (JSONObject) -> Unit) {
    // Reads app_config.json from the App's cache directory, applies change and writes the file
    // back, then JsonReaderUtils reloads it. readText throws if the App has not yet cached the
    // file.
    val file = File(FileUtils2.getCacheDirectory(RuntimeEnvironment.getApplication(), null) + "app_config.json")
    file.writeText(JSONObject(file.readText()).also(change).toString())
    JsonReaderUtils.initData()
}

/** The config the App cached names the stand-in's line (it ships the default port). */
fun pointTheAppAtTheStandIn() {
    val base = StandInServer.start()
    changeTheCachedConfig { it.put("platurls", "[$base/]") }
    AppConstant.configAddress = "$base/"
}

/**
 * Builds the activity class that the intent names, passing the intent itself, through create,
 * start and resume.
 */
fun start(intent: Intent): Activity =
    Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()

/** Runs the app as a clock would (the main looper's time goes on with real time) until cond holds. */
fun runUntil(what: String, timeoutMs: Long = 15_000, cond: () -> Boolean) {
    // The condition is checked before each round, so the call returns at once if it already holds.
    // Each round moves the looper clock by 20 ms and sleeps 20 ms of real time, which keeps
    // delayed posts roughly in step with network answers.
    val end = System.currentTimeMillis() + timeoutMs
    while (!cond()) {
        if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    }
}

/** Runs the app until the stand-in has had no new request for 0.8 s. */
fun settle() {
    // seen starts at -1, so the first count never looks unchanged. quiet counts back-to-back
    // rounds with no new request. At 40 rounds of 20 ms each, that is 800 ms of looper time.
    var seen = -1
    var quiet = 0
    runUntil("the app to settle", 30_000) {
        val now = StandInServer.received("").size
        if (now == seen) quiet++ else quiet = 0
        seen = now
        quiet >= 40
    }
}

/** The texts on screen, in the order of the view tree. */
fun texts(view: View): List<String> = when {
    // A hidden view, or one with no part on screen, adds nothing, and neither do its children.
    view.visibility != View.VISIBLE || !view.getGlobalVisibleRect(Rect()) -> emptyList()
    // A TextView (a Button included) gives its trimmed text, and a blank text is dropped.
    view is TextView -> listOf(view.text.toString().trim()).filter { it.isNotEmpty() }
    // Children are walked depth-first in child order, which gives the on-screen reading order used
    // by the tab checks.
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The video cards on screen. */
fun cards(view: View): Int = if (view.visibility != View.VISIBLE || !view.getGlobalVisibleRect(Rect())) 0
else (if (view.id == R.id.cardCover) 1 else 0) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).sumOf { cards(g.getChildAt(it)) } } ?: 0)

/**
 * Prints one line per screen: its visible texts joined by " | ".
 */
fun show(screen: String, view: View) = println("== $screen: ${texts(view).joinToString(" | ")}")

fun screenshot(activity: Activity, file: File) {
    val root = activity.window.decorView
    // Draws the decor view at its laid-out size; createBitmap fails if the width or height is
    // zero. With native graphics the drawn pixels are real.
    val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bitmap))
    // Creates target/ if it is missing. PNG is lossless, so the quality value of 100 makes no
    // difference.
    file.parentFile!!.mkdirs()
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    println("== main screen saved as ${file.path} (${bitmap.width}x${bitmap.height})")
}
