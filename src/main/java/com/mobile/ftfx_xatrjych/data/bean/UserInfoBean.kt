package com.mobile.ftfx_xatrjych.data.bean

/** The signed-in user as the server last reported it. */
data class UserInfoBean(
    val cover: String = "",
    val vip: Boolean = false
)
