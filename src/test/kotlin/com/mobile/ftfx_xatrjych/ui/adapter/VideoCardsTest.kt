/*
 * Tests how MovieAdapter and VideoListAdapter size and fill a video card from
 * item_long_movie_child_layout. show binds the cards into a vertical RecyclerView at screen width
 * and 4000 px tall, so the first children can be read. The cover width is the screen width split
 * by the column count and its height follows the ratio. A badge names a VideoBean property to fill
 * into its format text and an offset that decides where it sits. The last test marks a VideoBean
 * adView and sets two banner map keys, then removes one and rebinds to see the plain card return.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mobile.base.common.BaseApplication
import com.mobile.ftfx_xatrjych.data.bean.VideoBean
import com.mobile.ftfx_xatrjych.data.bean.adversModule
import com.mobile.ftfx_xatrjych.enity.Badge
import com.mobile.ftfx_xatrjych.enity.DefaultStyle
import com.wy.ftfx_xatrjych.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class VideoCardsTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Cover widths are expected to be this width divided by the cell count.
     */
    private val screenWidth = activity.resources.displayMetrics.widthPixels

    /**
     * adView sets both adView and adViewH. pic and pic_thumb differ by id, so a change of picture
     * shows up in item.pic.
     */
    private fun video(id: Long, score: String? = null, adView: Boolean = false) = VideoBean().apply {
        this.id = id; title = "片$id"; subtitle = ""; pic = "/app/media/cover$id.png"
        pic_thumb = "/app/media/thumb$id.png"; pic_slide = ""; this.score = score; this.adView = adView; adViewH = adView
    }

    /**
     * Builds a Badge from the property to read, the text format and the offset code.
     */
    private fun badge(prop: String, format: String, offset: String) =
        Badge().apply { bind_prop = prop; format_text = format; this.offset = offset }

    private fun show(adapter: RecyclerView.Adapter<*>): RecyclerView {
        val rv = RecyclerView(activity)
        rv.layoutManager = LinearLayoutManager(activity)
        rv.adapter = adapter
        // Exact measure specs give the cover a known parent width to divide.
        rv.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, screenWidth, 4000)
        return rv
    }

    @Test
    fun movieCardIsAGridCellAtTheRatioWithTheBadgeFilledFromTheVideo() {
        // The list is built here with three cells per row and a ratio of 0.75.
        val adapter = MovieAdapter(R.layout.item_long_movie_child_layout, "c")
        adapter.setGridHang(3)
        adapter.setMRatio(0.75f)
        adapter.setBadge(listOf(badge("score", "\$\$分", "rb")))
        adapter.setNewData(mutableListOf(video(1, "8.6")))
        val card = show(adapter).getChildAt(0)

        val cover = card.findViewById<View>(R.id.cardCover).layoutParams
        assertEquals(screenWidth / 3, cover.width)
        // On a 1080 px screen the cover is 360 px wide and 360 / 0.75 = 480 px tall. The width is
        // divided as an integer first, then divided by the float ratio and truncated.
        assertEquals((screenWidth / 3 / 0.75f).toInt(), cover.height)
        val count = card.findViewById<TextView>(R.id.tvPlayCount)
        assertEquals("8.6分", count.text.toString())
        assertEquals(View.VISIBLE, count.visibility)
        val rules = (count.layoutParams as RelativeLayout.LayoutParams).rules
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_RIGHT])
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM])
    }

    @Test
    fun videoListTakesCellsRatioPictureAndBadgeFromItsStyle() {
        // The badge reads a property the video lacks. The ratio is 0, and pic_prop names pic_thumb
        // as the picture to use.
        val style = DefaultStyle().apply { cells = 2; ratio = 0f; pic_prop = "pic_thumb"; badge = listOf(badge("nosuch", "\$\$", "lt")) }
        val item = video(2, "7.0")
        val adapter = VideoListAdapter(R.layout.item_long_movie_child_layout, style)
        adapter.setNewData(mutableListOf(item))
        val card = show(adapter).getChildAt(0)

        val cover = card.findViewById<View>(R.id.cardCover).layoutParams
        assertEquals(screenWidth / 2, cover.width)
        // With a ratio of 0 the cover is half as tall as it is wide, for example 540 wide and 270
        // tall on a 1080 px screen.
        assertEquals(screenWidth / 2 / 2, cover.height)
        // The badge's property does not exist on the video, so the badge is hidden.
        assertEquals(View.GONE, card.findViewById<View>(R.id.tvPlayCount).visibility)
        // The adapter writes the pic_thumb value into item.pic, so the bound VideoBean itself is
        // changed.
        assertEquals("/app/media/thumb2.png", item.pic)
    }

    @Test
    fun anAdRowShowsTheNativeAdOnlyWhenBothListSlotsAreSet() {
        val style = DefaultStyle().apply { cells = 2; ratio = 1f }
        val adapter = VideoListAdapter(R.layout.item_long_movie_child_layout, style)
        adapter.hashLoadsBannerMap["SDK4VLIST_H"] = adversModule("VLIST_H", "zj-vlisth")
        adapter.hashLoadsBannerMap["SDK4VLIST_S"] = adversModule("VLIST_S", "zj-vlists")
        adapter.setNewData(mutableListOf(video(3, adView = true), video(4, "9.1")))
        val rv = show(adapter)
        // Idling lets the native ad be put into its container before the rows are read.
        ShadowLooper.idleMainLooper()

        val adRow = rv.getChildAt(0)
        // The ad row hides the cover and shows fragment_container at one cell's width with one
        // child in it.
        assertEquals(View.GONE, adRow.findViewById<View>(R.id.cardCover).visibility)
        val container = adRow.findViewById<FrameLayout>(R.id.fragment_container)
        assertEquals(View.VISIBLE, container.visibility)
        assertEquals(screenWidth / 2, container.layoutParams.width)
        assertEquals(1, container.childCount)
        val videoRow = rv.getChildAt(1)
        assertEquals(View.VISIBLE, videoRow.findViewById<View>(R.id.cardCover).visibility)
        assertEquals(View.GONE, videoRow.findViewById<View>(R.id.fragment_container).visibility)
        assertEquals("片4", videoRow.findViewById<TextView>(R.id.tvVideoName).text.toString())

        // With only one of the two keys left, a rebind of row 0 draws it as a plain card. The
        // measure and layout below make the notified change take effect.
        adapter.hashLoadsBannerMap.remove("SDK4VLIST_S")
        adapter.notifyItemChanged(0)
        rv.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, screenWidth, 4000)
        assertTrue(rv.getChildAt(0).findViewById<View>(R.id.cardCover).visibility == View.VISIBLE)
    }
}
