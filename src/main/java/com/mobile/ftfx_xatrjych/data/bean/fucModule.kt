package com.mobile.ftfx_xatrjych.data.bean

/** The config's func switches: gj turns on the play-url tools. */
data class fucModule(val gj: Boolean = false)
