package com.mobile.ftfx_xatrjych.ui.video

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bridelix.ddsdk.activity.DdSdkRewardAc
import com.bridelix.ddsdk.dialog.DdSdkInterDialog
import com.bridelix.ddsdk.net.NetRequest
import com.dueeeke.videoplayer.player.VideoView
import com.mobile.ftfx_xatrjych.StartTest
import com.mobile.ftfx_xatrjych.m3u8download.ACache
import com.mobile.ftfx_xatrjych.runUntil
import com.mobile.ftfx_xatrjych.settle
import com.wy.ftfx_xatrjych.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import java.io.File

/** Job 5: the ads of the video screen, each from SDK4, SDK5 or the app's server as the config says, with the fallback. */
@RunWith(RobolectricTestRunner::class)
class VideoAdsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun sdks() = StartTest.pointTheSdksAtTheStandIn()
    }

    @Test
    @Config(qualifiers = "h2400dp") // tall enough for the guesses under the header
    fun theServersAndSdk4sAdsShowWhereTheConfigPutsThem() {
        val video = openVideo(9)
        val shown = shownTexts(video.window.decorView)
        // the header banner, the CP, the QTP before episode 1 and the VLIST row in guess-you-like
        for (ad in listOf("zj-banner", "zj-cp", "zj-qtp", "zj-vlists")) assertTrue(ad, "广告位 $ad" in shown)

        video.recyclerViewHeader.findViewById<View>(R.id.ivVideoAd).performClick() // the server's detail ad
        assertEquals(StandInServer.baseUrl() + "/app/media/notice.html", shadowOf(video).nextStartedActivity.dataString)

        // The day's watch count starts at "0", so the video waits behind the watch prompt until
        // the rewarded ad is watched.
        video.watchRewardAd()
        assertEquals(VideoView.STATE_PAUSED, video.player.currentPlayState) // the pre-roll (the server's player ad) holds it
        assertTrue((video.shown(R.id.tv_ad_skip) as TextView).text.endsWith("跳过"))
        video.skipPreRoll()
        assertEquals(VideoView.STATE_PLAYING, video.player.currentPlayState)

        video.player.pause()
        settle()
        // The settle lets the HTP ad lay out after the pause before its visibility is checked.
        assertTrue(video.shown(R.id.express_htp).isShown) // the HTP ad on pause
        video.shown(R.id.iv_pause_ad).performClick() // the server's pause ad opens its video
        assertEquals(29L, shadowOf(video).nextStartedActivity.getLongExtra("VIDEO_ID", 0))

        video.player.resume()
        File(RuntimeEnvironment.getApplication().cacheDir, "ACache").deleteRecursively() // the system clears the cache
        video.player.pause() // no day's count: no pause ad
        // With no ad to show, the pause itself still takes effect.
        assertEquals(VideoView.STATE_PAUSED, video.player.currentPlayState)
    }

    @Test
    fun withSdk5FirstItsAdsShowAndAFailedOneFallsBackToSdk4() {
        // NetRequest.flow is shared by every test in the JVM, so it is kept here and put back in
        // the finally block even when an assertion fails.
        val flow = NetRequest.flow
        NetRequest.flow = StandInServer.start() + "/ddsdk/api/NoSuchKind.php" // SDK5's image ads find none
        try {
            putSdk5First()
            val video = openVideo(10)
            assertTrue("广告位 zj-banner" in shownTexts(video.recyclerViewHeader.findViewById(R.id.express_container))) // SDK4's banner instead
            assertTrue(video.fragmentManager.findFragmentByTag("") is DdSdkInterDialog) // SDK5's CP
            assertEquals(1, video.findViewById<ViewGroup>(R.id.express_ad).childCount) // SDK5's QTP video
            assertTrue("广告位 zj-qtp" !in shownTexts(video.window.decorView))

            // The page's own prompt button comes last, after the controller's views of the same
            // id.
            video.all(R.id.tv_getNumber).last().performClick() // SDK5's rewarded video
            // The click only records the reward screen's intent, so the screen is built from that
            // intent by hand.
            val reward = Robolectric.buildActivity(DdSdkRewardAc::class.java, shadowOf(video).nextStartedActivity).setup().get()
            // Each check moves the main looper on one second, so the ad's timers run until the
            // screen finishes itself.
            runUntil("the reward") { reward.isFinishing.also { idleFor(1) } }
            settle()
            // The reward adds two watches to the "0" the test began with.
            assertEquals("2", ACache.get(RuntimeEnvironment.getApplication()).getAsString("watchIsNumber"))
        } finally {
            NetRequest.flow = flow
        }
    }

}
