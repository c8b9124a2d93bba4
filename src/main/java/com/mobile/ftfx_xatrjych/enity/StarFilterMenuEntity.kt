/*
 * A star filter entry: its text and changeable selected state.
 */
package com.mobile.ftfx_xatrjych.enity

class StarFilterMenuEntity(var text: String = "", var isSelect: Boolean = false)
