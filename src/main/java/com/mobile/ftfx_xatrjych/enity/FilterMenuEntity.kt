/*
 * A filter menu entry: its name and whether it is selected, both changeable.
 */
package com.mobile.ftfx_xatrjych.enity

class FilterMenuEntity(var name: String = "", var isSelect: Boolean = false)
