/*
 * Checks how TVplayAdapter and LongMovieItemAdapter4 lay out page rows in a
 * StaggeredGridLayoutManager: which rows span the full width, how wide a video card is for the
 * column count, and what each kind of row shows. show builds a RecyclerView with the given span
 * count, binds the adapter and lays it out at the screen width and 20000 px tall; relayout repeats
 * that after data changes. The first test lets TVplayAdapter's list row fetch its videos through a
 * TVplayPresenter, polling the main looper until the nested grid fills. The second feeds
 * LongMovieItemAdapter4 banner, notice, ad, list and video rows plus ad slot maps, then checks
 * each row and the footer.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.mobile.base.common.BaseApplication
import com.mobile.ftfx_xatrjych.data.bean.ComponentTv
import com.mobile.ftfx_xatrjych.data.bean.ComponentX
import com.mobile.ftfx_xatrjych.data.bean.DataTv
import com.mobile.ftfx_xatrjych.data.bean.Item
import com.mobile.ftfx_xatrjych.data.bean.VideoBean
import com.mobile.ftfx_xatrjych.data.bean.adversModule
import com.mobile.ftfx_xatrjych.data.bean.channelBean
import com.mobile.ftfx_xatrjych.enity.DefaultStyle
import com.mobile.ftfx_xatrjych.injection.module.VideoModule
import com.mobile.ftfx_xatrjych.presenter.Recorder
import com.mobile.ftfx_xatrjych.presenter.TVplayPresenter
import com.mobile.ftfx_xatrjych.presenter.startStandIn
import com.mobile.ftfx_xatrjych.presenter.view.TVplayView
import com.wy.ftfx_xatrjych.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class PageRowsTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Card widths are expected to be this width divided by the span count.
     */
    private val width = activity.resources.displayMetrics.widthPixels

    private fun show(adapter: RecyclerView.Adapter<*>, span: Int) = RecyclerView(activity).apply {
        layoutManager = StaggeredGridLayoutManager(span, StaggeredGridLayoutManager.VERTICAL)
        // With no item animator, notified changes land in the next layout instead of going through
        // animations.
        itemAnimator = null
        this.adapter = adapter
        relayout()
    }

    /**
     * A 20000 px height is enough to lay out every row of these short lists, so getChildAt can
     * reach each of them.
     */
    private fun RecyclerView.relayout() {
        measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        layout(0, 0, width, 20000)
    }

    /**
     * Reads the isFullSpan flag the adapter set. The cast holds only for children laid out by the
     * staggered manager.
     */
    private fun fullSpan(v: View) = (v.layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan

    /**
     * Each card gets the title "片" followed by its id, so cards can be told apart.
     */
    private fun video(id: Long) = VideoBean().apply { this.id = id; title = "片$id"; subtitle = ""; pic = "/p.png"; score = "8.0" }

    @Test
    fun aPageListRowAsksForItsVideosAndShowsThemInItsGrid() {
        startStandIn()
        val rec = Recorder()
        val view = rec.view<TVplayView>()
        // The presenter and the adapter share the one view from rec, and the presenter's videoApi
        // comes from VideoModule, so the row's fetch goes through the api the app builds.
        val presenter = TVplayPresenter().also { it.mView = view; it.videoApi = VideoModule().provideVideoApi() }
        val list = ComponentTv().apply {
            type = "video_drag_list"; title = "电视剧"
            styles = DefaultStyle().apply { cells = 3; ratio = 0.75f }
            // num = 4 sets the page size. The assertion below expects exactly 4 videos in the
            // grid.
            datas = DataTv().apply { type = "2"; start = 0; num = 4; paging = true }
        }
        val adapter = TVplayAdapter(presenter, view)
        // gridHang 3 matches the span of 3 given to show.
        adapter.gridHang = 3
        // The second element is a plain VideoBean, so row 1 is a single video card after the list
        // row.
        adapter.setComponentTvList(listOf(list, video(7)))
        val rv = show(adapter, 3)
        // The grid is looked up again on every call because a relayout may rebind row 0.
        fun grid() = rv.getChildAt(0).findViewById<RecyclerView>(R.id.rvComponentVideos)
        // The grid's data arrives later than the bind. The loop idles the main looper, lays out
        // again and sleeps until the grid has items or 15 s of wall time pass. If the time runs
        // out, the count assertion fails instead of the test hanging.
        val end = System.currentTimeMillis() + 15000
        while ((grid().adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            rv.relayout()
            Thread.sleep(10)
        }
        val grid = grid()

        assertEquals("电视剧", rv.getChildAt(0).findViewById<TextView>(R.id.tvComponentTitle).text.toString())
        assertEquals(4, grid.adapter!!.itemCount)
        assertTrue((grid.adapter as VideoListAdapter).data.all { it.title.isNotEmpty() })
        // The list row spans all 3 columns. The card takes one column, so on a 1080 px screen its
        // cover is 360 px wide.
        assertTrue(fullSpan(rv.getChildAt(0)))
        val card = rv.getChildAt(1)
        assertFalse(fullSpan(card))
        assertEquals(width / 3, card.findViewById<View>(R.id.cardCover).layoutParams.width)
    }

    @Test
    fun aSubTabListsComponentsTheAdSlotCardsAndFooter() {
        fun component(type: String, title: String = "", vararg items: Item) =
            ComponentX().apply { this.type = type; this.title = title; this.items = items.toList() }
        val notice = Item().apply { dialog_title = "免广告特权" }
        val banner = Item().apply { photoType = "IMG"; photo = "/slide.png" }
        val drag = component("video_drag_list", "热门").apply { styles = DefaultStyle().apply { cells = 2; ratio = 1f } }
        val rows = listOf(component("banner", "", banner), component("notice", "", notice), component("fix_ad"), drag, video(1), video(2))
        val adapter = LongMovieItemAdapter4()
        val shown = mutableListOf<Item>()
        // The listener collects each Item handed to showDescription when a notice line is tapped.
        adapter.setOnVariantSelectListener(object : LongMovieItemAdapter4.PopupWindowListener {
            override fun showDescription(items: Item) { shown += items }
        })
        adapter.setHashLoadsBannerMap(hashMapOf("SDK4VLIST" to adversModule("VLIST", "zj-vlist")))
        adapter.setHashLoadsMap(hashMapOf("SDK4" to channelBean("SDK4", sort_order = 1)))
        // Two cells per row, so a card's cover width is width / 2.
        adapter.setGridHangv2(2)
        adapter.setListAll(rows)
        val rv = show(adapter, 2)
        // Idling the main looper runs work the binds posted before the rows are inspected.
        shadowOf(Looper.getMainLooper()).idle()

        // Every row that is not a video card spans the full width, the footer included; only the
        // two videos are single cells.
        assertEquals(listOf(true, true, true, true, false, false, true), (0 until rv.childCount).map { fullSpan(rv.getChildAt(it)) })
        (rv.getChildAt(1).findViewById<LinearLayout>(R.id.llRowText).getChildAt(0)).performClick()
        assertEquals(listOf(notice), shown)
        assertEquals(1, rv.getChildAt(2).findViewById<FrameLayout>(R.id.express_container).childCount)
        assertEquals("热门", (rv.getChildAt(3).findViewById<LinearLayout>(R.id.llRowText).getChildAt(0) as TextView).text.toString())
        assertEquals(width / 2, rv.getChildAt(4).findViewById<View>(R.id.cardCover).layoutParams.width)
        assertEquals("片2", rv.getChildAt(5).findViewById<TextView>(R.id.tvVideoName).text.toString())

        // Footer status 1 changes the footer text; the relayout rebinds it before it is read.
        adapter.setFooterStatus(1)
        rv.relayout()
        assertEquals("没有更多了", (rv.getChildAt(6).findViewById<LinearLayout>(R.id.llRowText).getChildAt(0) as TextView).text.toString())
    }
}
