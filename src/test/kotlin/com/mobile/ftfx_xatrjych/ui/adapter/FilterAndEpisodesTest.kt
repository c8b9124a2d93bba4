/*
 * Drives FilterAdapter and the two episode adapters in Robolectric, laying each list out at a
 * fixed 1080 x 2000 px so that child views exist and can be clicked or read. The filter test
 * builds Conditions rows with condition, binds them through a ListView and reaches each row's
 * nested RecyclerView of check boxes through choices. Each click is then checked against the
 * Conditions fields the adapter writes and against a counter fed by the OnClickLister callback.
 * The episode test binds the same three VideoData items to both episode adapters and compares
 * which rows report isSelected.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.ListView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mobile.base.common.BaseApplication
import com.mobile.ftfx_xatrjych.data.bean.Conditions
import com.mobile.ftfx_xatrjych.data.bean.VideoData
import com.wy.ftfx_xatrjych.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class FilterAndEpisodesTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Measures exactly and then lays out. Without this a ListView or RecyclerView has no children,
     * and getChildAt returns null.
     */
    private fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 2000)
    }

    /**
     * Every row starts with an empty type and defaultTextSelect and with descOrder true, so the
     * assertions see only what the adapter changes.
     */
    private fun condition(filterType: String, vararg choices: Pair<String, String>) = Conditions().apply {
        name = filterType; this.filterType = filterType; type = ""; defaultTextSelect = ""; descOrder = true
        items = choices.map { (n, v) -> Conditions.ConditionItem().apply { name = n; value = v } }
    }

    private fun choices(list: ListView, row: Int): List<CheckBox> {
        // The inner list of a freshly bound row is laid out here before its children are read.
        // choices is called again after every click, so it always reads the views as they are at
        // that moment.
        val rv = list.getChildAt(row).findViewById<RecyclerView>(R.id.rvFilterMenu)
        layout(rv)
        return (0 until rv.childCount).map { rv.getChildAt(it).findViewById<CheckBox>(R.id.cbMenuItem) }
    }

    @Test
    fun aFilterChoiceSetsTheConditionAndAsksForData() {
        val type = condition("type", "全部" to "", "电影" to "1", "电视剧" to "2")
        val sort = condition("other", "最新" to "time", "最热" to "hits")
        val adapter = FilterAdapter(activity, arrayListOf(type, sort))
        var asked = 0
        adapter.setOnClickLister(object : FilterAdapter.OnClickLister {
            override fun getData() { asked++ }
        })
        val list = ListView(activity)
        list.adapter = adapter
        layout(list)

        // Before any click, the first choice of a row is the one checked.
        assertTrue(choices(list, 0)[0].isChecked)
        // The third choice of row 0 carries the name "电视剧" and the value "2". The click copies
        // that name into defaultTextSelect and that value into type, and calls getData once.
        choices(list, 0)[2].performClick()
        assertEquals(1, asked)
        assertEquals("电视剧", type.defaultTextSelect)
        assertEquals("2", type.type)
        assertTrue(choices(list, 0)[2].isChecked)
        assertFalse(choices(list, 0)[0].isChecked)

        // Choosing the first item leaves defaultTextSelect empty rather than taking that item's
        // name.
        choices(list, 0)[0].performClick()
        assertEquals("", type.defaultTextSelect)

        // Row 1 has filterType "other". Its first tap on "hits" sets type and keeps descOrder
        // true.
        choices(list, 1)[1].performClick()
        assertEquals("hits", sort.type)
        assertTrue(sort.descOrder)
        // A second tap on the same sort choice flips descOrder to false.
        choices(list, 1)[1].performClick()
        assertFalse(sort.descOrder)
        // The count is 4, one for each click, so repeating a sort choice still asks for data.
        assertEquals(4, asked)
    }

    @Test
    fun theEpisodePlayingAndTheEpisodesDownloadedAreMarked() {
        // Episode 2 has select set and episode 3 has isDownloan set, so each adapter's rule picks
        // out a different row.
        val episodes = (1..3).map { n -> VideoData().apply { text = "第${n}集"; play_url = "u$n"; select = n == 2; isDownloan = n == 3 } }
        val playing = EpisodesItemAdapter(R.layout.item_episodes_layout)
        val cached = EpisodesItemV3Adapter(R.layout.item_episodes_layout)
        // Each adapter is paired with the index it is expected to mark: the playing one (index 1)
        // for EpisodesItemAdapter and the downloaded one (index 2) for EpisodesItemV3Adapter.
        for ((adapter, marked) in listOf(playing to 1, cached to 2)) {
            val rv = RecyclerView(activity)
            rv.layoutManager = LinearLayoutManager(activity)
            rv.adapter = adapter
            if (adapter is EpisodesItemAdapter) adapter.setNewData(episodes) else (adapter as EpisodesItemV3Adapter).setNewData(episodes)
            layout(rv)
            // Exactly one of the three rows may be selected, and it must be the one at the
            // expected index.
            assertEquals(listOf(0, 1, 2).map { it == marked }, (0..2).map { rv.getChildAt(it).isSelected })
        }
    }
}
