/*
 * Stand-in for DKVideoPlayer's ControlWrapper (com.dueeeke.videoplayer.controller), a library not served
 * here: what a control component may do to the player and to the controller that holds it.
 */
package com.dueeeke.videoplayer.controller;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.dueeeke.videoplayer.player.VideoView;

public class ControlWrapper {
    private final VideoView mPlayer;
    private final BaseVideoController mController;

    public ControlWrapper(VideoView player, BaseVideoController controller) {
        mPlayer = player;
        mController = controller;
    }

    public void start() {
        mPlayer.start();
    }

    public void pause() {
        mPlayer.pause();
    }

    public long getDuration() {
        return mPlayer.getDuration();
    }

    public long getCurrentPosition() {
        return mPlayer.getCurrentPosition();
    }

    public void seekTo(long pos) {
        mPlayer.seekTo(pos);
    }

    public boolean isPlaying() {
        return mPlayer.isPlaying();
    }

    public boolean isInPlaybackState() {
        return mPlayer.isInPlaybackState();
    }

    public int getBufferedPercentage() {
        return mPlayer.getBufferedPercentage();
    }

    public boolean isFullScreen() {
        return mPlayer.isFullScreen();
    }

    public void setMute(boolean isMute) {
        mPlayer.setMute(isMute);
    }

    public boolean isMute() {
        return mPlayer.isMute();
    }

    public void setScreenScaleType(int screenScaleType) {
        mPlayer.setScreenScaleType(screenScaleType);
    }

    public void setSpeed(float speed) {
        mPlayer.setSpeed(speed);
    }

    public float getSpeed() {
        return mPlayer.getSpeed();
    }

    public int[] getVideoSize() {
        return mPlayer.getVideoSize();
    }

    public void replay(boolean resetPosition) {
        mPlayer.replay(resetPosition);
    }

    public void togglePlay() {
        if (isPlaying()) {
            pause();
        } else {
            start();
        }
    }

    /** Full screen turns the activity to landscape; leaving it turns the activity back to portrait. */
    public void toggleFullScreen(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (isFullScreen()) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mPlayer.stopFullScreen();
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            mPlayer.startFullScreen();
        }
    }

    public void startFullScreen() {
        mPlayer.startFullScreen();
    }

    public void stopFullScreen() {
        mPlayer.stopFullScreen();
    }

    public boolean isShowing() {
        return mController.isShowing();
    }

    public void show() {
        mController.show();
    }

    public void hide() {
        mController.hide();
    }

    public void toggleShowState() {
        if (isShowing()) {
            hide();
        } else {
            show();
        }
    }

    public void startFadeOut() {
        mController.startFadeOut();
    }

    public void stopFadeOut() {
        mController.stopFadeOut();
    }

    public void startProgress() {
        mController.startProgress();
    }

    public void stopProgress() {
        mController.stopProgress();
    }

    public void setLocked(boolean locked) {
        mController.setLocked(locked);
    }

    public boolean isLocked() {
        return mController.isLocked();
    }

    public void toggleLockState() {
        setLocked(!isLocked());
    }
}
