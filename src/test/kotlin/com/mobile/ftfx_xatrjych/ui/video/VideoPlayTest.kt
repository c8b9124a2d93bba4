/*
 * Plays videos on the detail screen and checks the player's address and state along with the UI
 * around them. choose clicks a header button and then an entry in the dialog it opens, and
 * episode(n) builds video 20's expected address. The tests cover episode, source and line
 * switching, the screen scale, and the history saved to ObjectBox and resumed. They also cover a
 * VIP video's trial end and the day's watch count kept in ACache under "watchIsNumber", which only
 * a rewarded ad refills.
 */
package com.mobile.ftfx_xatrjych.ui.video

import android.content.Intent
import android.media.MediaPlayer
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dueeeke.videoplayer.player.VideoView
import com.mobile.ftfx_xatrjych.StartTest
import com.mobile.ftfx_xatrjych.dao.ObjectBox
import com.mobile.ftfx_xatrjych.dao.entity.VideoHistoryEntity
import com.mobile.ftfx_xatrjych.dao.entity.VideoHistoryEntity_
import com.mobile.ftfx_xatrjych.settle
import com.mobile.ftfx_xatrjych.ui.activity.VideoDisplayActivity
import com.mobile.ftfx_xatrjych.ui.activity.VipCenterActivity
import com.wy.ftfx_xatrjych.R
import com.mobile.ftfx_xatrjych.m3u8download.ACache
import com.mobile.ftfx_xatrjych.runUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer

/** Jobs 2 and 3: playing, episodes, sources and lines, the next episode, the scale, the watch history; the VIP trial and the watch count. */
@RunWith(RobolectricTestRunner::class)
class VideoPlayTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun sdks() = StartTest.pointTheSdksAtTheStandIn()
    }

    /**
     * Button and entry are view ids; settle runs after each click, so the dialog exists before its
     * entry is clicked and the choice is applied before the test reads it.
     */
    private fun VideoDisplayActivity.choose(button: Int, entry: Int) {
        recyclerViewHeader.findViewById<View>(button).performClick()
        settle()
        ShadowDialog.getLatestDialog().findViewById<View>(entry).performClick()
        settle()
    }

    /**
     * Only valid for video 20: n = 3 gives ".../app/media/demo.m3u8?v=20&e=3".
     */
    private fun episode(n: Int) = StandInServer.baseUrl() + "/app/media/demo.m3u8?v=20&e=$n"

    @Test
    fun episodesPlayDirectlyOrThroughTheParseToolAndTheNextFollowsTheEnd() {
        // Each episode lasts 40 s, so idleFor(41) later passes the end of episode 3.
        val video = openVideo(20, episodeMs = 40_000)
        video.watchRewardAd()
        video.skipPreRoll()
        assertEquals(episode(1), video.player.url)
        assertEquals(VideoView.STATE_PLAYING, video.player.currentPlayState)

        video.choose(R.id.llChooseSource, R.id.tv_1) // 云播: its addresses go through the config's parse tool (func.gj)
        // The parse request's "url" param is the source's own address, "yun-20-1", yet the player
        // still gets episode(1).
        assertEquals("yun-20-1", StandInServer.received("/app/parse").last().params["url"])
        assertEquals(episode(1), video.player.url)
        assertEquals("云播", video.recyclerViewHeader.findViewById<TextView>(R.id.playerName).text.toString())

        views(video.player).first { it.id == R.id.vod_choose }.performClick() // the play bar's episode list
        // Position 2 is episode 3, hence "yun-20-3" and episode(3).
        ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvEpisodes).tap(2)
        video.closeAds() // the QTP ad before an episode
        assertEquals("yun-20-3", StandInServer.received("/app/parse").last().params["url"])
        assertEquals(episode(3), video.player.url)
        assertEquals("迷雾小镇 第3集", video.shown(R.id.tv_titlev1).let { (it as TextView).text.toString() })

        idleFor(41) // the end of episode 3
        video.closeAds()
        assertEquals(episode(4), video.player.url)
        assertEquals(VideoView.STATE_PLAYING, video.player.currentPlayState)

        // Changing the line to tv_1 keeps episode 4 playing.
        video.choose(R.id.llChooseLine, R.id.tv_1)
        assertEquals("一般线路", video.recyclerViewHeader.findViewById<TextView>(R.id.tvLineName).text.toString())
        assertEquals(episode(4), video.player.url)
        video.choose(R.id.llChooseLine, R.id.tv_3) // the VIP line, for VIP users only
        assertEquals(VipCenterActivity::class.java.name, shadowOf(video).nextStartedActivity.component!!.className)

        // Two clicks move the scale on twice, to "4:3"; the player's private mScreenScaleType is
        // read by reflection to confirm that the label matches the player.
        video.shown(R.id.iv_expansion).performClick()
        video.shown(R.id.iv_expansion).performClick()
        assertEquals("4:3", (video.shown(R.id.iv_expansion) as TextView).text.toString())
        assertEquals(VideoView.SCREEN_SCALE_4_3, VideoView::class.java.getDeclaredField("mScreenScaleType").apply { isAccessible = true }.get(video.player))
    }

    @Test
    fun leavingSavesTheEpisodeAndPositionAndComingBackResumesThere() {
        // assumeTrue skips the test rather than failing it when the architecture isn't x86-64 or
        // ObjectBox.opens is false.
        assumeTrue("ObjectBox's JVM library is served for x86-64 only: the watch history is not kept on " + System.getProperty("os.arch"),
            System.getProperty("os.arch") in setOf("amd64", "x86_64") && ObjectBox.opens)
        val box = ObjectBox.boxStore.boxFor(VideoHistoryEntity::class.java)
        val screen = openVideoScreen(Intent().putExtra("VIDEO_ID", 16L))
        val video = screen.get()
        video.watchRewardAd()
        video.skipPreRoll()
        // Position 2 picks episode 3, which is the value saved below.
        video.recyclerViewHeader.findViewById<RecyclerView>(R.id.episodes).tap(2)
        video.closeAds()
        idleFor(65)
        // The history is read only after destroy, once the screen has gone through its whole exit.
        screen.pause().stop().destroy()
        val saved = box.query().equal(VideoHistoryEntity_.videoId, 16L).build().findFirst()!!
        assertEquals(3, saved.episodes)
        // historyDuration is in ms: 65 s of play gives at least 65_000.
        assertTrue(saved.historyDuration >= 65_000)

        val again = openVideo(16)
        // The 65 s resume point shows as "01:05".
        assertEquals("01:05", (again.shown(R.id.tv_time) as TextView).text.toString())
        again.closeAds()
        assertEquals(StandInServer.baseUrl() + "/app/media/demo.m3u8?v=16&e=3", again.player.url)
        // the decoder is sent there (Robolectric's player drops a seek that a pause meets before it ends, as the pre-roll's does)
        val decoder = VideoView::class.java.getDeclaredField("mMediaPlayer").apply { isAccessible = true }.get(again.player) as MediaPlayer
        assertTrue(maxOf(again.player.currentPosition, shadowOf(decoder).pendingSeek.toLong()) >= 65_000)
        // Removes the record so later runs start without it.
        box.remove(saved)
    }

    @Test
    fun aVipVideoStopsWhereItsTrialEndsForAUserWithoutVip() {
        val screen = openVideoScreen(Intent().putExtra("VIDEO_ID", 31L))
        val video = screen.get()
        assertEquals("当前视频试看5分钟", toast())
        video.watchRewardAd()
        video.skipPreRoll()
        // 301 s is just past the 5-minute trial that the toast announces.
        idleFor(301)
        runUntil("the trial's end") { !video.player.isPlaying }
        assertTrue(video.shown(R.id.llVipTip).isShown)
        // Pausing and resuming must not restart playback after the trial.
        screen.pause().resume()
        assertFalse(video.player.isPlaying)
    }

    @Test
    fun theWatchCountRunsDownAndOnlyARewardedAdRefillsIt() {
        // Reads the stored count as a String, or null if it is absent.
        val count = { ACache.get(RuntimeEnvironment.getApplication()).getAsString("watchIsNumber") }
        val video = openVideo(15)
        assertTrue(video.all(R.id.watachView).last().isShown) // none left today: the prompt, and no play
        assertEquals(VideoView.STATE_IDLE, video.player.currentPlayState)
        video.watchRewardAd()
        // The reward adds 2 to "0", giving "2".
        assertEquals(listOf("恭喜，观看次数+2", "2"), listOf(toast(), count()))
        video.skipPreRoll()
        idleFor(361)
        // After 361 s of play the count drops from "2" to "1".
        runUntil("a watch counted") { count() == "1" }

        ACache.get(RuntimeEnvironment.getApplication()).put("watchIsNumber", "0") // the next day
        // Position 1 starts episode 2 with the count at "0", so after 301 s the prompt shows and
        // playback stops.
        video.recyclerViewHeader.findViewById<RecyclerView>(R.id.episodes).tap(1)
        video.closeAds()
        idleFor(301)
        runUntil("the prompt") { video.all(R.id.watachView).last().isShown }
        assertFalse(video.player.isPlaying)
        // The tv_get button is used here instead of the default tv_getNumber.
        video.watchRewardAd(video.all(R.id.tv_get).last()) // "看广告领观看次数"
        assertEquals("2", count())
        assertTrue(video.player.isPlaying)
    }
}
