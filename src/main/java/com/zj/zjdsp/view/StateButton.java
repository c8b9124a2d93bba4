package com.zj.zjdsp.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The call-to-action button of an ad; its text is the ad's state ("查看详情", "下载", ...).
 */
public class StateButton extends AppCompatButton {
    /**
     * Only the XML constructor exists, so it cannot be built from a bare Context.
     */
    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
