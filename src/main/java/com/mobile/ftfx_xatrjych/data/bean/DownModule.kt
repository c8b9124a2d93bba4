package com.mobile.ftfx_xatrjych.data.bean

/** An episode saved for download. */
data class DownModule(
    var name: String = "",
    var position: Int = 0,
    var play_url: String = "",
    var videoTitle: String = "",
    var videoId: Long = 0,
    var img: String = ""
)
