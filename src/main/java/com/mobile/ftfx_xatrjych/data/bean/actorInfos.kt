/*
 * An actor of a video's detail, known by name alone.
 */
package com.mobile.ftfx_xatrjych.data.bean

data class actorInfos(val name: String = "")
