package com.mobile.ftfx_xatrjych.data.bean

/** The newest app version the server offers; no is its version code. */
data class AppVersionBean(val no: Int = 0)
