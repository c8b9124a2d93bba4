/*
 * Drives the video detail screen through openVideo and checks its views and the requests that the
 * StandInServer records. Each test opens its own video id and acts on views in the detail header
 * (recyclerViewHeader), in popups or in dialogs. It then calls settle() before reading
 * StandInServer.received for the request that the action sent. The helpers views, tap, opens,
 * toast and idleFor come from VideoScreen.kt. The companion's @BeforeClass runs
 * StartTest.pointTheSdksAtTheStandIn once for the class, before any test.
 */
package com.mobile.ftfx_xatrjych.ui.video

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.idlestar.ratingstar.RatingStarView
import com.mobile.ftfx_xatrjych.runUntil
import com.mobile.ftfx_xatrjych.ui.activity.ExchangeVipActivity
import com.mobile.ftfx_xatrjych.ui.activity.PromoteActivity
import com.mobile.ftfx_xatrjych.utils.UserPrefsUtils
import com.mobile.ftfx_xatrjych.view.component.CustomVodControlView
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.net.URL
import androidx.recyclerview.widget.RecyclerView
import com.mobile.ftfx_xatrjych.StartTest
import com.mobile.ftfx_xatrjych.settle
import com.mobile.ftfx_xatrjych.ui.activity.MoreVideoActivity
import com.wy.ftfx_xatrjych.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer

/** Jobs 1 and 4: the detail of a video and the ways to more videos; collecting, sharing, feedback, rating, the view count. */
@RunWith(RobolectricTestRunner::class)
class VideoDetailTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun sdks() = StartTest.pointTheSdksAtTheStandIn()
    }

    @Test
    @Config(qualifiers = "w180dp") // the intro takes two lines and folds (measured with the native graphics)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theDetailShowsItsHeaderSourcesEpisodesAndGuessesAndLeadsToMoreVideos() {
        // Video 13's data on the server gives the header texts expected below.
        val video = openVideo(13)
        val head = video.recyclerViewHeader
        // Reads a header TextView's text as a String, so the lists compare with plain strings.
        fun text(id: Int) = head.findViewById<TextView>(id).text.toString()
        // The expected texts follow the order of the ids in the second list, because map(::text)
        // reads each id in turn.
        assertEquals(listOf("大宋提刑录", "8.9分", "21.1万次播放", "46分钟", "电视剧", "陈启山", "大陆", "2023"),
            listOf(R.id.tvVideoName, R.id.tvScore, R.id.tvWatchTime, R.id.tvPublishTime, R.id.tvVideoType, R.id.director, R.id.area, R.id.year).map(::text))
        // With the w180dp width the intro folds and ends with "..."; the message shown on failure
        // is the text itself.
        assertTrue(text(R.id.tv_message), text(R.id.tv_message).endsWith("..."))
        head.findViewById<TextView>(R.id.tv_produce).performClick()
        assertEquals("提刑官凭一双慧眼，洗雪一桩桩沉冤。", text(R.id.tv_message))
        // layOut measures the list and lays it out 1080x8000, so every row is bound; then the
        // first TextView of each child, in tree order, is taken as that row's label.
        fun items(id: Int) = head.findViewById<RecyclerView>(id).layOut().let { rv -> (0 until rv.childCount).map { views(rv.getChildAt(it)).filterIsInstance<TextView>().first().text.toString() } }
        assertEquals(listOf("历史", "悬疑"), items(R.id.rvVideoDetailTag))
        assertEquals(listOf("古装", "悬疑"), items(R.id.ext_types_rv))
        assertEquals(listOf("赵云川", "孟书瑶"), items(R.id.rvActor))
        assertEquals(listOf("高清", "云播"), items(R.id.recycler_tab))
        // This uses the adapter's count rather than the laid-out children, so all 24 episodes
        // count even if they are off screen.
        assertEquals(24, head.findViewById<RecyclerView>(R.id.episodes).adapter!!.itemCount)

        // Snapshot of the guess requests so far; the last one's JSON body must carry this video's
        // id.
        val guesses = StandInServer.received("/app/videos/guess")
        assertTrue(guesses.last().body.contains("\"id\":13"))
        assertEquals(6, video.mAdapter.data.size) // 5 guesses (3 columns x 2 rows, less the ad row) and the VLIST ad row
        // "Change" sends one more guess request, so the count must be exactly one above the
        // snapshot.
        head.findViewById<TextView>(R.id.btnChangeYouLike).performClick()
        settle()
        assertEquals(guesses.size + 1, StandInServer.received("/app/videos/guess").size)

        // opens runs each click and returns nextStartedActivity. Tag 1 is the second tag ("悬疑"),
        // actor 0 is "赵云川", and the area is "大陆", which gives the titles expected below.
        val opened = listOf({ head.findViewById<RecyclerView>(R.id.rvVideoDetailTag).tap(1) }, { head.findViewById<RecyclerView>(R.id.rvActor).tap(0) },
            { head.findViewById<TextView>(R.id.area).performClick() }).map { video.opens { it() } }
        // distinct() collapses the three class names, so one entry means that all three taps
        // opened MoreVideoActivity.
        assertEquals(listOf(MoreVideoActivity::class.java.name), opened.map { it.component!!.className }.distinct())
        assertEquals(listOf("悬疑", "赵云川", "大陆"), opened.map { it.getStringExtra("TITLE_NAME") })
    }

    @Test
    fun collectShareInviteFeedbackAndRating() {
        val app = RuntimeEnvironment.getApplication()
        // Logs a user in before the screen opens: it POSTs to /app/user/preregister, takes the
        // reply's "data" object and stores it with putLoginInfo.
        UserPrefsUtils.putLoginInfo(JSONObject(URL(StandInServer.start() + "/app/user/preregister").openConnection().let {
            (it as java.net.HttpURLConnection).requestMethod = "POST"; it.inputStream.reader().readText() }).getJSONObject("data").toString())
        val video = openVideo(14)
        val head = video.recyclerViewHeader
        val like = head.findViewById<CheckBox>(R.id.cbLike)
        like.performClick()
        settle()
        // The check state, the latest toast and the "id" param of the last collect request are
        // compared in one list; "14" is this video's id.
        assertEquals(listOf(true, "收藏成功", "14"), listOf(like.isChecked, toast(), StandInServer.received("/app/user/collect").last().params["id"]))
        // A second click reverses the first and goes to /app/user/uncollect instead.
        like.performClick()
        settle()
        assertEquals(listOf(false, "取消收藏", "14"), listOf(like.isChecked, toast(), StandInServer.received("/app/user/uncollect").last().params["id"]))

        // The play bar is the first CustomVodControlView inside the player.
        val bar = views(video.player).first { it is CustomVodControlView }
        // The controller's share is found by removing the bar's views from all the tv_vip_share
        // views, so the bar's copy of that id is skipped.
        val opened = listOf(head.findViewById<View>(R.id.btnShare), views(bar).first { it.id == R.id.tv_vip_invite }, // the play bar's invite
            (video.all(R.id.tv_vip_share) - views(bar)).first()) // the controller's share
            .map { video.opens { it.performClick() }.component!!.className }
        assertEquals(listOf(PromoteActivity::class, PromoteActivity::class, ExchangeVipActivity::class).map { it.java.name }, opened)

        head.findViewById<View>(R.id.btnfeedback).performClick()
        // The feedback form is a popup window, read through the application shadow's
        // latestPopupWindow.
        val feedback = shadowOf(app).latestPopupWindow.contentView
        feedback.findViewById<View>(R.id.tv_02).performClick()
        feedback.findViewById<View>(R.id.tv_ids).performClick()
        // tv_ids opens the episode dialog; position 1 picks episode 2, which shows as "第2集" in the
        // body.
        ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvEpisodes).tap(1)
        feedback.findViewById<EditText>(R.id.ev_meeage).setText("画面卡住")
        feedback.findViewById<View>(R.id.tv_finish).performClick()
        settle()
        // The body joins with "+" the id 14, the name, the source, the episode, the chosen reason
        // from tv_02 ("卡," with its trailing comma) and the typed message.
        assertEquals("{\"gbook_content\":\"14+城南旧事多+高清+第2集+卡,+画面卡住\"}", StandInServer.received("/app/feedback").last().body)
        assertEquals("成功", toast())

        head.findViewById<View>(R.id.tv_scoreall).performClick()
        val rating = shadowOf(app).latestPopupWindow.contentView
        rating.findViewById<RatingStarView>(R.id.ratingStarView).rating = 4f
        rating.findViewById<View>(R.id.tv_submit).performClick()
        settle()
        // Four stars are sent as a score of 8.0, twice the star count.
        assertEquals("{\"id\":14,\"score\":8.0}", StandInServer.received("/app/video/rate").last().body)
    }

    @Test
    fun aMinuteOfPlayCountsAViewOncePerFiveMinutes() {
        // Baseline count of hits requests, since earlier tests may have sent some.
        val hits = StandInServer.received("/app/video/hits").size
        val video = openVideo(18)
        video.watchRewardAd()
        video.skipPreRoll()
        // Advances the main looper by 61 s, just over a minute of play.
        idleFor(61)
        runUntil("the view counted") { StandInServer.received("/app/video/hits").size > hits }
        assertEquals("{\"id\":18}", StandInServer.received("/app/video/hits").last().body)
        // The screen is opened again within the same five minutes of looper time.
        val again = openVideo(18) // within five minutes: a minute more counts nothing
        again.closeAds()
        again.skipPreRoll()
        idleFor(61)
        // Gives a late hits request real time to reach the server, so the final count would
        // include it.
        Thread.sleep(2000)
        settle()
        assertEquals(hits + 1, StandInServer.received("/app/video/hits").size)
    }
}
