/*
 * Binds a StarGroupBean as one section: tvIndex shows the group's fc value and a nested
 * RecyclerView lists the group's stars through its own StarAdapter. Taps on the load-more frame go
 * to this adapter's child-click listener. Taps on a star cover open StarDetailActivity.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.ftfx_xatrjych.data.bean.StarGroupBean
import com.mobile.ftfx_xatrjych.ui.activity.StarDetailActivity
import com.wy.ftfx_xatrjych.R
import org.jetbrains.anko.startActivity

class StarClassifyAdapter(layoutResId: Int) : BaseQuickAdapter<StarGroupBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: StarGroupBean) {
        helper.itemView?.apply {
            helper.addOnClickListener(R.id.flLoadMore)
            val tvIndex: TextView = findViewById(R.id.tvIndex)
            val rvStars: RecyclerView = findViewById(R.id.rvStars)
            tvIndex.text = item.fc
            // A fresh inner adapter is created on every bind, so no click state carries over from
            // a recycled section.
            val starAdapter = StarAdapter(R.layout.item_find_star_layout)
            rvStars.adapter = starAdapter
            starAdapter.setNewData(item.stars)
            // position indexes starAdapter.data, which is the same list given to setNewData just
            // above.
            starAdapter.setOnItemChildClickListener { adapter, view, position ->
                val row = starAdapter.data[position]
                // Only cover taps open the detail screen; like taps are ignored here because
                // StarAdapter updates the row itself.
                if (view.id == com.wy.lkcn_yuktsjuo.R.id.ivStarCover) {
                    // The star's name and id are passed as intent extras under these two keys
                    // through Anko's startActivity.
                    mContext.startActivity<StarDetailActivity>(
                        "STAR_NAME" to row.name,
                        "STAR_ID" to row.id
                    )
                }
            }
        }
    }

}
