/*
 * Shows the link from the "url" extra in a full-screen WebView with JavaScript and DOM storage
 * turned on. Pages reached by http or https stay in the view; any other scheme is handed to the
 * system as a VIEW intent.
 */
package com.bridelix.ddsdk.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 功能: 在应用内打开广告链接 (extra "url"). http(s) links stay in the page, other schemes go to the
 * app that handles them.
 */
public class WebViewAc extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load the page itself. The true below means a
                // non-web scheme is never loaded in the view, even when no app accepts it and the
                // exception is swallowed.
                if (url.startsWith("http://") || url.startsWith("https://")) return false;
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException ignored) {
                }
                return true;
            }
        });
        String url = getIntent().getStringExtra("url");
        if (url != null) webView.loadUrl(url);
    }
}
