package com.mobile.ftfx_xatrjych.data.bean

/** An ad slot: where it shows (adkey, e.g. WELCOME, CP, BANNER) and the network's ad id. */
data class adversModule(val adkey: String = "", val adid: String = "")
