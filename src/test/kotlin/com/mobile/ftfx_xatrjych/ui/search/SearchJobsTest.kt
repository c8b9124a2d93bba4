/*
 * Robolectric tests of SearchActivity run against StandInServer: the keyword history kept across
 * separate activity instances, hot keywords that open VideoDisplayActivity, the ad in the banner
 * slot chosen between SDKs, and the splash shown again after a long time in the background. The
 * SDKs are pointed at the server once per class. Before each test the app is pointed there too,
 * the config is cached and the started-activity queue is emptied. open() builds a new activity on
 * every call, so anything one call sees from an earlier one was kept outside the activity
 * instance.
 */
package com.mobile.ftfx_xatrjych.ui.search

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bridelix.ddsdk.net.NetRequest
import com.mobile.ftfx_xatrjych.StartTest
import com.mobile.ftfx_xatrjych.m3u8download.ACache
import com.mobile.ftfx_xatrjych.pointTheAppAtTheStandIn
import com.mobile.ftfx_xatrjych.settle
import com.mobile.ftfx_xatrjych.ui.activity.SearchActivity
import com.mobile.ftfx_xatrjych.ui.activity.SplashV2Activity
import com.mobile.ftfx_xatrjych.ui.activity.VideoDisplayActivity
import com.mobile.ftfx_xatrjych.ui.video.layOut
import com.mobile.ftfx_xatrjych.ui.video.putSdk5First
import com.mobile.ftfx_xatrjych.ui.video.shownTexts
import com.mobile.ftfx_xatrjych.ui.video.tap
import com.mobile.ftfx_xatrjych.ui.video.toast
import com.mobile.ftfx_xatrjych.view.SearchEditText
import com.wy.ftfx_xatrjych.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** The search screen's jobs (Se1–Se6) against the stand-in; the keyword search itself is in ScreensTest. */
@RunWith(RobolectricTestRunner::class)
class SearchJobsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun sdks() = StartTest.pointTheSdksAtTheStandIn()
    }

    /**
     * The Robolectric application, used both as the cache context and as the shadow whose
     * started-activity queue the tests read.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun standIn() {
        pointTheAppAtTheStandIn()
        // Puts the config under the "AppConfig" key before any screen opens. The hot-keyword list
        // asserted below is expected to come from this config.
        ACache.get(app).put("AppConfig", StandInServer.readData("app/config.json"))
        // nextStartedActivity removes one intent per call, so the loop ends with an empty queue
        // and later reads see only intents this test started.
        while (shadowOf(app).nextStartedActivity != null) continue
    }

    /**
     * setup() takes the activity through create, start and resume, so its views and adapters exist
     * when the tests look them up.
     */
    private fun open() = Robolectric.buildActivity(SearchActivity::class.java).setup()

    /**
     * Reads only the rows present as child views after layOut(). A row is either a TextView itself
     * or holds one with id tvKeyword, and a row that is neither makes the read fail.
     */
    private fun labels(list: RecyclerView) = (0 until list.layOut().childCount).map { (list.getChildAt(it) as? TextView ?: list.getChildAt(it).findViewById<TextView>(R.id.tvKeyword)).text.toString() }

    @Test
    fun theHistoryKeepsTheNewestFirstUntilClearedAndAnEmptyKeywordIsRefused() {
        val box = open().get().findViewById<SearchEditText>(R.id.etSearch)
        // Searching with an empty box must be refused with a toast before any keyword is stored.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("请输入搜索内容", toast())
        // Entered in the order "星" then "长河", so newest-first means the reversed list below.
        for (keyword in listOf("星", "长河")) {
            box.setText(keyword)
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        // A fresh instance has to show the history, which proves it outlived the activity that
        // recorded it.
        val again = open().get()
        val history = again.findViewById<RecyclerView>(R.id.rvSearchHistory)
        assertEquals(listOf("长河", "星"), labels(history).map { it.trim() })
        again.findViewById<View>(R.id.ivClearHistory).performClick()
        // Clearing hides the whole history block, and the next instance's adapter holds zero
        // items. The !! fails if that list has no adapter at all.
        assertEquals(View.GONE, again.findViewById<View>(R.id.ll_search_parent).visibility)
        assertEquals(0, open().get().findViewById<RecyclerView>(R.id.rvSearchHistory).adapter!!.itemCount)
    }

    @Test
    fun aHotKeywordFromTheConfigOpensItsVideo() {
        val search = open().get()
        val hot = search.findViewById<RecyclerView>(R.id.rvHotSearch)
        assertEquals(listOf("大宋提刑录", "星海少年团", "星港漂流", "星际快递员", "歌声传万家", "长河落日"), labels(hot))
        // Tapping index 2, the third label, must start the video screen for a result with VIDEO_ID
        // 3 as a Long.
        hot.tap(2)
        val video = shadowOf(search).nextStartedActivityForResult.intent
        assertEquals(VideoDisplayActivity::class.java.name, video.component!!.className)
        assertEquals(3L, video.extras!!.get("VIDEO_ID"))
    }

    @Test
    fun theBanner2AdComesFromTheFirstSdkAndFallsBackToSdk4() {
        // Each call opens a new screen and runs settle() so the ad request finishes before the
        // container's texts are read.
        fun banner() = open().get().also { settle() }.findViewById<View>(R.id.express_container)
        assertEquals(listOf("Zj 广告", "广告位 zj-banner2"), shownTexts(banner()).take(2))
        // With SDK5 moved to the front, its flow ad fills the slot instead of the default one.
        putSdk5First()
        assertTrue(shownTexts(banner()).contains("信息流图片一")) // SDK5's flow ad
        val flow = NetRequest.flow
        // Pointing NetRequest.flow at an endpoint that does not exist leaves SDK5 without an ad,
        // so the slot must show the same two texts as the default. The finally block restores the
        // URL so later tests reach the real endpoint.
        NetRequest.flow = StandInServer.start() + "/ddsdk/api/NoSuchKind.php" // SDK5 finds no ad
        try {
            assertEquals(listOf("Zj 广告", "广告位 zj-banner2"), shownTexts(banner()).take(2))
        } finally {
            NetRequest.flow = flow
        }
    }

    @Test
    fun comingBackAfterMoreThan15sShowsTheSplashAgain() {
        val screen = open()
        // A short pause and stop followed by restart and resume must start no activity.
        screen.pause().stop() // the app goes to the background
        screen.restart().resume()
        assertNull(shadowOf(screen.get()).nextStartedActivity)
        screen.pause().stop()
        // splashTime is private, so reflection sets it 16 000 ms in the past. That is past the 15
        // 000 ms named by the test without the test having to wait.
        SearchActivity::class.java.getDeclaredField("splashTime").apply { isAccessible = true }
            .setLong(screen.get(), System.currentTimeMillis() - 16_000) // it stopped 16 s ago
        screen.restart().resume()
        // The resume after that long gap has to queue SplashV2Activity.
        assertEquals(SplashV2Activity::class.java.name, shadowOf(screen.get()).nextStartedActivity.component!!.className)
    }
}
