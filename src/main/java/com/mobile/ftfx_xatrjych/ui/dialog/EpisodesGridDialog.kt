package com.mobile.ftfx_xatrjych.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.wy.ftfx_xatrjych.R

/**
 * The episodes of a source in a grid, under a title, placed at gravity with the given share of the
 * screen. The adapter is the screen's own, so a choice made here shows there too.
 */
open class EpisodesGridDialog(
    activity: Activity,
    adapter: RecyclerView.Adapter<*>,
    title: String,
    gravity: Int,
    widthShare: Float,
    heightShare: Float
) : Dialog(activity) {
    private val rvEpisodes: RecyclerView

    init {
        // Must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.view_episodes_choose)
        findViewById<TextView>(R.id.tvEpisodesTitle).text = title
        findViewById<View>(R.id.tvEpisodesClose).setOnClickListener { dismiss() }
        rvEpisodes = findViewById(R.id.rvEpisodes)
        // Four episodes to a row.
        rvEpisodes.layoutManager = GridLayoutManager(activity, 4)
        rvEpisodes.adapter = adapter
        val metrics = activity.resources.displayMetrics
        window?.setGravity(gravity)
        // The size is a share of the screen: widthShare 0.5 on a 1080-pixel-wide screen gives 540
        // pixels.
        window?.setLayout((metrics.widthPixels * widthShare).toInt(), (metrics.heightPixels * heightShare).toInt())
    }

    override fun onStop() {
        super.onStop()
        // Detaching the list from the screen's adapter stops that adapter's changes reaching a
        // closed dialog.
        rvEpisodes.adapter = null
    }
}
