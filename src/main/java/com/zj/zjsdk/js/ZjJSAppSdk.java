package com.zj.zjsdk.js;

import android.app.Activity;
import android.webkit.WebView;

import com.zj.zjsdk.ZjUser;

/**
 * A JS bridge of the game page ("ZjJSAppSdk"), bound to the page's activity, WebView and user.
 */
public class ZjJSAppSdk {
    Activity activity;
    WebView webView;
    ZjUser user;

    /**
     * Returns this, so binding and passing the bridge on fit in one expression.
     */
    public ZjJSAppSdk setJSSDKCallBack(Activity activity, WebView webView, ZjUser user) {
        this.activity = activity;
        this.webView = webView;
        this.user = user;
        return this;
    }
}
