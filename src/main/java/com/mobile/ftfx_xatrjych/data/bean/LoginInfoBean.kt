package com.mobile.ftfx_xatrjych.data.bean

/** A login: the anonymous one from the first start, or a registered account (formal). */
data class LoginInfoBean(
    val name: String = "",
    val token: String = "",
    val formal: Boolean = false
)
