package com.mobile.ftfx_xatrjych.data.bean

/** A play source of a video: its name, its key and its episodes (VideoData objects). */
data class Player(
    val name: String = "",
    val key: String = "",
    val datas: List<Any> = emptyList()
)
