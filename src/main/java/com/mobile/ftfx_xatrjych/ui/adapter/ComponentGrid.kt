package com.mobile.ftfx_xatrjych.ui.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.mobile.ftfx_xatrjych.data.bean.VideoBean
import com.mobile.ftfx_xatrjych.enity.DefaultStyle
import com.mobile.ftfx_xatrjych.ext.jump
import com.wy.ftfx_xatrjych.R
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Fills a component row (item_long_movie_child_layout3): its title, and its videos (none yet: no grid)
 * in a grid of the component's style; a tap on a video opens it.
 */
internal fun showComponentGrid(row: View, title: String?, style: DefaultStyle, videos: List<VideoBean>?) {
    val titleView = row.findViewById<TextView>(R.id.tvComponentTitle)
    titleView.text = title
    titleView.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
    val grid = row.findViewById<RecyclerView>(R.id.rvComponentVideos)
    // Only null hides the grid; an empty list still shows it, with no items.
    if (videos == null) {
        grid.visibility = View.GONE
        return
    }
    grid.visibility = View.VISIBLE
    // At least one column, so a style with cells of 0 or less still lays out.
    grid.layoutManager = GridLayoutManager(row.context, Math.max(1, style.cells))
    val adapter = VideoListAdapter(R.layout.item_long_movie_child_layout, style)
    // adapter.data is read at tap time, so it follows later setNewData calls.
    adapter.setOnItemClickListener { _, v, i -> jump(v.context, "VIDEO", "", adapter.data[i].id.toString()) }
    grid.adapter = adapter
    // A copy is passed, so the adapter never holds the caller's list.
    adapter.setNewData(videos.toMutableList())
}

/** A component's query (its datas) as the JSON body of a videos request. */
internal fun queryBody(datas: Any?): RequestBody =
    RequestBody.create(MediaType.parse("application/json;charset=utf-8"), Gson().toJson(datas))
