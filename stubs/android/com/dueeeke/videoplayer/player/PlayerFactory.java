/*
 * Stand-in for DKVideoPlayer's player factory (com.dueeeke.videoplayer), a library not served here.
 * A factory makes the decoder a VideoView plays through; here that is android.media.MediaPlayer.
 */
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.media.MediaPlayer;

public abstract class PlayerFactory {
    public abstract MediaPlayer createPlayer(Context context);
}
