package com.zj.zjsdk.js;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The game page's WebView. On Android 5.0-5.1 a WebView inflated with an AppCompat context can crash
 * on its resources, so it gets a plain configuration context there.
 */
public class LollipopFixedWebView extends WebView {
    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(fixedContext(context), attrs);
    }

    private static Context fixedContext(Context context) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
            // An empty Configuration context drops the AppCompat wrapper on API 21 and 22 only;
            // other versions keep the context unchanged.
            return context.createConfigurationContext(new Configuration());
        }
        return context;
    }
}
