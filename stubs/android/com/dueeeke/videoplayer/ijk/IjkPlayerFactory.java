/*
 * Stand-in for DKVideoPlayer's ijkplayer factory: the native ijk decoder is not served here, so this
 * factory hands out the platform decoder, android.media.MediaPlayer.
 */
package com.dueeeke.videoplayer.ijk;

import android.content.Context;
import android.media.MediaPlayer;

import com.dueeeke.videoplayer.player.PlayerFactory;

public class IjkPlayerFactory extends PlayerFactory {
    public static IjkPlayerFactory create() {
        return new IjkPlayerFactory();
    }

    @Override
    public MediaPlayer createPlayer(Context context) {
        return new MediaPlayer();
    }
}
