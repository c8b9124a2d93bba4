package com.mobile.ftfx_xatrjych.enity

/** A video grid: cells columns, rows rows, covers of ratio (w:h), badge texts on the covers, the picture field pic_prop. */
class DefaultStyle {
    /**
     * Numbers read 0 when the config leaves them out.
     */
    var cells: Int = 0
    var rows: Int = 0
    var w: Int = 0
    var h: Int = 0
    var ratio: Float = 0f
    var badge: List<Badge> = emptyList()
    var pic_prop: String = ""
}
