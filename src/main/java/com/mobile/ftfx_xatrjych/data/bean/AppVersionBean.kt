package com.mobile.ftfx_xatrjych.data.bean

/** The newest app version the server offers; no is its version code, url its APK, content its notes, force a version that must be installed. */
data class AppVersionBean(val no: Int = 0, val url: String = "", val name: String = "", val content: String = "", val force: Boolean = false)
