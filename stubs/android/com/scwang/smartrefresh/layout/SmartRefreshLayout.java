/*
 * Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout), a library not served here. The
 * pull-down refresh is androidx's SwipeRefreshLayout, which this layout puts around its content; load-more
 * fires when a RecyclerView content is scrolled to its end. Each waits for finishRefresh/finishLoadMore.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshInitializer;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.MaterialHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshInitializer sRefreshInitializer;

    private final SwipeRefreshLayout mSpinner;
    private final RefreshHeader mRefreshHeader;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mLoading;

    private final RecyclerView.OnScrollListener mLoadMoreTrigger = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // Load-more starts only when a RecyclerView child is scrolled down to its end. The
            // library also loads more on a pull-up of other content and shows a footer, and
            // neither happens here.
            if (dy > 0 && mLoadMoreListener != null && !mLoading && !mSpinner.isRefreshing()
                    && !recyclerView.canScrollVertically(1)) {
                mLoading = true;
                mLoadMoreListener.onLoadMore(SmartRefreshLayout.this);
            }
        }
    };

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshInitializer(DefaultRefreshInitializer initializer) {
        sRefreshInitializer = initializer;
    }

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpinner = new SwipeRefreshLayout(context);
        mSpinner.setEnabled(false);
        mSpinner.setOnRefreshListener(() -> {
            if (mRefreshListener != null) {
                mRefreshListener.onRefresh(this);
            }
        });
        super.addView(mSpinner, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mRefreshHeader = sHeaderCreator != null ? sHeaderCreator.createRefreshHeader(context, this) : new MaterialHeader(context);
        mRefreshHeader.bindSpinner(mSpinner);
        if (sRefreshInitializer != null) {
            sRefreshInitializer.initialize(context, this);
        }
    }

    /** Children from the layout become the content under the spinner. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Every child, in any number, goes under the spinner as full-size content, and the given
        // index and params are dropped. The library instead takes a child that is a refresh header
        // or footer as one.
        mSpinner.addView(child, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(mLoadMoreTrigger);
        }
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... primaryColorId) {
        int[] colors = new int[primaryColorId.length];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = ContextCompat.getColor(getContext(), primaryColorId[i]);
        }
        mRefreshHeader.setPrimaryColors(colors);
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        mSpinner.setEnabled(listener != null);
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    /** Shows the spinner and refreshes as if pulled; false while a refresh is already running. */
    public boolean autoRefresh() {
        if (mSpinner.isRefreshing()) {
            return false;
        }
        mSpinner.setRefreshing(true);
        post(() -> {
            if (mRefreshListener != null) {
                mRefreshListener.onRefresh(this);
            }
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        mSpinner.setRefreshing(false);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        mLoading = false;
        return this;
    }
}
