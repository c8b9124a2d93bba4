/*
 * Covers downloading an episode and playing it offline, then casting to a device and leaving the
 * cast. The first test picks episode 2 for download and runs DownloadService by hand with the
 * intent the screen started. It then opens the download list and plays the finished item,
 * expecting a loopback address and, after the 20 s episode ends, the next episode's server
 * address. The second test picks a device through SearchTvActivity, hands its result back to the
 * paused screen, and compares LelinkSourceSDK's playing media and the local player before and
 * after leaving.
 */
package com.mobile.ftfx_xatrjych.ui.video

import android.content.Intent
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dueeeke.videoplayer.player.VideoView
import com.hpplay.sdk.source.api.LelinkSourceSDK
import com.mobile.ftfx_xatrjych.StartTest
import com.mobile.ftfx_xatrjych.data.bean.DownModule
import com.mobile.ftfx_xatrjych.m3u8download.DownLoadingUtil
import com.mobile.ftfx_xatrjych.m3u8download.DownloadService
import com.mobile.ftfx_xatrjych.runUntil
import com.mobile.ftfx_xatrjych.settle
import com.mobile.ftfx_xatrjych.ui.activity.DownloadManagerActivity
import com.mobile.ftfx_xatrjych.ui.activity.SearchTvActivity
import com.wy.ftfx_xatrjych.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer
import java.net.URL

/** Jobs 6 and 7: downloading episodes and playing one offline; casting to a device and coming back from it. */
@RunWith(RobolectricTestRunner::class)
class VideoOfflineAndCastTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun sdks() = StartTest.pointTheSdksAtTheStandIn()
    }

    /**
     * The test application, whose shadow records the started services and activities and which the
     * download history is read from.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aChosenEpisodeDownloadsAndPlaysOfflineThenTheNextFollowsOnline() {
        val video = openVideo(17)
        video.watchRewardAd()
        video.recyclerViewHeader.findViewById<android.view.View>(R.id.btndownload).performClick()
        // Position 1 in the episode dialog is episode 2, matching e=2 in the expected URL.
        ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvEpisodes).tap(1)
        assertEquals("添加成功", toast())
        // nextStartedService only returns the recorded intent, so the service is built with it and
        // started below.
        val download = shadowOf(app).nextStartedService
        val url = StandInServer.baseUrl() + "/app/media/demo.m3u8?v=17&e=2"
        assertEquals(url, download.getStringExtra("download_url"))
        // create() and then onStartCommand with flags 0 and startId 1.
        Robolectric.buildService(DownloadService::class.java, download).create().startCommand(0, 1)
        // single() also requires exactly one history entry; zero or several fail.
        runUntil("the download") { DownLoadingUtil.getDoadingHistoryV1(app).single().state == DownModule.DONE }

        DownloadManagerActivity.startActivity(app)
        val list = Robolectric.buildActivity(DownloadManagerActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        list.findViewById<RecyclerView>(R.id.rv_list).tap(0)
        // episodeMs = 20_000 makes the episode end after 20 s, so idleFor(21) passes that end.
        val offline = openVideoScreen(shadowOf(list).nextStartedActivity, episodeMs = 20_000).get()
        val local = offline.player.url!!
        assertTrue(local, local.startsWith("http://127.0.0.1:") && URL(local).readText().contains("0.ts")) // the local server's copy
        offline.skipPreRoll()
        assertEquals(VideoView.STATE_PLAYING, offline.player.currentPlayState)
        idleFor(21)
        offline.closeAds()
        // After the offline episode 2 ends, episode 3 follows from the server's address.
        assertEquals(StandInServer.baseUrl() + "/app/media/demo.m3u8?v=17&e=3", offline.player.url)
    }

    @Test
    fun aCastDeviceGetsTheAddressAndPositionAndLeavingItPlaysOnHere() {
        // Keeps the controller so the screen can be paused and resumed around the result.
        val screen = openVideoScreen(Intent().putExtra("VIDEO_ID", 2L))
        val video = screen.get()
        video.watchRewardAd()
        video.skipPreRoll()
        // 20 s of play, so the position at cast time is at least 20.
        idleFor(20)
        video.shown(R.id.iv_lecast).performClick()
        // The started-for-result record supplies both the picker's intent and the request that the
        // result answers.
        val pick = shadowOf(video).nextStartedActivityForResult
        assertEquals(SearchTvActivity::class.java.name, pick.intent.component!!.className)
        val devices = Robolectric.buildActivity(SearchTvActivity::class.java, pick.intent).setup().get()
        settle()
        devices.findViewById<ListView>(R.id.lv_devices).performItemClick(null, 0, 0)
        // Pausing before receiveResult and resuming after it mirrors coming back from the picker.
        screen.pause()
        shadowOf(video).receiveResult(pick.intent, shadowOf(devices).resultCode, shadowOf(devices).resultIntent)
        screen.resume()
        val casting = LelinkSourceSDK.getInstance().playingMedia
        // Whole seconds, the unit compared with casting.startPosition.
        val at = (video.player.currentPosition / 1000).toInt()
        assertTrue(at >= 20)
        assertEquals(listOf(video.mCurrentUrl, at), listOf(casting.url, casting.startPosition))
        assertEquals("正在投屏：本机 (127.0.0.1)", (video.shown(R.id.tv_tv_name) as TextView).text.toString())
        assertFalse(video.player.isPlaying)

        idleFor(5)
        // Parses "mm:ss" into seconds, for example "00:25" gives 0*60+25 = 25.
        val back = (video.shown(R.id.tv_tv_position) as TextView).text.split(":").let { it[0].toInt() * 60 + it[1].toInt() }
        assertTrue(back >= at + 4) // the device played on
        video.shown(R.id.tv_tv_exit).performClick()
        settle()
        assertTrue(video.player.isPlaying)
        assertTrue(video.player.currentPosition >= back * 1000)
        // single() also requires that exactly one exit view exists.
        assertFalse(video.all(R.id.tv_tv_exit).single().isShown)
    }
}
