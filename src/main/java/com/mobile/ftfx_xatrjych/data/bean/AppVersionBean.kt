package com.mobile.ftfx_xatrjych.data.bean

/** The newest app version the server offers; no is its version code, url its APK. */
data class AppVersionBean(val no: Int = 0, val url: String = "")
