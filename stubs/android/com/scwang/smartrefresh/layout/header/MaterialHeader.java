/*
 * Stand-in for SmartRefreshLayout 1.1's MaterialHeader (com.scwang.smartrefresh.layout.header), a library
 * not served here: the Material spinner of androidx's SwipeRefreshLayout, its arc in the first primary
 * colour and its disc in the second.
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class MaterialHeader implements RefreshHeader {
    private SwipeRefreshLayout mSpinner;
    private int[] mColors;

    /**
     * Ignores the context; the real MaterialHeader is a view built from it.
     */
    public MaterialHeader(Context context) {
    }

    @Override
    public void bindSpinner(SwipeRefreshLayout spinner) {
        mSpinner = spinner;
        apply();
    }

    @Override
    public void setPrimaryColors(int... colors) {
        mColors = colors;
        apply();
    }

    private void apply() {
        if (mSpinner == null || mColors == null || mColors.length == 0) {
            return;
        }
        mSpinner.setColorSchemeColors(mColors[0]);
        if (mColors.length > 1) {
            mSpinner.setProgressBackgroundColorSchemeColor(mColors[1]);
        }
    }
}
