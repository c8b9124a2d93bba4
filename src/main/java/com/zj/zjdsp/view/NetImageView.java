/*
 * An image view that fills itself from a URL through Glide.
 */
package com.zj.zjdsp.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

/**
 * An image loaded from a URL (through Glide).
 */
public class NetImageView extends AppCompatImageView {
    public NetImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageURL(String url) {
        // The application context ties the load to the app's lifetime, not to the hosting
        // activity's lifecycle.
        Glide.with(getContext().getApplicationContext()).load(url).into(this);
    }
}
