package com.mobile.ftfx_xatrjych.data.bean

/** A page of videos: items for the home lists, rows for the guess-you-like list. */
data class VideoListBean(
    val items: MutableList<VideoBean> = mutableListOf(),
    val rows: MutableList<VideoBean> = mutableListOf()
)
