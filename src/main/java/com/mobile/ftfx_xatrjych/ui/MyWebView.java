/*
 * A WebView whose measured height is capped while maxHeight is positive. setMaxHeight stores the
 * cap and asks for layout, and onMeasure rewrites the height spec before the WebView measures
 * itself.
 */
package com.mobile.ftfx_xatrjych.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

/** A web view whose height never passes maxHeight (0: no limit), for the popups' HTML content. */
public class MyWebView extends WebView {
    private int maxHeight;

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        // Without a new layout pass, a changed cap would apply only at the next measure.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight > 0) {
            int size = View.MeasureSpec.getSize(heightMeasureSpec);
            // An UNSPECIFIED parent gives no usable size, so the cap alone is used; otherwise the
            // smaller of the two wins, e.g. size 800 with maxHeight 500 gives AT_MOST 500.
            int limit = View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.UNSPECIFIED ? maxHeight : Math.min(size, maxHeight);
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(limit, View.MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
