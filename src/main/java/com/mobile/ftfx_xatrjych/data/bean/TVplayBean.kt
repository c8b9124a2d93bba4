package com.mobile.ftfx_xatrjych.data.bean

/** A page: its components in order. */
data class TVplayBean(val components: List<ComponentTv> = emptyList())
