/*
 * Stand-in for DKVideoPlayer's TitleView (com.dueeeke.videocontroller.component), a library not served
 * here: the title bar shown with the controls in full screen, whose back button leaves full screen.
 */
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.util.PlayerUtils;
import com.wy.ftfx_xatrjych.R;

public class TitleView extends FrameLayout implements IControlComponent {
    private ControlWrapper mControlWrapper;
    private final TextView mTitle;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        LayoutInflater.from(context).inflate(R.layout.dkplayer_layout_title_view, this, true);
        mTitle = findViewById(R.id.dkplayer_title);
        findViewById(R.id.dkplayer_back).setOnClickListener(v -> {
            if (mControlWrapper != null && mControlWrapper.isFullScreen()) {
                mControlWrapper.toggleFullScreen(PlayerUtils.scanForActivity(getContext()));
            }
        });
    }

    public void setTitle(String title) {
        mTitle.setText(title);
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
        if (mControlWrapper == null || !mControlWrapper.isFullScreen()) {
            return;
        }
        if (isVisible != (getVisibility() == VISIBLE)) {
            setVisibility(isVisible ? VISIBLE : GONE);
            if (anim != null) {
                startAnimation(anim);
            }
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_IDLE:
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_PREPARED:
            case VideoView.STATE_ERROR:
            case VideoView.STATE_PLAYBACK_COMPLETED:
                setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        boolean show = playerState == VideoView.PLAYER_FULL_SCREEN && mControlWrapper != null
                && mControlWrapper.isShowing() && !mControlWrapper.isLocked();
        setVisibility(show ? VISIBLE : GONE);
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        boolean show = !isLocked && mControlWrapper != null && mControlWrapper.isFullScreen() && mControlWrapper.isShowing();
        setVisibility(show ? VISIBLE : GONE);
    }
}
