/*
 * Stand-in for CustomBanner (com.donkingliang.banner), a library not served here: a ViewPager of pages
 * that a ViewCreator makes and fills from a list, turning to the next page at a set interval.
 */
package com.donkingliang.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class CustomBanner<T> extends FrameLayout {
    public interface ViewCreator<T> {
        View createView(Context context, int position);

        void updateUI(Context context, View view, int position, T data);
    }

    private final ViewPager mPager;
    private final List<T> mData = new ArrayList<>();
    private ViewCreator<T> mCreator;
    private long mInterval;

    private final Runnable mTurning = new Runnable() {
        @Override
        public void run() {
            if (mData.size() > 1) {
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % mData.size());
            }
            postDelayed(this, mInterval);
        }
    };

    public CustomBanner(Context context) {
        this(context, null);
    }

    public CustomBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public CustomBanner<T> setPages(ViewCreator<T> creator, List<T> data) {
        mCreator = creator;
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        mPager.setAdapter(new BannerAdapter());
        return this;
    }

    public CustomBanner<T> startTurning(long intervalTime) {
        stopTurning();
        mInterval = intervalTime;
        postDelayed(mTurning, intervalTime);
        return this;
    }

    public CustomBanner<T> stopTurning() {
        removeCallbacks(mTurning);
        return this;
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mData.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = mCreator.createView(getContext(), position);
            mCreator.updateUI(getContext(), view, position, mData.get(position));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
