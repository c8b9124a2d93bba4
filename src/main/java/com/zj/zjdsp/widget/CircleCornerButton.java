package com.zj.zjdsp.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A text button with round ends (the countdown of a reward video); its layout gives the shape.
 */
public class CircleCornerButton extends AppCompatButton {
    /**
     * Both the code and the XML constructor exist, so it can be created either way.
     */
    public CircleCornerButton(Context context) {
        super(context);
    }

    public CircleCornerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
