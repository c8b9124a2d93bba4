/*
 * Puts an ad flow view into a banner holder's container. Only getFlowViews acts, replacing the
 * container's children with the first view returned; error and show do nothing.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import android.view.View
import com.bridelix.ddsdk.ad.DdSdkFlowAd

class Sdk5BannerCallback internal constructor(
    private val holder: LongMovieItemAdapter4.ItemBannerAdHolder
) : DdSdkFlowAd.FlowCallback {
    override fun error(msg: String?) {
    }

    override fun show() {
    }

    override fun getFlowViews(flowViews: MutableList<View>?) {
        if (flowViews != null) {
            if(flowViews.size > 0) {
                holder.binding.expressContainer.removeAllViews()
                holder.binding.expressContainer.addView(flowViews[0])
            }
        }
    }
}
