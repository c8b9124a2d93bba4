package com.mobile.ftfx_xatrjych.ui.main

import android.webkit.WebView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView

/** A WebView that finishes loading the HTML it is given, as a browser does: its client hears onPageFinished (about:blank without a base URL). */
@Implements(WebView::class)
class LoadingWebView : ShadowWebView() {
    @Implementation
    override fun loadDataWithBaseURL(baseUrl: String?, data: String?, mimeType: String?, encoding: String?, historyUrl: String?) {
        // The client hears the finished load before the shadow records the data. A null base URL
        // is reported as about:blank.
        performSuccessfulPageLoadClientCallbacks()
        super.loadDataWithBaseURL(baseUrl ?: "about:blank", data, mimeType, encoding, historyUrl)
    }
}
