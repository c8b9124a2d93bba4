/*
 * One video's detail as getVideoDetail returns it. Every parameter has a default, so Kotlin also
 * emits a no-argument constructor and keys missing from the reply keep those empty values; players
 * lists the play sources.
 */
package com.mobile.ftfx_xatrjych.data.bean

data class VideoDetailBean(
    val id: Int = 0,
    val title: String = "",
    val subtitle: String = "",
    val pic: String = "",
    val points: Boolean = false,
    val score: String = "",
    val tag: String = "",
    val type_id: Int = 0,
    val type_name: String = "",
    val hits: Long = 0,
    val duration: String = "",
    val blurb: String = "",
    val year: String = "",
    val actors: List<String> = emptyList(),
    val ext_types: List<String> = emptyList(),
    val area: List<String> = emptyList(),
    val director: List<String> = emptyList(),
    val tags: List<String> = emptyList(),
    val actor_infos: List<actorInfos> = emptyList(),
    val players: List<Player> = emptyList()
)
