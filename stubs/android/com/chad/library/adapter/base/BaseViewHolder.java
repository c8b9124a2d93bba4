/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseViewHolder (com.chad.library.adapter.base), a
 * library not served here: a RecyclerView holder that caches its child views by id and reports clicks on
 * the children named in addOnClickListener to its adapter's item-child click listener.
 */
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();
    private BaseQuickAdapter mAdapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public BaseViewHolder addOnClickListener(int... viewIds) {
        for (int viewId : viewIds) {
            View view = getView(viewId);
            if (view == null) {
                continue;
            }
            view.setOnClickListener(v -> {
                BaseQuickAdapter.OnItemChildClickListener listener = mAdapter == null ? null : mAdapter.getOnItemChildClickListener();
                int position = getLayoutPosition() - (mAdapter == null ? 0 : mAdapter.getHeaderLayoutCount());
                if (listener != null && position >= 0) {
                    listener.onItemChildClick(mAdapter, v, position);
                }
            });
        }
        return this;
    }

    void setAdapter(BaseQuickAdapter adapter) {
        mAdapter = adapter;
    }
}
