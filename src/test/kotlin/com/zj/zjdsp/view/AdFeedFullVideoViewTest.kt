/*
 * Inflates the feed video ad layout, gives it an item with a title and a video URL, and then
 * drives the VideoView's shadow by hand. The steps are: prepare, seek to 3.4 s, tap to show the
 * play button, let it hide, complete, and tap the info view. The listener log must hold exactly
 * one whole-second time report, one completion and one click, in that order.
 */
package com.zj.zjdsp.view

import android.app.Activity
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import com.zj.preparedPlayer
import com.zj.waitUntil
import com.zj.zjdsp.R
import com.zj.zjdsp.adCore.model.ZjDspAdItemData
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdFeedFullVideoViewTest {
    @Test
    fun theFeedVideoPlaysToTheEndReportingElapsedSeconds() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = LayoutInflater.from(activity).inflate(R.layout.zj_dsp_ad_feed_full_video_view, null) as AdFeedFullVideoView
        val seen = mutableListOf<String>()
        view.loadSubViews()
        view.setInternalListener(object : AdFeedFullVideoView.InternalListener {
            override fun onPlayTimeChanged(second: Int) { seen += "time $second" }
            override fun onPlayCompletion() { seen += "done" }
            override fun onAdClick() { seen += "click" }
        })
        view.loadData(activity, ZjDspAdItemData().apply {
            title = "Ad"
            video = ZjDspAdItemData.Video().apply { url = "http://video.test/ad.mp4" }
        })
        activity.setContentView(view)
        // Robolectric's VideoView never plays on its own. The test therefore calls the prepared
        // and completion listeners that the view registered on it.
        val video = shadowOf(view.adMediaView.videoView)
        assertEquals("http://video.test/ad.mp4", video.videoURIString)

        video.setDuration(15000)
        video.onPreparedListener.onPrepared(preparedPlayer(15000))
        // Preparing a second time must still leave playback running. The final log holds only one
        // time entry.
        video.onPreparedListener.onPrepared(preparedPlayer(15000))
        assertTrue(view.adMediaView.isPlaying)
        // A position of 3400 ms is reported as second 3, so elapsed time arrives in whole seconds.
        view.adMediaView.videoView.seekTo(3400)
        shadowOf(Looper.getMainLooper()).idle()
        view.performClick()
        // The sleep is in real time, not looper time, because the hide is timed off the main
        // thread. It only lands once the main looper runs.
        Thread.sleep(2500)
        assertEquals(View.VISIBLE, view.playButton.visibility) // the timer's hide waits for the main thread
        // waitUntil runs the main looper, which lets the posted hide reach the button. The hidden
        // state is INVISIBLE, not GONE.
        waitUntil { view.playButton.visibility == View.INVISIBLE }
        video.onCompletionListener.onCompletion(null)
        // One second of looper time lets whatever completion posted run first, so "done" comes
        // before "click" in the log.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.infoView.performClick()

        assertEquals(listOf("time 3", "done", "click"), seen)
    }
}
