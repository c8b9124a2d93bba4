/*
 * Runs a reward video ad from load to close inside a bare Activity. After loadAd, showAD adds an
 * AdRewardVideoView as the last child of the content view, and the test drives that view's
 * VideoView by hand. The listener log must list each callback once, in an exact order, from loaded
 * and cached through show, expose, click, complete, tradeId and reward to close. The view must
 * also be removed from its parent. An ad built with an empty id must report only onZjAdError.
 */
package com.zj.zjsdk.ad

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import com.zj.preparedPlayer
import com.zj.zjdsp.view.AdRewardVideoView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ZjRewardVideoAdTest {
    private val calls = mutableListOf<String>()
    private val listener = object : ZjRewardVideoAdListener {
        override fun onZjAdLoaded(adId: String?) { calls += "loaded $adId" }
        override fun onZjAdVideoCached() { calls += "cached" }
        override fun onZjAdShow() { calls += "show" }
        override fun onZjAdShowError(error: ZjAdError?) { calls += "showError" }
        override fun onZjAdClick() { calls += "click" }
        override fun onZjAdVideoComplete() { calls += "complete" }
        override fun onZjAdExpose() { calls += "expose" }
        override fun onZjAdClose() { calls += "close" }
        override fun onZjAdError(error: ZjAdError?) { calls += "error" }
        override fun onZjAdReward(adId: String?) { calls += "reward $adId" }
        override fun onZjAdTradeId(tradeId: String?) { calls += "tradeId" }
    }

    @Test
    fun aRewardVideoLoadsShowsRewardsAndCloses() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val ad = ZjRewardVideoAd(activity, "jlsp_1", listener)
        ad.setUserId("u1")
        ad.loadAd()
        // The load reports through the main looper, so the looper is run before showAD.
        shadowOf(Looper.getMainLooper()).idle()
        ad.showAD()

        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        // showAD adds the view last, so it is the content view's final child.
        val view = content.getChildAt(content.childCount - 1) as AdRewardVideoView
        val video = shadowOf(view.adMediaView.videoView)
        video.setDuration(15000)
        video.onPreparedListener.onPrepared(preparedPlayer(15000))
        view.adMediaView.videoView.seekTo(3400)
        view.releasePlayer()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // After releasePlayer and one second of looper time, the countdown shows the full 15000 ms
        // as "15s", not the time left after the 3.4 s seek.
        assertEquals("15s", view.countDownButton.text.toString())
        view.infoView.performClick()
        video.onCompletionListener.onCompletion(null)
        view.closeButton.performClick()

        // tradeId arrives after complete and before reward. reward carries the ad id given to the
        // constructor, and close comes last.
        assertEquals(listOf("loaded jlsp_1", "cached", "show", "expose", "click", "complete", "tradeId", "reward jlsp_1", "close"), calls)
        assertNull(view.parent)

        calls.clear()
        // An empty ad id fails once the looper runs. The only callback is onZjAdError, with no
        // loaded or cached before it.
        ZjRewardVideoAd(activity, "", listener).loadAd()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("error"), calls)
    }
}
