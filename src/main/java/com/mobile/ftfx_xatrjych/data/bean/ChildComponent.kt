package com.mobile.ftfx_xatrjych.data.bean

/** A sub-tab of a long-video page: its components. */
data class ChildComponent(val components: List<ComponentX> = emptyList())
