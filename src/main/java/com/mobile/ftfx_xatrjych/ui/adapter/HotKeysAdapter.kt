/*
 * Binds each hot keyword to a row showing its rank and its title.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.ftfx_xatrjych.data.bean.SettingMdule
import com.wy.ftfx_xatrjych.R

/** The hot keywords of the search screen, numbered from 1. */
class HotKeysAdapter(layoutResId: Int) : BaseQuickAdapter<SettingMdule.HotBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: SettingMdule.HotBean) {
        // Header rows are subtracted so the rank follows the data: with one header, the first
        // keyword sits at layoutPosition 1 and shows 1 - 1 + 1 = 1.
        helper.setText(R.id.tvKeywordIndex, (helper.layoutPosition - headerLayoutCount + 1).toString())
        helper.setText(R.id.tvKeyword, item.title)
    }
}
