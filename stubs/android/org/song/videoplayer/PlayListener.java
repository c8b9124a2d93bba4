/*
 * Stand-in for QSVideoPlayer's PlayListener (org.song.videoplayer): the player's events (with their
 * extras), status changes and mode changes, numbered as in QSVideoView.
 */
package org.song.videoplayer;

public interface PlayListener {
    void onEvent(int what, Integer... extra);

    void onStatus(int status);

    void onMode(int mode);
}
