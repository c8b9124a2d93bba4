/*
 * Shows each past search keyword as one plain text row.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.wy.ftfx_xatrjych.R

/** The keywords searched before, latest first. */
class SearchHistoryAdapter(layoutResId: Int) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: String) {
        // The item is the keyword itself, set unchanged as the row's text.
        helper.setText(R.id.tvSearchHistory, item)
    }
}
