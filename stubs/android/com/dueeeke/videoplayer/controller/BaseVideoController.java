/*
 * Stand-in for DKVideoPlayer's BaseVideoController (com.dueeeke.videoplayer.controller), a library not
 * served here: the overlay a VideoView carries. It inflates the subclass's layout, holds the control
 * components and passes them the player's states, shows and hides them (fading out after a timeout),
 * ticks their progress once a second while playing, locks them, and may turn full screen with the device.
 */
package com.dueeeke.videoplayer.controller;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.util.PlayerUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public abstract class BaseVideoController extends FrameLayout {
    protected ControlWrapper mControlWrapper;
    /** Each component, and whether it is private (its view is not added to the controller). */
    protected final LinkedHashMap<IControlComponent, Boolean> mControlComponents = new LinkedHashMap<>();
    protected int mDefaultTimeout = 4000;
    private final Animation mShowAnim;
    private final Animation mHideAnim;
    private boolean mShowing;
    private boolean mLocked;
    private boolean mEnableOrientation;
    private boolean mProgressRunning;
    private OrientationEventListener mOrientationListener;

    private final Runnable mFadeOut = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    private final Runnable mShowProgress = new Runnable() {
        @Override
        public void run() {
            int position = updateProgress();
            if (mControlWrapper != null && mControlWrapper.isPlaying()) {
                postDelayed(this, 1000 - position % 1000);
            } else {
                mProgressRunning = false;
            }
        }
    };

    public BaseVideoController(Context context) {
        this(context, null);
    }

    public BaseVideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mShowAnim = new AlphaAnimation(0f, 1f);
        mShowAnim.setDuration(300);
        mHideAnim = new AlphaAnimation(1f, 0f);
        mHideAnim.setDuration(300);
        initView();
    }

    protected void initView() {
        if (getLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        }
    }

    protected abstract int getLayoutId();

    /** Called by VideoView.setVideoController. */
    public void setMediaPlayer(VideoView player) {
        mControlWrapper = new ControlWrapper(player, this);
        for (IControlComponent component : mControlComponents.keySet()) {
            component.attach(mControlWrapper);
        }
    }

    /** Components added later lie under those added earlier and under the controller's own layout. */
    public void addControlComponent(IControlComponent... components) {
        for (IControlComponent component : components) {
            addControlComponent(component, false);
        }
    }

    public void addControlComponent(IControlComponent component, boolean isPrivate) {
        mControlComponents.put(component, isPrivate);
        if (mControlWrapper != null) {
            component.attach(mControlWrapper);
        }
        View view = component.getView();
        if (view != null && !isPrivate) {
            addView(view, 0);
        }
    }

    public void removeControlComponent(IControlComponent component) {
        removeView(component.getView());
        mControlComponents.remove(component);
    }

    public void setPlayState(int playState) {
        for (IControlComponent component : components()) {
            component.onPlayStateChanged(playState);
        }
        switch (playState) {
            case VideoView.STATE_PLAYING:
                startProgress();
                break;
            case VideoView.STATE_IDLE:
            case VideoView.STATE_ERROR:
            case VideoView.STATE_PLAYBACK_COMPLETED:
                stopProgress();
                stopFadeOut();
                mLocked = false;
                mShowing = false;
                break;
            default:
                break;
        }
        onPlayStateChanged(playState);
    }

    protected void onPlayStateChanged(int playState) {
    }

    public void setPlayerState(int playerState) {
        for (IControlComponent component : components()) {
            component.onPlayerStateChanged(playerState);
        }
        onPlayerStateChanged(playerState);
    }

    protected void onPlayerStateChanged(int playerState) {
    }

    public boolean isShowing() {
        return mShowing;
    }

    public void show() {
        if (mShowing) {
            return;
        }
        mShowing = true;
        handleVisibilityChanged(true, mShowAnim);
        startFadeOut();
    }

    public void hide() {
        if (!mShowing) {
            return;
        }
        stopFadeOut();
        mShowing = false;
        handleVisibilityChanged(false, mHideAnim);
    }

    /** While locked only the controller itself hears of it, so it can keep its lock button in view. */
    private void handleVisibilityChanged(boolean isVisible, Animation anim) {
        if (!mLocked) {
            for (IControlComponent component : components()) {
                component.onVisibilityChanged(isVisible, anim);
            }
        }
        onVisibilityChanged(isVisible, anim);
    }

    protected void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    public void setDismissTimeout(int timeout) {
        if (timeout > 0) {
            mDefaultTimeout = timeout;
        }
    }

    public void startFadeOut() {
        stopFadeOut();
        postDelayed(mFadeOut, mDefaultTimeout);
    }

    public void stopFadeOut() {
        removeCallbacks(mFadeOut);
    }

    public void setLocked(boolean locked) {
        mLocked = locked;
        for (IControlComponent component : components()) {
            component.onLockStateChanged(locked);
        }
        onLockStateChanged(locked);
    }

    protected void onLockStateChanged(boolean isLocked) {
    }

    public boolean isLocked() {
        return mLocked;
    }

    public void startProgress() {
        if (mProgressRunning) {
            return;
        }
        mProgressRunning = true;
        post(mShowProgress);
    }

    public void stopProgress() {
        if (!mProgressRunning) {
            return;
        }
        removeCallbacks(mShowProgress);
        mProgressRunning = false;
    }

    private int updateProgress() {
        if (mControlWrapper == null) {
            return 0;
        }
        int position = (int) mControlWrapper.getCurrentPosition();
        int duration = (int) mControlWrapper.getDuration();
        for (IControlComponent component : components()) {
            component.setProgress(duration, position);
        }
        setProgress(duration, position);
        return position;
    }

    protected void setProgress(int duration, int position) {
    }

    /** True when the controller used the back press itself; the player then does nothing more. */
    public boolean onBackPressed() {
        return false;
    }

    /** Turning the device to landscape while playing enters full screen, turning it upright leaves it. */
    public void setEnableOrientation(boolean enableOrientation) {
        mEnableOrientation = enableOrientation;
        if (isAttachedToWindow()) {
            updateOrientationListener();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateOrientationListener();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mOrientationListener != null) {
            mOrientationListener.disable();
        }
    }

    private void updateOrientationListener() {
        if (mOrientationListener == null) {
            mOrientationListener = new OrientationEventListener(getContext()) {
                @Override
                public void onOrientationChanged(int orientation) {
                    onDeviceOrientationChanged(orientation);
                }
            };
        }
        if (mEnableOrientation) {
            mOrientationListener.enable();
        } else {
            mOrientationListener.disable();
        }
    }

    private void onDeviceOrientationChanged(int orientation) {
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (activity == null || mControlWrapper == null || mLocked || orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
            return;
        }
        if (orientation >= 340 || orientation <= 20) {
            if (mControlWrapper.isFullScreen()) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                mControlWrapper.stopFullScreen();
            }
        } else if (mControlWrapper.isPlaying() && (orientation >= 260 && orientation <= 280 || orientation >= 70 && orientation <= 90)) {
            activity.setRequestedOrientation(orientation <= 90
                    ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            mControlWrapper.startFullScreen();
        }
    }

    private ArrayList<IControlComponent> components() {
        return new ArrayList<>(mControlComponents.keySet());
    }
}
