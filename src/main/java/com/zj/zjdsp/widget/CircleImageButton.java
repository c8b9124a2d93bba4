/*
 * Gives an image button a pill-shaped background. After layout it builds a rounded rectangle whose
 * corner radius is half the view height. The shape is filled with the stroke color, which falls
 * back to a translucent grey ARGB default.
 */
package com.zj.zjdsp.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

public class CircleImageButton extends AppCompatImageButton {

    public CircleImageButton(Context context) {
        super(context);
    }

    public CircleImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    protected String defaultColor = "#90CCCCCC";
    protected String cornerColor;

    public String getCornerColor() {
        if (cornerColor != null) {
            return cornerColor;
        } else {
            return defaultColor;
        }
    }

    /**
     * The string is parsed only to validate it; a value that Color.parseColor rejects is dropped
     * and the previous color kept. The stroke color setter follows the same rule.
     */
    public void setCornerColor(String cornerColor) {
        try {
            Color.parseColor(cornerColor);

            this.cornerColor = cornerColor;
        } catch (Exception e) {

        }
    }

    protected String cornerStrokeColor;

    public String getCornerStrokeColor() {
        if (cornerStrokeColor != null) {
            return cornerStrokeColor;
        } else {
            return defaultColor;
        }
    }

    public void setCornerStrokeColor(String cornerStrokeColor) {
        try {
            Color.parseColor(cornerStrokeColor);

            this.cornerStrokeColor = cornerStrokeColor;
        } catch (Exception e) {

        }
    }

    ShapeDrawable cornerDrawable;

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Rebuilt on the first layout and whenever bounds change, so the radius follows the
        // current height. A stroke color set later takes effect only on such a rebuild.
        if (cornerDrawable == null || changed) {
            // getHeight() / 2 is integer division before widening, so a height of 41 gives radius
            // 20.
            float radius = getHeight() / 2;
            float[] outerRadii = {radius, radius, radius, radius, radius, radius, radius,
                    radius};//左上右上右下左下
            RectF insetRect = new RectF(0, 0, 0, 0);
            float innerRadius = getHeight() / 2;
            float[] innerRadii = {innerRadius, innerRadius, innerRadius, innerRadius, innerRadius, innerRadius, innerRadius,
                    innerRadius};//左上右上右下左下

            RoundRectShape roundRectShape = new RoundRectShape(outerRadii, insetRect, null);
            cornerDrawable = new ShapeDrawable(roundRectShape);
            cornerDrawable.getPaint().setColor(Color.parseColor(getCornerStrokeColor()));
            cornerDrawable.getPaint().setStyle(Paint.Style.FILL);
            Rect rect = new Rect(0, 0, 0, 0);
            // Zero padding keeps this background from adding padding around the button's image.
            cornerDrawable.setPadding(rect);

            setBackgroundDrawable(cornerDrawable);
        }
    }
}
