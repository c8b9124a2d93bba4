/*
 * Stand-in for DKVideoPlayer's ProgressManager (com.dueeeke.videoplayer), a library not served here:
 * a VideoView saves its position through it on pause and release and resumes from it on the next start.
 */
package com.dueeeke.videoplayer.player;

public abstract class ProgressManager {
    public abstract void saveProgress(String url, long progress);

    public abstract long getSavedProgress(String url);
}
