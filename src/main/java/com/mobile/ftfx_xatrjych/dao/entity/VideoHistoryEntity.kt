package com.mobile.ftfx_xatrjych.dao.entity

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import java.util.Date

/** One watched video: where playback stopped, on which episode and url. */
@Entity
data class VideoHistoryEntity(
    @Id var id: Long = 0,
    @Index var videoId: Long = 0,
    var name: String = "",
    var type: String = "",
    var historyDuration: Long = 0,
    var totalDuration: Long = 0,
    var cover: String = "",
    var date: Date = Date(),
    var episodes: Int = 1,
    var videoUrl: String = "",
    var videoExeType: String = "",
    var videoActor: String = ""
)
