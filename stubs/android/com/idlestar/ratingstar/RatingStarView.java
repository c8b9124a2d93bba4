/*
 * Stand-in for RatingStarView (com.idlestar.ratingstar), a library not served here: five stars, filled in
 * gold up to the rating over grey; a touch sets the rating in half stars.
 */
package com.idlestar.ratingstar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RatingStarView extends View {
    /**
     * Always five stars in fixed grey and gold here; the library's view lets the star count and
     * colors be set.
     */
    private static final int STAR_COUNT = 5;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStar = new Path();
    private float mRating;

    public RatingStarView(Context context) {
        this(context, null);
    }

    public RatingStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getRating() {
        return mRating;
    }

    public void setRating(float rating) {
        mRating = Math.max(0f, Math.min(STAR_COUNT, Math.round(rating * 2) / 2f));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int starSize = (int) (32 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(starSize * STAR_COUNT, widthMeasureSpec), resolveSize(starSize, heightMeasureSpec));
    }

    private float starSize() {
        return Math.min(getHeight(), getWidth() / (float) STAR_COUNT);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float size = starSize();
            if (size > 0) {
                setRating((float) Math.ceil(event.getX() / size * 2) / 2f);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = starSize();
        for (int i = 0; i < STAR_COUNT; i++) {
            buildStar(i * size + size / 2, size / 2, size * 0.45f);
            mPaint.setColor(Color.LTGRAY);
            canvas.drawPath(mStar, mPaint);
            float filled = Math.min(1f, mRating - i);
            if (filled > 0) {
                canvas.save();
                canvas.clipRect(i * size, 0, i * size + size * filled, size);
                mPaint.setColor(Color.rgb(255, 180, 0));
                canvas.drawPath(mStar, mPaint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float cx, float cy, float radius) {
        mStar.reset();
        for (int p = 0; p < 10; p++) {
            double angle = Math.PI / 5 * p - Math.PI / 2;
            float r = p % 2 == 0 ? radius : radius * 0.4f;
            float x = cx + (float) (Math.cos(angle) * r);
            float y = cy + (float) (Math.sin(angle) * r);
            if (p == 0) {
                mStar.moveTo(x, y);
            } else {
                mStar.lineTo(x, y);
            }
        }
        mStar.close();
    }
}
