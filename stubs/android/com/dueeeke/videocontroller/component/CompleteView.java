/*
 * Stand-in for DKVideoPlayer's CompleteView (com.dueeeke.videocontroller.component), a library not served
 * here: shown when the video has played to the end, with a button that plays it again from the start.
 */
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;
import com.wy.ftfx_xatrjych.R;

public class CompleteView extends FrameLayout implements IControlComponent {
    private ControlWrapper mControlWrapper;

    public CompleteView(Context context) {
        this(context, null);
    }

    public CompleteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        setBackgroundColor(Color.parseColor("#99000000"));
        setClickable(true);
        LayoutInflater.from(context).inflate(R.layout.dkplayer_layout_complete_view, this, true);
        findViewById(R.id.dkplayer_replay).setOnClickListener(v -> {
            if (mControlWrapper != null) {
                mControlWrapper.replay(true);
            }
        });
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
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
            setVisibility(VISIBLE);
            bringToFront();
        } else {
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
