package com.mobile.ftfx_xatrjych.ui.adapter

import android.content.Context
import android.view.View
import com.mobile.ftfx_xatrjych.data.bean.Item
import com.mobile.ftfx_xatrjych.ext.jump

/** A tap on a banner page opens what it names (a video, a page in the app or in the browser). */
class ItemBannerClickListener(private val data: Item, private val context: Context?) : View.OnClickListener {
    override fun onClick(v: View) {
        // With no context given, the tapped view's own is used; a null url is passed as empty
        // text.
        jump(context ?: v.context, data.action, data.url ?: "", data.targetid)
    }
}
