/*
 * Binds a StarListBean.Row into a cell with a name, a like checkbox and a circular cover. The
 * checkbox and the cover are registered as child-click targets, so the owning adapter's
 * child-click listener receives taps on them.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import android.widget.CheckBox
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.base.ext.onClick
import com.mobile.base.utils.GlideUtils
import com.mobile.ftfx_xatrjych.data.bean.StarListBean
import com.mobile.ftfx_xatrjych.view.XCRoundImageView
import com.wy.lkcn_yuktsjuo.R

class StarAdapter(layoutResId: Int) : BaseQuickAdapter<StarListBean.Row, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: StarListBean.Row) {
        helper.itemView?.apply {
            helper.addOnClickListener(R.id.cbLikeStar, R.id.ivStarCover)
            val tvStarName: TextView = findViewById(com.wy.ftfx_xatrjych.R.id.tvStarName)
            val cbLikeStar: CheckBox = findViewById(com.wy.ftfx_xatrjych.R.id.cbLikeStar)
            val ivStarCover: XCRoundImageView = findViewById(com.wy.ftfx_xatrjych.R.id.ivStarCover)
            tvStarName.text = item.name
            cbLikeStar.isChecked = item.collect
            // The checkbox starts from item.collect, and each click writes the new checked state
            // back into the row, so a later rebind shows the same state.
            cbLikeStar.onClick { item.collect = cbLikeStar.isChecked }
            GlideUtils.loadCircleImage(
                mContext,
                item.pic,
                ivStarCover,
                com.wy.ftfx_xatrjych.R.mipmap.test2
            )
        }
    }

}
