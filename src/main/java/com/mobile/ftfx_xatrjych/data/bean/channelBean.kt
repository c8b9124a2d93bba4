package com.mobile.ftfx_xatrjych.data.bean

/** An ad network of the config's channels (SDK4, SDK5, duoyou) with its ad slots. */
data class channelBean(
    val name: String = "",
    val media_id: String = "",
    val app_key: String = "",
    val sort_order: Int = 0,
    val advers: List<adversModule> = emptyList()
)
