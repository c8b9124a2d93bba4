package com.wy.ftfx_xatrjych.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.wy.ftfx_xatrjych.R

/** The view binding of item_banner_ad (written by hand: no binding generator runs in this build). */
class ItemBannerAdBinding private constructor(val root: View) {
    /**
     * Looked up once, at construction. The non-null type makes construction throw when
     * item_banner_ad has no express_container.
     */
    val expressContainer: FrameLayout = root.findViewById(R.id.express_container)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemBannerAdBinding =
            ItemBannerAdBinding(inflater.inflate(R.layout.item_banner_ad, parent, attachToParent))
    }
}
