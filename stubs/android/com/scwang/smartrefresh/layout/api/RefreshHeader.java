/*
 * Stand-in for SmartRefreshLayout 1.1's RefreshHeader (com.scwang.smartrefresh.layout.api), a library not
 * served here: the look of the pull-down indicator, drawn here by a SwipeRefreshLayout's spinner.
 */
package com.scwang.smartrefresh.layout.api;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public interface RefreshHeader {
    void bindSpinner(SwipeRefreshLayout spinner);

    void setPrimaryColors(int... colors);
}
