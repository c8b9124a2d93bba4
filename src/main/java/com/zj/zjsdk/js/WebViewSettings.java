package com.zj.zjsdk.js;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The game page's WebView clients. A file chooser opens the system picker with request code 12; the
 * activity hands the result to uploadMessageAboveL.
 */
public class WebViewSettings {
    public Activity activity;
    public WebView webView;
    public ValueCallback<Uri> uploadMessage;
    public ValueCallback<Uri[]> uploadMessageAboveL;

    public WebViewClient webViewClient = new WebViewClient();

    public WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
            // Only the latest callback is kept. It must be given a result, null on cancel, or the
            // page cannot open another chooser.
            uploadMessageAboveL = callback;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            activity.startActivityForResult(Intent.createChooser(intent, null), 12);
            // Returning true tells the WebView that the chooser is handled here.
            return true;
        }
    };
}
