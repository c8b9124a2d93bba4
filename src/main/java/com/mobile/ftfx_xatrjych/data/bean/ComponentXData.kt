/*
 * Mirrors DataTv's query fields without its conditions or sorts. Every field, numbers and paging
 * included, is nullable and starts null, so a key the server left out stays apart from zero or
 * false.
 */
package com.mobile.ftfx_xatrjych.data.bean

/** The video query of a sub-tab component. */
class ComponentXData {
    var area: String? = null
    var by: String? = null
    var ext_type: String? = null
    var hits_condition: String? = null
    var hits_type: String? = null
    var hits_value: String? = null
    var ids: String? = null
    var lang: String? = null
    var type: String? = null
    var order: String? = null
    var rel: String? = null
    var state: String? = null
    var tag: String? = null
    var time: String? = null
    var timeadd: String? = null
    var version: String? = null
    var year: String? = null
    var key: String? = null
    var mid: String? = null
    var start: Int? = null
    var num: Int? = null
    var level: Int? = null
    var paging: Boolean? = null
}
