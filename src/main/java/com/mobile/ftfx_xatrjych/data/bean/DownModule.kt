package com.mobile.ftfx_xatrjych.data.bean

/** An episode saved for download; [state] is DOWNLOADING, DONE or FAILED. */
data class DownModule(
    var name: String = "",
    var position: Int = 0,
    var play_url: String = "",
    var videoTitle: String = "",
    var videoId: Long = 0,
    var img: String = "",
    var state: Int = DOWNLOADING
) {
    companion object {
        /**
         * These values are what a saved state means; renumbering them changes saved downloads.
         */
        const val DOWNLOADING = 0
        const val DONE = 1
        const val FAILED = 2
    }
}
