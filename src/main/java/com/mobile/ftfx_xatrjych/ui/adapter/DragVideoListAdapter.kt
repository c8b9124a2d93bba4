package com.mobile.ftfx_xatrjych.ui.adapter

/** A video_drag_list component's grid: the videos in the component's style. */
typealias DragVideoListAdapter = VideoListAdapter
