package com.mobile.ftfx_xatrjych.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.ftfx_xatrjych.data.bean.VideoData
import com.wy.ftfx_xatrjych.R

/** The episodes to pick for the download list; those in it (isDownloan) are marked. */
class EpisodesItemV3Adapter(layoutResId: Int) : BaseQuickAdapter<VideoData, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: VideoData) {
        val name = helper.getView<TextView>(R.id.tvEpisodeName)
        name.text = item.text
        // Set on every bind, so a recycled row never keeps another episode's mark.
        name.isSelected = item.isDownloan
    }
}
