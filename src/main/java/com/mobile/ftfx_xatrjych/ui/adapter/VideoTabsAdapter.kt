/*
 * Lists a video's play sources as tabs and marks the tab at the selected index.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.ftfx_xatrjych.data.bean.Player
import com.wy.ftfx_xatrjych.R

/** The play sources of a video as tabs; the chosen one is marked. */
class VideoTabsAdapter(layoutResId: Int, players: List<Player>) :
    BaseQuickAdapter<Player, BaseViewHolder>(layoutResId, players) {
    /**
     * Index within the data, headers excluded; 0 marks the first source.
     */
    private var selectPostion = 0

    fun setSelectPostion(position: Int) {
        selectPostion = position
        // A full redraw clears the old mark and sets the new one.
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: Player) {
        val name = helper.getView<TextView>(R.id.tvTabName)
        name.text = item.name
        // Header rows are subtracted so the index matches selectPostion.
        name.isSelected = helper.layoutPosition - headerLayoutCount == selectPostion
    }
}
