package com.mobile.ftfx_xatrjych.data.bean

/** The stars whose names start with the letter fc. */
data class StarGroupBean(val fc: String = "", val stars: List<StarListBean.Row> = emptyList())
