package com.mobile.ftfx_xatrjych.data.dto

/**
 * Holds only Filter.
 */
class GetVideoDTO {
    /** A filter of a video query: videos whose type (tag, cate, actor) has pvalue or one of pvalues. */
    class Filter {
        var type: String = ""
        var pvalue: String? = null
        var pvalues: List<String>? = null
    }
}
