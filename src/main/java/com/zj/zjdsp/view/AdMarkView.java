/*
 * Draws a rounded outline behind its text, rebuilt on every layout pass where the view's size or
 * position changed.
 */
package com.zj.zjdsp.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The "广告" mark of an ad: its text framed by a rounded stroke in cornerStrokeColor.
 */
public class AdMarkView extends AppCompatTextView {
    /**
     * An #AARRGGBB string parsed on each changed layout; a value Color.parseColor rejects throws
     * there.
     */
    String cornerStrokeColor = "#90CCCCCC";

    public AdMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!changed) return;
        GradientDrawable frame = new GradientDrawable();
        // A radius of half the height makes the ends semicircles. For a height of 40 px the radius
        // is 20 px.
        frame.setCornerRadius(getHeight() / 2f);
        frame.setStroke(2, Color.parseColor(cornerStrokeColor));
        setBackground(frame);
    }
}
