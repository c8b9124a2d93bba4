/*
 * A sort a page component offers: the field by, direction order.
 */
package com.mobile.ftfx_xatrjych.data.bean

data class Sort(val by: String = "", val order: String = "")
