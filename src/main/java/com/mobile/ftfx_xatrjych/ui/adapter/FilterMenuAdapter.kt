/*
 * Renders each FilterMenuEntity as one checkbox row labelled with its name and checked by its
 * isSelect flag; checkbox clicks go to the adapter's child-click listener.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import android.view.View
import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.ftfx_xatrjych.enity.FilterMenuEntity
import com.wy.lkcn_yuktsjuo.R

class FilterMenuAdapter(layoutResId: Int) : BaseQuickAdapter<FilterMenuEntity, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: FilterMenuEntity) {
        helper.addOnClickListener(R.id.cbMenuItem)

        val v: View = helper.itemView

        val count = v.findViewById<CheckBox>(com.wy.ftfx_xatrjych.R.id.cbMenuItem)

        // The checked state is reset on every bind, so a recycled row never keeps the previous
        // item's state.
        count.isChecked = item.isSelect
        count.text = item.name

    }
}
