package com.mobile.ftfx_xatrjych.data.bean

/** A server ad: its picture and what a click opens (see ext.jump). */
data class AdInfoBean(
    val photo: String = "",
    val action: String? = null,
    val url: String = "",
    val targetid: String? = null
)
