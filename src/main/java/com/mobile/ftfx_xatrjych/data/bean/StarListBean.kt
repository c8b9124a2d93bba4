/*
 * Holds Row: one star's id, name, picture and changeable collect flag.
 */
package com.mobile.ftfx_xatrjych.data.bean

class StarListBean {
    data class Row(
        val id: Int = 0,
        val name: String = "",
        val pic: String = "",
        var collect: Boolean = false
    )
}
