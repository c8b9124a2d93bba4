/*
 * Stand-in for SmartRefreshLayout 1.1's DefaultRefreshInitializer (com.scwang.smartrefresh.layout.api), a
 * library not served here: sets up every new SmartRefreshLayout.
 */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshInitializer {
    void initialize(Context context, RefreshLayout layout);
}
