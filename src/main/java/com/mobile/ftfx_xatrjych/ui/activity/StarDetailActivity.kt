package com.mobile.ftfx_xatrjych.ui.activity

/** A star's videos (the extras STAR_NAME and STAR_ID; the videos are found by the name). */
class StarDetailActivity : MoreVideoActivity() {
    /**
     * STAR_ID is not read; the search uses the name only, or "" when it is missing.
     */
    override fun keyword(): String = intent.getStringExtra("STAR_NAME") ?: ""
}
