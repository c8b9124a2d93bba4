/*
 * Loads pageUrl() into a WebView with JavaScript enabled that keeps navigation inside itself; a
 * subclass overrides pageUrl() to build another address. The title bar shows the title extra, or
 * the page's own title when that extra is empty or absent. Back steps through the WebView's
 * history before it leaves the screen.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.annotation.SuppressLint
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.mobile.base.ext.onClick
import com.mobile.base.ui.activity.BaseActivity
import com.wy.ftfx_xatrjych.R
import kotlinx.android.synthetic.main.activity_web.*
import kotlinx.android.synthetic.main.include_title_bar.*

/** Shows the page at the extra "url" in the app, under the extra "title" (the page's own title when that is empty). */
open class WebActivity : BaseActivity() {
    override fun initLayout(): Int = R.layout.activity_web

    override fun initSetting() {
    }

    open fun pageUrl(): String = intent.getStringExtra("url") ?: ""

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        val title = intent.getStringExtra("title") ?: ""
        tv_top_title.text = title
        iv_top_back.onClick { finish() }
        web_view.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps link loads inside this view instead of handing them to
        // another app.
        web_view.webViewClient = WebViewClient()
        web_view.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, pageTitle: String?) {
                if (title.isEmpty()) tv_top_title.text = pageTitle
            }
        }
    }

    override fun initData() {
        web_view.loadUrl(pageUrl())
    }

    override fun onBackPressed() {
        if (web_view.canGoBack()) web_view.goBack() else super.onBackPressed()
    }
}
