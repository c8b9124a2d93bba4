/*
 * Shared helpers for the user-tab tests in this package, and one test of the user tab itself.
 * openTheUserTab goes from the launcher intent through the splash and its ad to MainActivity and
 * then selects the user tab. open taps a view and returns the intent the tap started. toast reads
 * the text of the latest toast. The test checks each entry's target screen, the two web popups,
 * the feedback form and the rewarded ad that adds watches, all in one order on one tab.
 */
package com.mobile.ftfx_xatrjych.ui.user

import android.Manifest
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.mobile.ftfx_xatrjych.StartTest
import com.mobile.ftfx_xatrjych.pointTheAppAtTheStandIn
import com.mobile.ftfx_xatrjych.runUntil
import com.mobile.ftfx_xatrjych.settle
import com.mobile.ftfx_xatrjych.start
import com.mobile.ftfx_xatrjych.texts
import com.mobile.ftfx_xatrjych.ui.MyWebView
import com.mobile.ftfx_xatrjych.ui.activity.BindPromoteCodeActivity
import com.mobile.ftfx_xatrjych.ui.activity.DownloadManagerActivity
import com.mobile.ftfx_xatrjych.ui.activity.ExchangeVipActivity
import com.mobile.ftfx_xatrjych.ui.activity.MainActivity
import com.mobile.ftfx_xatrjych.ui.activity.MyOrderActivity
import com.mobile.ftfx_xatrjych.ui.activity.PayAppealActivity
import com.mobile.ftfx_xatrjych.ui.activity.PromoteActivity
import com.mobile.ftfx_xatrjych.ui.activity.UserSettingActivity
import com.mobile.ftfx_xatrjych.ui.activity.WatchRecordActivity
import com.mobile.ftfx_xatrjych.ui.fragment.UserFragment
import com.wy.ftfx_xatrjych.R
import com.zj.zjdsp.view.AdRewardVideoView
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import standin.StandInServer

/** The start as the README runs it (launcher, splash, its ad, the main screen), then the user tab. */
fun openTheUserTab(): UserFragment {
    val app = RuntimeEnvironment.getApplication()
    pointTheAppAtTheStandIn()
    // Grants phone-state and storage permissions before the launch.
    shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE)
    // generateSequence stops at the first null, so every intent left in the queue is started and
    // the queue is emptied before the launcher intent.
    generateSequence { shadowOf(app).nextStartedActivity }.forEach { start(it) }
    val splash = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    // Polls for up to 30 000 ms until the splash has queued the next screen, then starts that
    // screen as MainActivity.
    runUntil("the splash ad to end", 30_000) { shadowOf(splash).peekNextStartedActivity() != null }
    return userTab(start(shadowOf(splash).nextStartedActivity) as MainActivity)
}

fun userTab(main: MainActivity): UserFragment {
    val pager = main.findViewById<ViewPager>(R.id.viewPager)
    val adapter = pager.adapter as FragmentPagerAdapter
    // first() throws if no page of the pager is a UserFragment. The page is selected without a
    // smooth scroll, and settle() lets it attach.
    val index = (0 until adapter.count).first { adapter.getItem(it) is UserFragment }
    pager.setCurrentItem(index, false)
    settle()
    return adapter.getItem(index) as UserFragment
}

/** Taps the view and gives the screen it opened, if any. */
fun open(view: View): Intent? {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    // Empties the queue so the returned intent can only come from this click.
    while (app.nextStartedActivity != null) continue
    view.performClick()
    // Runs work the click posted, so an activity started from a handler is queued too. The result
    // is null when nothing started.
    ShadowLooper.idleMainLooper()
    return app.nextStartedActivity
}

/** The text of the last toast (ToastUtils shows its own view). */
fun toast(): String? {
    // Idles first so a toast posted to the main looper is shown. The text is read from the toast's
    // own view, and the result is null when there is no toast or that view lacks the message id.
    ShadowLooper.idleMainLooper()
    return ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
}

/**
 * Sets the text of the EditText with that id under this view.
 */
fun View.input(id: Int, text: String) = findViewById<EditText>(id).setText(text)

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class UserTabTest {
    @Test
    fun theEntriesOpenTheirScreensThePopupsShowAndTheRewardedAdAddsWatches() {
        val user = openTheUserTab()
        val tab = user.requireView()
        // Both ll_conversionVip and liner_vip lead to ExchangeVipActivity, so two entries share a
        // screen.
        val entries = mapOf(R.id.ll_account to UserSettingActivity::class, R.id.ll_watch_the_record to WatchRecordActivity::class,
            R.id.ll_download to DownloadManagerActivity::class, R.id.ll_order to MyOrderActivity::class,
            R.id.ll_pay_the_complaint to PayAppealActivity::class, R.id.flShapeGetVip to PromoteActivity::class,
            R.id.ll_conversionVip to ExchangeVipActivity::class, R.id.liner_vip to ExchangeVipActivity::class,
            R.id.ll_invitation to BindPromoteCodeActivity::class)
        for ((id, screen) in entries) {
            val intent = open(tab.findViewById(id))!!
            assertEquals(screen.java.name, intent.component!!.className)
            // Each screen is started and must not finish at once.
            assertTrue(!start(intent).isFinishing)
        }

        for ((id, title) in listOf(R.id.ll_kefu to "在线客服", R.id.btnProxy to "代理合作")) {
            open(tab.findViewById(id))
            val popup = user.popupWindow!!.contentView
            val web = popup.findViewById<MyWebView>(R.id.wb_view)
            assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains(if (id == R.id.ll_kefu) "客服时间" else "代理合作请查看"))
            // onPageFinished is called directly, and the popup must still be showing after it.
            shadowOf(web).webViewClient.onPageFinished(web, null)
            assertTrue(user.popupWindow!!.isShowing)
            // checkActivities(true) makes Robolectric fail on any started intent that no app can
            // handle. A link with an unknown scheme must therefore start nothing, and the check is
            // turned off again afterwards.
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
            shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "nosuchapp://open") // no app for the link: nothing opens
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false)
            assertEquals(title, popup.findViewById<TextView>(R.id.tv_dialogtitle).text.toString())
            // The finish button opens notice.html with ACTION_VIEW and closes the popup.
            val page = open(popup.findViewById(R.id.tv_finish))!!
            assertEquals(Intent.ACTION_VIEW, page.action)
            assertTrue(page.dataString!!.endsWith("/app/media/notice.html"))
            assertTrue(!user.popupWindow!!.isShowing)
        }

        open(tab.findViewById(R.id.liner_message))
        val form = user.popupWindow!!.contentView
        // Picks two reasons. The request body the server received must hold both reasons and the
        // typed message, in the order the expected string shows.
        form.findViewById<View>(R.id.tv_01).performClick()
        form.findViewById<View>(R.id.tv_03).performClick()
        form.input(R.id.ev_meeage, "第二集没有声音")
        form.findViewById<View>(R.id.tv_finish).performClick()
        runUntil("the feedback's answer") { toast() == "成功" }
        assertTrue(StandInServer.received("/app/feedback").last().body.contains("无法播放,数据错误,+第二集没有声音"))

        val count = user.requireView().findViewById<TextView>(R.id.tv_watchNumber)
        // Before any reward, the watch counter shows its claim label instead of a number.
        assertEquals("立即领取", count.text.toString())
        count.performClick()
        val content = user.requireActivity().findViewById<ViewGroup>(android.R.id.content)
        // The reward video is added as the last child of the content view, so that child is polled
        // until it is an AdRewardVideoView for slot zj-jlsp.
        runUntil("the reward video") { content.getChildAt(content.childCount - 1) is AdRewardVideoView }
        val ad = content.getChildAt(content.childCount - 1) as AdRewardVideoView
        assertTrue(texts(ad).contains("广告位 zj-jlsp"))
        // Ends the video by calling the completion listener directly.
        shadowOf(ad.adMediaView.videoView).onCompletionListener.onCompletion(null)
        // epc is read from the same config file the server serves. The toast and the counter must
        // both show that number, so the test follows whatever value the config holds.
        val epc = JSONObject(StandInServer.readData("app/config.json")).getJSONObject("reward").getInt("epc")
        assertEquals("恭喜，观看次数+$epc", toast())
        assertEquals("$epc", count.text.toString())
    }

    // The SDKs are pointed at the server once before the class, and the server is stopped after
    // the class.
    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() = StartTest.pointTheSdksAtTheStandIn()

        @AfterClass
        @JvmStatic
        fun stopTheStandIn() = StartTest.stopTheStandIn()
    }
}
