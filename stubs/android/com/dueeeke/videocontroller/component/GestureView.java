/*
 * Stand-in for DKVideoPlayer's GestureView (com.dueeeke.videocontroller.component), a library not served
 * here: while a slide lasts it shows the position slid to, or the brightness or volume in percent.
 */
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IGestureComponent;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.util.PlayerUtils;
import com.wy.ftfx_xatrjych.R;

public class GestureView extends FrameLayout implements IGestureComponent {
    private ControlWrapper mControlWrapper;
    private final TextView mText;
    private final ProgressBar mProgress;

    public GestureView(Context context) {
        this(context, null);
    }

    public GestureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        LayoutInflater.from(context).inflate(R.layout.dkplayer_layout_gesture_view, this, true);
        mText = findViewById(R.id.dkplayer_gesture_text);
        mProgress = findViewById(R.id.dkplayer_gesture_progress);
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStartSlide() {
        if (mControlWrapper != null) {
            mControlWrapper.hide();
        }
        setVisibility(VISIBLE);
    }

    @Override
    public void onStopSlide() {
        setVisibility(GONE);
    }

    @Override
    public void onPositionChange(int slidePosition, int currentPosition, int duration) {
        mProgress.setVisibility(GONE);
        mText.setText(PlayerUtils.stringForTime(slidePosition) + "/" + PlayerUtils.stringForTime(duration));
    }

    @Override
    public void onBrightnessChange(int percent) {
        showPercent("亮度", percent);
    }

    @Override
    public void onVolumeChange(int percent) {
        showPercent("音量", percent);
    }

    private void showPercent(String what, int percent) {
        mProgress.setVisibility(VISIBLE);
        mProgress.setProgress(percent);
        mText.setText(what + " " + percent + "%");
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        if (playState != VideoView.STATE_PLAYING && playState != VideoView.STATE_PAUSED
                && playState != VideoView.STATE_BUFFERING && playState != VideoView.STATE_BUFFERED) {
            setVisibility(GONE);
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
