package com.bridelix.ddsdk

import android.app.Activity
import android.media.MediaPlayer
import android.os.Looper
import android.view.View
import com.bridelix.ddsdk.activity.DdSdkInterVideoAc
import com.bridelix.ddsdk.activity.DdSdkRewardAc
import com.bridelix.ddsdk.activity.DdSdkSplashVideoAc
import com.bridelix.ddsdk.activity.WebViewAc
import com.bridelix.ddsdk.ad.DdSdkFlowVideoAd
import com.bridelix.ddsdk.ad.DdSdkInterVideoAd
import com.bridelix.ddsdk.ad.DdSdkRewardAd
import com.bridelix.ddsdk.ad.DdSdkSplashVideoAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo
import java.time.Duration

/** The decoder is Robolectric's ShadowMediaPlayer: a 3 s video whose first frame shows after 1 ms. */
@RunWith(RobolectricTestRunner::class)
class DdSdkVideoAdsTest {
    /**
     * Callback log for one test. JUnit 4 makes a new instance of the class for each test method,
     * so the list starts empty in every test.
     */
    private val events = mutableListOf<String>()
    /**
     * Built on first use, which in every test is the show call after initDdSdk. started() reads
     * from it the activity that the SDK launched.
     */
    private val host: Activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    /**
     * Every data source the VideoView sets is treated as 3000 ms long and prepares with no delay.
     * At 1 ms it sends either the rendering-start info or, when error is true, an unknown media
     * error.
     */
    private fun decoder(error: Boolean = false) = ShadowMediaPlayer.setMediaInfoProvider {
        MediaInfo(3000, 0).apply {
            if (error) scheduleErrorAtOffset(1, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0)
            else scheduleInfoAtOffset(1, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0)
        }
    }

    /**
     * Moves the looper clock forward by ms and runs everything that falls due, with no real
     * waiting. For example, idleFor(3000) passes the 3000 ms duration, so playback completes.
     */
    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Consumes the next intent the host started and checks that it names the expected class. It
     * then builds that activity with the intent through create, start and resume, so the activity
     * sees the SDK's extras.
     */
    private fun <T : Activity> started(type: Class<T>): T {
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Records each callback under its own name; error records its message as well.
     */
    private fun rewardCallback() = object : DdSdkRewardAd.DdSdkRewardCallback {
        override fun show() { events += "show" }
        override fun click() { events += "click" }
        override fun error(error: String) { events += "error:$error" }
        override fun skip() { events += "skip" }
        override fun reward() { events += "reward" }
    }

    @Test
    fun rewardVideoPlaysReportsAndRewardsAtTheEnd() {
        initDdSdk("app-reward")
        decoder()
        DdSdkRewardAd.show(host, rewardCallback())
        val ac = started(DdSdkRewardAc::class.java)
        // Playing means the ad request has been answered and the decoder has prepared the video.
        await("playing") { ac.videoView.isPlaying }
        // Moves well past the 1 ms rendering-start, after which the cover image view is expected
        // to be gone.
        idleFor(600)
        // Expects a show statistic of Type 3 for AdsId 2401, plus an iso report that carries
        // sign=1 and ft=24.
        await("show reports") { "3:2401" in statistics("app-reward") && isoReports("app-reward").any { "&sign=1&" in it && "&ft=24&" in it } }
        assertEquals(View.GONE, ac.iv.visibility)
        // The full 3000 ms runs the video to completion. The reward must arrive as the last event,
        // with no skip at any point, and the ad closes itself.
        idleFor(3000)
        assertEquals("reward", events.last())
        assertFalse("skip" in events)
        assertTrue(ac.isFinishing)
    }

    @Test
    fun rewardErrorsReachTheCallerAndCloseTheAd() {
        // With a null app id the ad is refused: the only event is a single error, and the activity
        // finishes without any decoder being installed.
        initDdSdk(null)
        DdSdkRewardAd.show(host, rewardCallback())
        val refused = started(DdSdkRewardAc::class.java)
        await("refused") { events.isNotEmpty() }
        assertEquals(listOf("error:解析激励数据失败"), events)
        assertTrue(refused.isFinishing)

        // Clearing the events keeps the first half's error out of the second half's checks.
        // Calling init again re-points and re-initialises the SDK under a new app id.
        events.clear()
        initDdSdk("app-reward-error")
        decoder(error = true)
        DdSdkRewardAd.show(host, rewardCallback())
        val failed = started(DdSdkRewardAc::class.java)
        // Moves past the error scheduled at 1 ms, so the decoder reports its failure.
        idleFor(10)
        await("playback error") { "error:视频播放失败" in events }
        // After a playback error, the activity opens WebViewAc before it finishes.
        assertEquals(WebViewAc::class.java.name, shadowOf(failed).nextStartedActivity.component!!.className)
        assertTrue(failed.isFinishing)
    }

    @Test
    fun splashVideoOffersSkipAfterItsCountdown() {
        initDdSdk("app-splash-video")
        decoder()
        DdSdkSplashVideoAd.show(host, object : DdSdkSplashVideoAd.DdSdkSplashVideoCallback {
            override fun show() { events += "show" }
            override fun click() { events += "click" }
            override fun skip() { events += "skip" }
            override fun finishCountdown() { events += "finishCountdown" }
            override fun error(error: String) { events += "error:$error" }
        })
        val ac = started(DdSdkSplashVideoAc::class.java)
        await("playing") { ac.videoView.isPlaying }
        // The skip control stays hidden while the countdown runs.
        assertEquals(View.GONE, ac.tvSkip.visibility)
        // After 1200 ms of looper time the countdown has ended, and the skip control is expected
        // to appear.
        idleFor(1200)
        await("skip offered") { ac.tvSkip.visibility == View.VISIBLE }
        await("show report") { "3:2501" in statistics("app-splash-video") }
        ac.tvSkip.performClick()
        assertEquals("skip", events.last())
        assertTrue(ac.isFinishing)
        await("close report") { isoReports("app-splash-video").any { "&ft=25&adsID=2501&" in it && "&sign=2&" in it } }
    }

    @Test
    fun interVideoClickOpensTheAdAndTheEndFinishesIt() {
        initDdSdk("app-inter-video")
        decoder()
        DdSdkInterVideoAd.show(host, object : DdSdkInterVideoAd.DdSdkInterVideoCallback {
            override fun show() { events += "show" }
            override fun click() { events += "click" }
            override fun skip() { events += "skip" }
            override fun finishCountdown() { events += "finishCountdown" }
            override fun error(error: String) { events += "error:$error" }
        })
        val ac = started(DdSdkInterVideoAc::class.java)
        await("playing") { ac.videoView.isPlaying }
        // A click on the video pauses it, reports the click and opens WebViewAc. Because
        // getBooleanExtra defaults to true here, the isNeed2Request extra must be present and
        // false for the check to pass.
        ac.videoView.performClick()
        assertFalse(ac.videoView.isPlaying)
        assertEquals("click", events.last())
        val web = shadowOf(ac).nextStartedActivity
        assertEquals(WebViewAc::class.java.name, web.component!!.className)
        assertFalse(web.getBooleanExtra("isNeed2Request", true))
        // Expects a click statistic of Type 1 for AdsId 2101, plus an iso report with ft=21 and
        // sign=3.
        await("click report") { "1:2101" in statistics("app-inter-video") && isoReports("app-inter-video").any { "&ft=21&" in it && "&sign=3&" in it } }

        // Resuming playback and running the full 3000 ms ends the video. finishCountdown must be
        // the last event, and the activity finishes.
        ac.videoView.play()
        idleFor(3000)
        assertEquals("finishCountdown", events.last())
        assertTrue(ac.isFinishing)
    }

    @Test
    fun flowVideoPlaysWhileShownReportsOneClickAndStopsOnRelease() {
        initDdSdk("app-flow-video")
        decoder()
        // The flow ad has no activity of its own. Its view comes through getFlowView, and the
        // callback makes that view the host's content so that it is laid out and shown.
        val ad = DdSdkFlowVideoAd()
        ad.getFlowVideoView(host, object : DdSdkFlowVideoAd.FlowVideoCallback {
            override fun show() { events += "show" }
            override fun skip() { events += "skip" }
            override fun finishCountdown() { events += "finishCountdown" }
            override fun getFlowView(view: View) { host.setContentView(view); events += "view" }
            override fun error(error: String) { events += "error:$error" }
        })
        await("shown and playing") { "show" in events && ad.videoView.isPlaying }
        await("show reports") {
            "7:2001" in statistics("app-flow-video") && isoReports("app-flow-video").any { "&ft=20&" in it && "&sign=1&" in it }
        }
        // Past the 1 ms rendering-start, the ivVideoImg cover is expected to be hidden.
        idleFor(600)
        assertEquals(View.GONE, ad.view.findViewById<View>(R.id.ivVideoImg)!!.visibility)
        // Two clicks on the ad's ly view must produce exactly one click statistic (Type 6, AdsId
        // 2001).
        ad.view.findViewById<View>(R.id.ly)!!.apply { performClick(); performClick() }
        await("click report") { "6:2001" in statistics("app-flow-video") }
        assertEquals(1, statistics("app-flow-video").count { it == "6:2001" })

        // release stops playback at once. Then 400 ms of real time and a looper idle let late
        // answers and posted work run, and the video must still be stopped.
        ad.release()
        assertFalse(ad.videoView.isPlaying)
        Thread.sleep(400)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(ad.videoView.isPlaying)
        // The whole run fires only getFlowView and show: no skip, finishCountdown or error.
        assertEquals(listOf("view", "show"), events)
    }
}
