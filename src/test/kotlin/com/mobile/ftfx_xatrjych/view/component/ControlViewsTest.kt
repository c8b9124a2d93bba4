/*
 * Drives two player overlay views inside a bare Robolectric Activity and checks when their ad
 * images show. The pause overlay shows its ad only while paused and only after setAdsInfo. The
 * opening-ad overlay appears on PLAYING and hides either on its skip button or after AD_SECONDS of
 * main-looper time. Each listener records its callbacks in a list, and the asserts compare that
 * list with the expected arguments and order.
 */
package com.mobile.ftfx_xatrjych.view.component

import android.app.Activity
import android.view.View
import com.dueeeke.videoplayer.player.VideoView
import com.mobile.base.common.BaseApplication
import com.wy.ftfx_xatrjych.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ControlViewsTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun thePauseAdShowsWhilePausedAndReportsItsTarget() {
        val vod = CustomVodControlView(activity)
        val clicks = mutableListOf<List<String?>>()
        vod.setListener(object : CustomVodControlView.OnClickItemListener {
            override fun onClickShareEvent() {}
            override fun onClickPauseAd(cls: String?, flag: String?, aid: String?) { clicks += listOf(cls, flag, aid) }
            override fun onPauseWidthDrag() {}
            override fun onClickVipEvent() {}
            override fun onClickInventEvent() {}
        })
        val ad = vod.findViewById<View>(R.id.fl_pause_ad)
        // No ad info has been set yet, so a pause leaves the ad GONE. The same state after
        // setAdsInfo shows it, so showing the ad needs both the info and the paused state.
        vod.onPlayStateChanged(VideoView.STATE_PAUSED)
        assertEquals(View.GONE, ad.visibility)

        vod.setAdsInfo("http://127.0.0.1/ad.png", "VIDEO", "29")
        vod.onPlayStateChanged(VideoView.STATE_PAUSED)
        assertEquals(View.VISIBLE, ad.visibility)
        vod.findViewById<View>(R.id.iv_pause_ad).performClick()
        // The click reports the three strings exactly as they were passed to setAdsInfo, in the
        // same order: image URL, flag and id.
        assertEquals(listOf(listOf("http://127.0.0.1/ad.png", "VIDEO", "29")), clicks)
        vod.onPlayStateChanged(VideoView.STATE_PLAYING)
        assertEquals(View.GONE, ad.visibility)
    }

    @Test
    fun theOpeningAdCoversThePlayUntilSkippedOrCountedDown() {
        val adView = AdControlView(activity)
        val events = mutableListOf<String>()
        adView.setListener(object : AdControlView.AdControlListener {
            override fun onAdClick(adUrl: String?, flag: String?, aid: String?) { events += "click $adUrl $flag $aid" }
            override fun onSkipAd() { events += "skip" }
        })
        adView.setAdsInfo("http://127.0.0.1/ad.png", "H5_OUT", "", "http://127.0.0.1/page")
        // Setting the info alone keeps the view hidden. It appears only once the player reports
        // PLAYING.
        assertEquals(View.GONE, adView.visibility)
        adView.onPlayStateChanged(VideoView.STATE_PLAYING)
        assertEquals(View.VISIBLE, adView.visibility)
        adView.findViewById<View>(R.id.iv_ad_photo).performClick()
        adView.findViewById<View>(R.id.tv_ad_skip).performClick()
        assertEquals(View.GONE, adView.visibility)
        assertEquals(listOf("click http://127.0.0.1/page H5_OUT ", "skip"), events)

        // After a skip, a further PLAYING state does not bring the ad back. Only a new setAdsInfo
        // call makes it show again.
        adView.onPlayStateChanged(VideoView.STATE_PLAYING)
        assertEquals(View.GONE, adView.visibility)
        adView.setAdsInfo("http://127.0.0.1/ad.png", "VIDEO", "29", "")
        adView.onPlayStateChanged(VideoView.STATE_PLAYING)
        // Advancing the looper one second short of AD_SECONDS keeps the ad up. The last second
        // hides it and calls onSkipAd, the same callback the skip button uses.
        ShadowLooper.idleMainLooper(AdControlView.AD_SECONDS - 1L, TimeUnit.SECONDS)
        assertEquals(View.VISIBLE, adView.visibility)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(View.GONE, adView.visibility)
        assertEquals("skip", events.last())
        // The three events are the first ad's click, its button skip and the second ad's countdown
        // skip. The second ad was never clicked.
        assertEquals(3, events.size)
    }
}
