/*
 * Shows each actor of a video as a tag, by name.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.ftfx_xatrjych.data.bean.actorInfos
import com.wy.ftfx_xatrjych.R

/** The actors of a video to tap on. */
class VideoTagV1Adapter(layoutResId: Int) : BaseQuickAdapter<actorInfos, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: actorInfos) {
        // Only the name is shown, in the same tvTag view that VideoTagAdapter fills.
        helper.setText(R.id.tvTag, item.name)
    }
}
