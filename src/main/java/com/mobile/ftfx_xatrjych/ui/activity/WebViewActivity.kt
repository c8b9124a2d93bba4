package com.mobile.ftfx_xatrjych.ui.activity

import android.net.Uri
import com.wy.ftfx_xatrjych.R

/** The duoyou channel's web page for the extras "media_id" and "app_key" (the channel's ids in the config). */
class WebViewActivity : WebActivity() {
    /**
     * Uri encodes the query values. A missing extra becomes an empty parameter, not an absent one.
     */
    override fun pageUrl(): String = Uri.parse(getString(R.string.duoyou_url)).buildUpon()
        .appendQueryParameter("media_id", intent.getStringExtra("media_id") ?: "")
        .appendQueryParameter("app_key", intent.getStringExtra("app_key") ?: "")
        .build().toString()
}
