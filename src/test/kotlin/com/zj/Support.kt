package com.zj

import android.media.MediaPlayer
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** Runs the main looper until the condition holds (the requests answer on other threads). */
fun waitUntil(condition: () -> Boolean) {
    // The check fails after 20 s rather than hanging when a callback never arrives.
    val end = System.currentTimeMillis() + 20_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        // The sleep gives worker threads time to post their answers before the next idle.
        Thread.sleep(20)
    }
}

/** A player prepared with a video of the given length, as a VideoView hands it to its listener. */
fun preparedPlayer(durationMs: Int): MediaPlayer {
    val source = DataSource.toDataSource("http://video.test/$durationMs.mp4")
    // Robolectric's media player prepares only sources registered with a duration; the second
    // argument is the preparation delay.
    ShadowMediaPlayer.addMediaInfo(source, ShadowMediaPlayer.MediaInfo(durationMs, 0))
    return MediaPlayer().apply {
        setDataSource("http://video.test/$durationMs.mp4")
        prepare()
    }
}
