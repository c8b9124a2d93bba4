package com.mobile.ftfx_xatrjych.enity

/** A text on a cover: format_text with $$ replaced by the video's field bind_prop, placed at offset (lt, rb, ...). */
class Badge {
    /**
     * Example: bind_prop "score", format_text "$$ pts" and score 8.5 show "8.5 pts".
     */
    var bind_prop: String = ""
    var format_text: String = ""
    var offset: String = ""
}
