/*
 * Stand-in for DKVideoPlayer's VideoViewManager (com.dueeeke.videoplayer), a library not served here:
 * it holds the settings every VideoView reads.
 */
package com.dueeeke.videoplayer.player;

public class VideoViewManager {
    private static VideoViewConfig sConfig;

    private VideoViewManager() {
    }

    public static void setConfig(VideoViewConfig config) {
        sConfig = config;
    }

    public static VideoViewConfig getConfig() {
        if (sConfig == null) {
            sConfig = VideoViewConfig.newBuilder().build();
        }
        return sConfig;
    }
}
