/*
 * Stand-in for SmartRefreshLayout 1.1's RefreshLayout (com.scwang.smartrefresh.layout.api), a library not
 * served here: the refresh layout as its listeners and initializers see it.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout setPrimaryColorsId(int... primaryColorId);

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
