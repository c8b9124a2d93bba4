package com.mobile.ftfx_xatrjych.data.bean

import cn.hutool.json.JSON
import cn.hutool.json.JSONObject
import cn.hutool.json.JSONUtil

object MessageEvent {
    /** The time (ms) [hours] hours from now. */
    fun getBeforeHourTime(hours: Int): Long = System.currentTimeMillis() + hours * 3600_000L

    /**
     * The player's headers from a play-url tool's answer: the value at [xpath] is, for [type]
     * "split", a text of headers separated by [split1] whose name and value are separated by
     * [split2], for "obj" an object of header names to values.
     */
    fun splitBranchv1(response: String, type: String, xpath: String, split1: String, split2: String): HashMap<String, String> {
        val headers = HashMap<String, String>()
        // "$." roots the path; a missing value gives empty headers.
        val value = JSONUtil.getByPath(JSONUtil.parse(response) as JSON, "$.$xpath") ?: return headers
        if (type == "split") {
            for (entry in value.toString().split(split1)) {
                val cut = entry.indexOf(split2)
                // Splits at the first split2 only: "Referer: a:b" with ":" gives Referer to "a:b".
                // cut > 0 drops entries with no split2 or an empty name.
                if (cut > 0) headers[entry.substring(0, cut).trim()] = entry.substring(cut + split2.length).trim()
            }
        } else if (type == "obj" && value is JSONObject) {
            // A nested value is kept as its JSON text.
            for ((name, headerValue) in value) headers[name] = headerValue.toString()
        }
        return headers
    }
}
