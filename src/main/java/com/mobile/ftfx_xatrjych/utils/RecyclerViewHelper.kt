/*
 * Connects a RecyclerView to an adapter through a vertical staggered grid in one call.
 */
package com.mobile.ftfx_xatrjych.utils

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

object RecyclerViewHelper {
    /** Shows adapter in recyclerView as a vertical staggered grid of spanCount columns. */
    fun StaggeredLayoutDisplay(
        recyclerView: RecyclerView,
        adapter: RecyclerView.Adapter<*>,
        spanCount: Int
    ): StaggeredGridLayoutManager {
        val layoutManager = StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        // The caller gets back the same manager instance that is now installed on the view.
        return layoutManager
    }
}
