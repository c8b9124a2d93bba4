/*
 * Launches the screens reached from the start with their own layouts, with the app pointed at
 * StandInServer and the server's config preloaded into ACache. Lists are laid out by hand before
 * tapping, and each test reads the next started activity from the Robolectric shadow to see where
 * a tap leads. Search, more videos, watch history, downloads, the update dialog and the splash are
 * checked by the titles, texts and extras they end up with and by the requests the server
 * recorded. The watch-history test runs its second half only where the ObjectBox store opens.
 */
package com.mobile.ftfx_xatrjych.ui

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mobile.base.data.net.NullableResult
import com.mobile.ftfx_xatrjych.dao.ObjectBox
import com.mobile.ftfx_xatrjych.dao.entity.VideoHistoryEntity
import com.mobile.ftfx_xatrjych.data.bean.AppVersionBean
import com.mobile.ftfx_xatrjych.data.bean.DownModule
import com.mobile.ftfx_xatrjych.m3u8download.ACache
import com.mobile.ftfx_xatrjych.m3u8download.DownLoadingUtil
import com.mobile.ftfx_xatrjych.pointTheAppAtTheStandIn
import com.mobile.ftfx_xatrjych.runUntil
import com.mobile.ftfx_xatrjych.settle
import com.mobile.ftfx_xatrjych.ui.activity.DownloadManagerActivity
import com.mobile.ftfx_xatrjych.ui.activity.MoreVideoActivity
import com.mobile.ftfx_xatrjych.ui.activity.SearchActivity
import com.mobile.ftfx_xatrjych.ui.activity.SplashActivity
import com.mobile.ftfx_xatrjych.ui.activity.UserSettingActivity
import com.mobile.ftfx_xatrjych.ui.activity.VideoDisplayActivity
import com.mobile.ftfx_xatrjych.ui.activity.WatchRecordActivity
import com.mobile.ftfx_xatrjych.view.SearchEditText
import com.wy.ftfx_xatrjych.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer

/** The screens the start leads to, each with its own layout, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun standIn() {
        // Points the app at StandInServer before any screen starts.
        pointTheAppAtTheStandIn()
        // Puts the server's config.json into ACache under AppConfig before any screen is built.
        ACache.get(app).put("AppConfig", StandInServer.readData("app/config.json"))
        // Drains the queue of started activities so each test sees only the ones its own actions
        // start.
        while (shadowOf(app).nextStartedActivity != null) continue
    }

    /**
     * A RecyclerView creates its view holders only once it is measured and laid out. The 1080 by
     * 1920 layout makes the first rows exist, so findViewHolderForAdapterPosition does not return
     * null for them.
     */
    private fun RecyclerView.tap(position: Int) {
        measure(0, 0)
        layout(0, 0, 1080, 1920)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * Reads the title of each laid-out child, so only rows that fit the current layout are
     * included.
     */
    private fun titles(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvVideoName).text.toString() }

    @Test
    fun aSearchShowsTheFoundVideosAndATapOpensOne() {
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val box = search.findViewById<SearchEditText>(R.id.etSearch)
        box.setText("星")
        // The search editor action submits the typed key.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Runs pending work so the search request is answered and the list fills.
        settle()
        val list = search.findViewById<RecyclerView>(R.id.rv_list)
        // The last /app/videos request carries the typed key in its JSON body.
        assertTrue(StandInServer.received("/app/videos").last().body.contains("\"key\":\"星\""))
        assertTrue(titles(list).contains("星港漂流"))
        list.tap(0)
        val open = shadowOf(search).nextStartedActivity
        assertEquals(VideoDisplayActivity::class.java.name, open.component!!.className)
        // The opened video's id is passed as a Long extra.
        assertTrue(open.extras!!.get("VIDEO_ID") is Long)
    }

    @Test
    fun moreVideosListsTheVideosOfATag() {
        val more = Robolectric.buildActivity(MoreVideoActivity::class.java, Intent().putExtra("TITLE_NAME", "悬疑")).setup().get()
        settle()
        assertEquals("悬疑", more.findViewById<TextView>(R.id.tv_top_title).text.toString())
        // Skips the TSV header and keeps the rows whose eighth column includes the tag; the second
        // column is the title compared below.
        val tagged = StandInServer.readData("app/videos.tsv").lines().drop(1).filter { it.split("\t").getOrNull(7)?.contains("悬疑") == true }
        assertEquals(tagged.map { it.split("\t")[1] }.toSet(), titles(more.findViewById(R.id.rv_list)).toSet())
    }

    @Test
    fun watchHistoryListsTheStoredVideosAndOpensOne() {
        // Opening the store can throw on hosts without its native library. count forces the open,
        // so a failure turns into a null box here.
        val box = runCatching { ObjectBox.boxStore.boxFor(VideoHistoryEntity::class.java).also { it.count() } }.getOrNull()
        val stored = box?.all.orEmpty()
        val empty = Robolectric.buildActivity(WatchRecordActivity::class.java).setup().get()
        // The list shows one row per stored entry, or none when the store did not open, and the
        // empty label is visible only when there are no entries.
        assertEquals(stored.size, empty.findViewById<RecyclerView>(R.id.rv_list).adapter!!.itemCount)
        assertEquals(stored.isEmpty(), empty.findViewById<View>(R.id.tv_empty).visibility == View.VISIBLE)
        // The rest needs a working store, so it is skipped where the box is null.
        assumeTrue("the ObjectBox store does not open here: its JVM library is served for x86-64 only (this is " +
            System.getProperty("os.arch") + ")", box != null)

        // 65_000 ms is 65 seconds, which shows below as 01:05 beside episode 2.
        box!!.put(VideoHistoryEntity(videoId = 29, name = "星海少年团", type = "c", episodes = 2, historyDuration = 65_000))
        val screen = Robolectric.buildActivity(WatchRecordActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rv_list)
        list.tap(0)
        // Read after the tap, because tap lays the list out.
        assertEquals("第2集 观看至 01:05", list.getChildAt(0).findViewById<TextView>(R.id.tv_info).text.toString())
        // Tapping the row opens a screen with the stored video id 29.
        assertEquals(29L, shadowOf(screen).nextStartedActivity.getLongExtra("VIDEO_ID", 0))
    }

    @Test
    fun aDownloadedEpisodePlaysOffline() {
        val url = StandInServer.baseUrl() + "/app/media/demo.m3u8"
        // Two episodes of the same video are saved: the first finished, and the second, at the URL
        // plus ?2, still downloading.
        DownLoadingUtil.saveSearchHistory(app, DownModule("第1集", 0, url, "长河落日", 1, "", DownModule.DONE))
        DownLoadingUtil.saveSearchHistory(app, DownModule("第2集", 1, "$url?2", "长河落日", 1, "", DownModule.DOWNLOADING))
        // startActivity queues its intent on the shadow application. That intent is used to build
        // the screen, so the screen starts with the extras startActivity sets.
        DownloadManagerActivity.startActivity(app)
        val screen = Robolectric.buildActivity(DownloadManagerActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rv_list)
        list.tap(1)
        // Tapping the unfinished episode starts nothing.
        assertEquals(null, shadowOf(screen).nextStartedActivity)
        list.tap(0)
        assertEquals("已下载", list.getChildAt(0).findViewById<TextView>(R.id.tv_info).text.toString())
        // The finished episode opens the player with its URL, position 0 and video id 1.
        val play = shadowOf(screen).nextStartedActivity
        assertEquals(VideoDisplayActivity::class.java.name, play.component!!.className)
        assertEquals(url, play.getStringExtra("play_url"))
        assertEquals(0, play.getIntExtra("position", -1))
        assertEquals(1L, play.getLongExtra("VIDEO_ID", 0))
    }

    @Test
    fun anUpdateDownloadsTheApkAndOpensTheInstaller() {
        val settings = Robolectric.buildActivity(UserSettingActivity::class.java).setup().get()
        // The version result is handed straight to the screen's callback instead of coming from a
        // request.
        settings.onGetAppVersionResult(NullableResult(AppVersionBean(108, StandInServer.baseUrl() + "/app/media/app-107.apk", "1.0.8", "新版本")))
        ShadowLooper.idleMainLooper()
        val update = settings.tvUpdate!!
        assertEquals("发现新版本 v1.0.8", (update.rootView.findViewById<TextView>(R.id.tv_title)).text.toString())
        update.performClick()
        // Waits until the APK download ends and the installer has been started.
        runUntil("the installer") { shadowOf(settings).peekNextStartedActivity() != null }
        val install = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The APK is handed over through a FileProvider with this authority.
        assertEquals("com.mobile.cloudmovie.fileprovider", install.data!!.authority)
    }

    @Test
    fun aPreRegistrationWithoutDataStillChecksTheVersion() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        settle()
        // Counts the requests to /app/version that the splash has made on its own.
        val asked = StandInServer.received("/app/version").size
        // A preregister result with no data still leads to exactly one more version request.
        splash.onPreregiterResult(NullableResult(null))
        settle()
        assertEquals(asked + 1, StandInServer.received("/app/version").size)
    }

    @Test
    fun aForcedUpdateKeepsTheSplashFromGoingOn() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Setting force to true makes the update mandatory.
        splash.onGetAppVersionResult(NullableResult(AppVersionBean(108, "", "1.0.8", "必须更新", force = true)))
        ShadowLooper.idleMainLooper()
        assertTrue(splash.must_update)
        // A forced update hides the cancel button.
        assertEquals(View.GONE, splash.tvUpdate!!.rootView.findViewById<View>(R.id.tvCancel).visibility)
        // Even when the ad countdown ends, no next activity is started while the update is forced.
        splash.onZjAdTickOver()
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }
}
