/*
 * Stand-in for QSVideoPlayer's AndroidMedia decoder (org.song.videoplayer.media): plays the view's
 * URL with android.media.MediaPlayer and hands its callbacks to the view as QSVideoView's numbers.
 */
package org.song.videoplayer.media;

import android.media.MediaPlayer;
import android.view.Surface;

import org.song.videoplayer.QSVideoView;

public class AndroidMedia implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener {
    private final QSVideoView view;
    private final MediaPlayer player = new MediaPlayer();
    private boolean prepared;
    private boolean playWhenPrepared;

    public AndroidMedia(QSVideoView view) {
        this.view = view;
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        player.setOnInfoListener(this);
    }

    public void open(String url, Surface surface, boolean mute) {
        try {
            player.setDataSource(url);
        } catch (Exception e) {
            view.onEvent(QSVideoView.EVENT_ERROR, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            return;
        }
        player.setSurface(surface);
        setMute(mute);
        player.prepareAsync();
    }

    public void start() {
        if (prepared) player.start();
        else playWhenPrepared = true;
    }

    public void pause() {
        playWhenPrepared = false;
        if (prepared && player.isPlaying()) player.pause();
    }

    public void release() {
        prepared = false;
        player.release();
    }

    public void setMute(boolean mute) {
        player.setVolume(mute ? 0f : 1f, mute ? 0f : 1f);
    }

    public void setSurface(Surface surface) {
        player.setSurface(surface);
    }

    public boolean isPlaying() {
        return prepared && player.isPlaying();
    }

    public int getDuration() {
        return prepared ? player.getDuration() : 0;
    }

    public int getPosition() {
        return prepared ? player.getCurrentPosition() : 0;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        if (playWhenPrepared) mp.start();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        view.onStatus(QSVideoView.STATE_AUTO_COMPLETE);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        view.onEvent(QSVideoView.EVENT_ERROR, what, extra);
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            view.onEvent(QSVideoView.EVENT_RENDERING_START, mp.getVideoWidth(), mp.getVideoHeight());
        }
        return false;
    }
}
