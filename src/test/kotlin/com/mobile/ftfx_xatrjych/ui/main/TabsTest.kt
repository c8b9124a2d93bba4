/*
 * Opens each tab of MainActivity the way a tap on it would and checks both the requests
 * StandInServer received and what the lists show. tab records how many /app/videos requests came
 * before, starts the main screen, selects the first page of type T without animation, settles and
 * returns the activity and that fragment. asked parses the /app/videos request bodies sent since
 * that mark as JSON and keeps those that match a predicate. tvPlay, filter and recommended tell
 * apart the TV play list, the filter tab and the home sub-tab's recommended list. toTheEnd scrolls
 * past any footer, which makes a list load its next page.
 */
package com.mobile.ftfx_xatrjych.ui.main

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bridelix.ddsdk.activity.DdSdkRewardAc
import com.mobile.base.data.net.NullableResult
import com.mobile.ftfx_xatrjych.StartTest
import com.mobile.ftfx_xatrjych.data.bean.ComponentTv
import com.mobile.ftfx_xatrjych.data.bean.DataTv
import com.mobile.ftfx_xatrjych.data.bean.Item
import com.mobile.ftfx_xatrjych.data.bean.TVplayBean
import com.mobile.ftfx_xatrjych.data.bean.VideoBean
import com.mobile.ftfx_xatrjych.m3u8download.ACache
import com.mobile.ftfx_xatrjych.settle
import com.mobile.ftfx_xatrjych.texts
import com.mobile.ftfx_xatrjych.ui.activity.MainActivity
import com.mobile.ftfx_xatrjych.ui.activity.SearchActivity
import com.mobile.ftfx_xatrjych.ui.activity.VideoDisplayActivity
import com.mobile.ftfx_xatrjych.ui.adapter.LongMovieItemAdapter4
import com.mobile.ftfx_xatrjych.ui.adapter.TVplayAdapter
import com.mobile.ftfx_xatrjych.ui.adapter.VideoListAdapter
import com.mobile.ftfx_xatrjych.ui.fragment.FilterFragment
import com.mobile.ftfx_xatrjych.ui.fragment.LongMovieFragment
import com.mobile.ftfx_xatrjych.ui.fragment.LongMovieItemFragment3
import com.mobile.ftfx_xatrjych.ui.fragment.TVplayFragment
import com.mobile.ftfx_xatrjych.ui.video.putSdk5First
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.wy.ftfx_xatrjych.R
import com.zj.zjdsp.view.AdRewardVideoView
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandInServer

/** The main screen's tabs, each opened from the main screen as a tap on its tab opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class TabsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun standIn() = asTheSplashLeavesIt()

    /**
     * Index into the received /app/videos requests. tab sets it, and one test sets it directly
     * because it does not use tab.
     */
    private var mark = 0

    private inline fun <reified T : Fragment> tab(): Pair<MainActivity, T> {
        mark = StandInServer.received("/app/videos").size
        val main = startMain().get()
        val pager = main.findViewById<ViewPager>(R.id.viewPager)
        val pages = pager.adapter as FragmentPagerAdapter
        // Takes the first page whose item is of type T; first throws if there is none.
        val i = (0 until pages.count).first { pages.getItem(it) is T }
        pager.setCurrentItem(i, false)
        settle()
        return main to pages.getItem(i) as T
    }

    /** The video queries since the main screen started that match. */
    private fun asked(query: (JSONObject) -> Boolean) = StandInServer.received("/app/videos").drop(mark).map { JSONObject(it.body) }.filter(query)

    /**
     * Only the TV play list sends type "2".
     */
    private val tvPlay = { q: JSONObject -> q.optString("type") == "2" }
    /**
     * A comma in "by" marks a filter tab query.
     */
    private val filter = { q: JSONObject -> q.optString("by").contains(",") }
    /**
     * The recommended list sorts by hits and sends no type.
     */
    private val recommended = { q: JSONObject -> q.optString("by") == "hits" && !q.has("type") }

    private fun RecyclerView.toTheEnd() {
        // 100000 px is more than these lists hold, so the scroll reaches the footer.
        scrollBy(0, 100_000)
        settle()
    }

    @Test
    fun theTvPlayTabShowsItsPageInAGridOfItsCellsAndRowsAndARowTapOpensSearch() {
        val tv = tab<TVplayFragment>().second
        // The TV play tab asks for page 2.
        assertEquals("2", StandInServer.received("/app/page").last().params["id"])
        val list = tv.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val grid = list.getChildAt(0).findViewById<RecyclerView>(R.id.rvComponentVideos)
        assertEquals(3, (grid.layoutManager as GridLayoutManager).spanCount)
        // Two distinct starts: 0 for the row's first page and 12 = 3 columns x 4 rows for the next
        // grid.
        assertEquals("the row's first page and the next grid of 3 x 4", listOf(0, 12), asked(tvPlay).map { it.getInt("start") }.distinct().sorted())
        // 24 videos, that is two pages of 12.
        assertEquals(24, grid.adapter!!.itemCount)
        started()
        // A tap on the row opens SearchActivity.
        list.getChildAt(0).performClick()
        assertEquals(SearchActivity::class.java.name, started().single().component!!.className)
    }

    @Test
    fun pullingTheTvPlayTabRefreshesItAndLoadingMoreAddsTheNextPage() {
        val view = tab<TVplayFragment>().second.requireView()
        val list = view.findViewById<RecyclerView>(R.id.recyclerView)
        fun titles() = (list.getChildAt(0).findViewById<RecyclerView>(R.id.rvComponentVideos).adapter as VideoListAdapter).data.map { it.title }
        // Requests made so far are skipped, so only those from the refresh are counted.
        val loaded = asked(tvPlay).size
        view.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).autoRefresh()
        settle()
        // The refresh asks for starts 0 and 12 again, and the grid holds 24 titles rather than 48,
        // so it replaced the old data.
        assertEquals(listOf(0, 12), asked(tvPlay).drop(loaded).map { it.getInt("start") }.distinct().sorted())
        assertEquals(24, titles().size)
        list.toTheEnd()
        // Loading more asks for start 24, and afterwards there is one more distinct title than
        // before.
        assertEquals(24, asked(tvPlay).last().getInt("start"))
        assertEquals(25, titles().distinct().size)
    }

    @Test
    fun theTvPlayTabEndsARefreshOnAVaasPageAndPagesADragListWithoutStylesByTheDefaultStyle() {
        val pages = startMain().get().findViewById<ViewPager>(R.id.viewPager).adapter as FragmentPagerAdapter
        // The fragment is taken from the pager without being selected; its view exists, but the
        // tab is not shown.
        val tv = (0 until pages.count).map { pages.getItem(it) }.single { it is TVplayFragment } as TVplayFragment // not shown yet
        val refresh = tv.requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)
        // A vaas_feed page is passed straight to the result handler.
        tv.getPageByIdResult(NullableResult(TVplayBean(listOf(ComponentTv().apply { type = "vaas_feed" }))))
        refresh.autoRefresh()
        settle()
        // autoRefresh succeeds again only once the first refresh has ended after the vaas page.
        assertTrue("the refresh has ended", refresh.autoRefresh())
        settle()
        mark = StandInServer.received("/app/videos").size
        // A drag list without styles is paged by the config's defaultStyle.
        tv.getPageByIdResult(NullableResult(TVplayBean(listOf(ComponentTv().apply { type = "video_drag_list"; datas = DataTv().apply { type = "2" } }))))
        settle()
        val style = JSONObject(StandInServer.readData("app/config.json")).getJSONObject("videocfg").getJSONObject("defaultStyle")
        // The second start is cells x rows from that default style.
        assertEquals("the row's first page and the next grid", listOf(0, style.getInt("cells") * style.getInt("rows")), asked(tvPlay).map { it.getInt("start") }.distinct().sorted())
    }

    @Test
    fun theFilterTabSendsItsSortsAndAChosenConditionOrSortRefetchesWithItsValues() {
        val view = tab<FilterFragment>().second.requireView()
        // Opening the tab sends a single filter query.
        val first = asked(filter).single()
        // The first query sorts by time and hits, both descending.
        assertEquals("time,hits" to "desc,desc", first.getString("by") to first.getString("order"))
        val rows = view.findViewById<ListView>(R.id.listview_filter)
        assertEquals(listOf("类型", "地区", "年份", "语言", "排序"), (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.tvFilterName).text.toString() })
        // choose clicks one check box, settles and returns the latest filter query.
        fun choose(row: Int, choice: Int): JSONObject {
            rows.getChildAt(row).findViewById<RecyclerView>(R.id.rvFilterMenu).getChildAt(choice).findViewById<View>(R.id.cbMenuItem).performClick()
            settle()
            return asked(filter).last()
        }
        // The third choice of the type row sends type "2", and the third area choice sends "香港".
        assertEquals("2", choose(0, 2).getString("type"))
        assertEquals("香港", choose(1, 2).getString("area"))
        val hot = choose(4, 1)
        // Choosing the second sort puts hits in the first "by" slot and keeps both orders
        // descending. The page starts again at 0.
        assertEquals("hits,hits" to "desc,desc", hot.getString("by") to hot.getString("order"))
        assertEquals(0, hot.getInt("start"))
        val cards = (view.findViewById<RecyclerView>(R.id.recyclerView).adapter as TVplayAdapter).componentTvList.map { (it as VideoBean).id }
        // Only four cards, in the order the server returned them.
        assertEquals(listOf(15L, 49L, 43L, 37L), cards)
    }

    @Test
    fun theFilterTabLoadsTheNextPageAndAPullStartsAgain() {
        val view = tab<FilterFragment>().second.requireView()
        val list = view.findViewById<RecyclerView>(R.id.recyclerView)
        fun cards() = (list.adapter as TVplayAdapter).componentTvList.map { (it as VideoBean).id }
        assertEquals(12, cards().size)
        list.toTheEnd()
        // The first page started at 0 and scrolling to the end asked for start 12.
        assertEquals(listOf(0, 12), asked(filter).map { it.getInt("start") })
        // The second page appends, giving 24 distinct cards.
        assertEquals(24, cards().distinct().size)
        view.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).autoRefresh()
        settle()
        // A pull asks for start 0 again and the list returns to one page of 12.
        assertEquals(0, asked(filter).last().getInt("start"))
        assertEquals(12, cards().size)
    }

    /**
     * Selects sub-tab i without animation, settles and returns that page's relative_view list.
     */
    private fun subTab(home: LongMovieFragment, i: Int): RecyclerView {
        val tabs = home.requireView().findViewById<ViewPager>(R.id.vp_long_movie)
        tabs.setCurrentItem(i, false)
        settle()
        return (tabs.adapter as FragmentPagerAdapter).getItem(i).requireView().findViewById(R.id.relative_view)
    }

    @Test
    fun eachHomeSubTabShowsItsComponentsAndScrollingToTheFooterLoadsTheNextPage() {
        val home = tab<LongMovieFragment>().second
        val list = subTab(home, 0)
        // The sub-tab shows a banner title, the notice, the ad slot text and the list title.
        assertTrue(texts(list).containsAll(listOf("大宋提刑录", "免广告特权", "广告位 zj-vlist", "热门推荐")))
        fun cards() = (list.adapter as LongMovieItemAdapter4).getListAll().filterIsInstance<VideoBean>().map { it.id }
        assertEquals(12, cards().size)
        // Each scroll reaches the footer once, asking for starts 12 and then 24.
        repeat(2) { list.toTheEnd() }
        assertEquals(listOf(0, 12, 24), asked(recommended).map { it.getInt("start") })
        assertEquals(36, cards().distinct().size)

        val films = subTab(home, 1)
        // The second sub-tab's first text is its own title, and it shows one page of 12 videos.
        assertEquals("电影", texts(films).first())
        assertEquals(12, (films.adapter as LongMovieItemAdapter4).getListAll().count { it is VideoBean })
    }

    @Test
    fun aTapOnABannerPageDoesItsAction() {
        val list = subTab(tab<LongMovieFragment>().second, 0)
        // The banner's first child is the ViewPager of its pages.
        val pages = list.findViewById<ViewGroup>(R.id.cbBanner).getChildAt(0) as ViewPager
        pages.setCurrentItem(0, false)
        settle()
        started()
        (0 until pages.childCount).map { pages.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.tv_title).text == "大宋提刑录" }.findViewById<View>(R.id.iv_view).performClick()
        // The tap opens VideoDisplayActivity for video 13.
        val open = started().single()
        assertEquals(VideoDisplayActivity::class.java.name, open.component!!.className)
        assertEquals(13L, open.getLongExtra("VIDEO_ID", 0))
    }

    /**
     * Depth-first search for the first TextView whose text equals the given text exactly; returns
     * null if there is none.
     */
    private fun find(v: View, text: String): View? = if (v is TextView && v.text.toString() == text) v
    else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), text) } }

    @Test
    @Config(shadows = [LoadingWebView::class])
    fun aNoticeOpensItsDescriptionWhoseRewardVideoGrantsAnAdFreeHour() {
        val (main, home) = tab<LongMovieFragment>()
        val list = subTab(home, 0)
        // Tapping the notice shows its description in a popup with its own title and buttons.
        find(list, "免广告特权")!!.performClick()
        settle()
        val popup = shadowOf(app).latestPopupWindow
        assertTrue(popup.isShowing)
        assertEquals("免广告特权", popup.contentView.findViewById<TextView>(R.id.tv_dialogtitle).text.toString())
        assertEquals("关闭", popup.contentView.findViewById<TextView>(R.id.tv_cancle).text.toString())
        // "去观看" closes the popup and starts the reward video.
        popup.contentView.findViewById<TextView>(R.id.tv_finish).also { assertEquals("去观看", it.text.toString()) }.performClick()
        assertFalse(popup.isShowing)
        settle()
        val content = main.findViewById<ViewGroup>(android.R.id.content)
        // The reward ad view is the last child added to the content view.
        val ad = content.getChildAt(content.childCount - 1) as AdRewardVideoView
        // Completing the video grants the reward: the VideoNumber count becomes 1 and a toast
        // confirms it.
        shadowOf(ad.adMediaView.videoView).onCompletionListener.onCompletion(null)
        assertEquals(1, ACache.get(app).getAsJSONObject("VideoNumber").getInt("videoNumber"))
        assertEquals("恭喜获取1小时免广告权", toast())
    }

    @Test
    @Config(shadows = [LoadingWebView::class])
    fun withSdk5FirstTheNoticesRewardVideoComesFromSdk5() {
        // With putSdk5First, the reward video is expected from DdSdkRewardAc.
        putSdk5First()
        find(subTab(tab<LongMovieFragment>().second, 0), "免广告特权")!!.performClick()
        settle()
        started()
        shadowOf(app).latestPopupWindow.contentView.findViewById<TextView>(R.id.tv_finish).performClick()
        assertEquals(DdSdkRewardAc::class.java.name, started().single().component!!.className)
    }

    @Test
    @Config(shadows = [LoadingWebView::class])
    fun aNoticeDimsTheScreenOnlyWhileShownAndATouchClosesItForGood() {
        val home = tab<LongMovieFragment>().second
        subTab(home, 0)
        val sub = (home.requireView().findViewById<ViewPager>(R.id.vp_long_movie).adapter as FragmentPagerAdapter).getItem(0) as LongMovieItemFragment3
        // content_type is empty, so there is nothing to load and the window's alpha stays 1.
        sub.showPopupWindow(Item().apply { dialog_type = "FULL"; content_type = "" }) // nothing to load: never shown
        settle()
        assertEquals(1f, sub.requireActivity().window.attributes.alpha)
        // A text notice is shown and dims the window to 0.5.
        sub.showPopupWindow(Item().apply { dialog_type = "FULL"; content_type = "TEXT"; content = "<p>通知</p>" })
        settle()
        val popup = shadowOf(app).latestPopupWindow
        assertTrue(popup.isShowing)
        assertEquals(0.5f, sub.requireActivity().window.attributes.alpha)
        // A touch on the content closes the notice.
        shadowOf(popup.contentView).onTouchListener.onTouch(popup.contentView, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        val web = popup.contentView.findViewById<WebView>(R.id.wb_view)
        shadowOf(web).webViewClient.onPageFinished(web, "about:blank") // the page finishes another load
        // After the later load the popup is still closed and the alpha is back to 1.
        assertFalse(popup.isShowing)
        assertEquals(1f, sub.requireActivity().window.attributes.alpha)
    }

    /**
     * The same per-class setup and teardown as MainScreenTest.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun sdks() = StartTest.pointTheSdksAtTheStandIn()

        @AfterClass
        @JvmStatic
        fun stop() = StartTest.stopTheStandIn()
    }
}
