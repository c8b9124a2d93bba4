/*
 * Binds each StarFilterMenuEntity to a row whose checkbox shows the entity's text and its selected
 * state.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.ftfx_xatrjych.enity.StarFilterMenuEntity
import com.wy.lkcn_yuktsjuo.R

class StarFilterMenuAdapter(layoutResId:Int) : BaseQuickAdapter<StarFilterMenuEntity, BaseViewHolder>(layoutResId){

    override fun convert(helper: BaseViewHolder, item: StarFilterMenuEntity) {
        // Checkbox taps go to the adapter's child-click listener. Each bind resets isChecked from
        // isSelect, so a toggle lasts only if that listener updates isSelect.
        helper.addOnClickListener(R.id.cbMenuItem)
        helper.itemView.findViewById<CheckBox>(com.wy.ftfx_xatrjych.R.id.cbMenuItem).isChecked=item.isSelect
        helper.itemView.findViewById<CheckBox>(com.wy.ftfx_xatrjych.R.id.cbMenuItem).text=item.text
    }

}
