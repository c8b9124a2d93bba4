/*
 * Stand-in for DKVideoPlayer's VideoView (com.dueeeke.videoplayer.player) in the modified form the app
 * uses (no type argument, public isInPlaybackState(), skipPositionWhenPlay(long)); the library is not
 * served here. It plays through android.media.MediaPlayer on a SurfaceView sized by the screen scale type,
 * and reports its play states and its normal/full-screen state to the controller and the listeners.
 */
package com.dueeeke.videoplayer.player;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.util.PlayerUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VideoView extends FrameLayout implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener,
        MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnVideoSizeChangedListener {

    public static final int SCREEN_SCALE_DEFAULT = 0;
    public static final int SCREEN_SCALE_16_9 = 1;
    public static final int SCREEN_SCALE_4_3 = 2;
    public static final int SCREEN_SCALE_MATCH_PARENT = 3;
    public static final int SCREEN_SCALE_ORIGINAL = 4;
    public static final int SCREEN_SCALE_CENTER_CROP = 5;

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_BUFFERING = 6;
    public static final int STATE_BUFFERED = 7;

    public static final int PLAYER_NORMAL = 10;
    public static final int PLAYER_FULL_SCREEN = 11;

    public interface OnStateChangeListener {
        void onPlayerStateChanged(int playerState);

        void onPlayStateChanged(int playState);
    }

    public static class SimpleOnStateChangeListener implements OnStateChangeListener {
        @Override
        public void onPlayerStateChanged(int playerState) {
        }

        @Override
        public void onPlayStateChanged(int playState) {
        }
    }

    private final FrameLayout mPlayerContainer;
    private final List<OnStateChangeListener> mListeners = new ArrayList<>();
    private MediaPlayer mMediaPlayer;
    private RenderView mRenderView;
    private BaseVideoController mVideoController;
    private ProgressManager mProgressManager;
    private String mUrl;
    private Map<String, String> mHeaders;
    private int mCurrentPlayState = STATE_IDLE;
    private int mCurrentPlayerState = PLAYER_NORMAL;
    private long mSkipPosition;
    private final int[] mVideoSize = {0, 0};
    private int mScreenScaleType = SCREEN_SCALE_DEFAULT;
    private float mSpeed = 1f;
    private int mBufferedPercentage;
    private boolean mIsMute;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPlayerContainer = new FrameLayout(context);
        mPlayerContainer.setBackgroundColor(Color.BLACK);
        addView(mPlayerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setUrl(String url) {
        setUrl(url, null);
    }

    public void setUrl(String url, Map<String, String> headers) {
        mUrl = url;
        mHeaders = headers;
    }

    /** Starts from idle, or plays on from a pause; does nothing while preparing, after an error or at the end. */
    public void start() {
        if (mCurrentPlayState == STATE_IDLE) {
            startPlay();
        } else if (isInPlaybackState() && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
            setPlayState(STATE_PLAYING);
            setKeepScreenOn(true);
        }
    }

    private void startPlay() {
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        if (mSkipPosition == 0 && mProgressManager != null) {
            mSkipPosition = mProgressManager.getSavedProgress(mUrl);
        }
        mMediaPlayer = VideoViewManager.getConfig().mPlayerFactory.createPlayer(getContext());
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnCompletionListener(this);
        mMediaPlayer.setOnErrorListener(this);
        mMediaPlayer.setOnInfoListener(this);
        mMediaPlayer.setOnBufferingUpdateListener(this);
        mMediaPlayer.setOnVideoSizeChangedListener(this);
        addDisplay();
        startPrepare();
    }

    private void addDisplay() {
        if (mRenderView != null) {
            mPlayerContainer.removeView(mRenderView);
        }
        // The picture is drawn on a SurfaceView in this stub, while the library's VideoView uses a
        // TextureView by default.
        mRenderView = new RenderView(getContext());
        mPlayerContainer.addView(mRenderView, 0, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    private void startPrepare() {
        mBufferedPercentage = 0;
        try {
            mMediaPlayer.setDataSource(getContext(), Uri.parse(mUrl), mHeaders);
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            setPlayState(STATE_ERROR);
            return;
        }
        setPlayState(STATE_PREPARING);
        setPlayerState(mCurrentPlayerState);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        setPlayState(STATE_PREPARED);
        if (mSkipPosition > 0) {
            mp.seekTo((int) mSkipPosition);
            mSkipPosition = 0;
        }
        if (mSpeed != 1f) {
            applySpeed();
        }
        if (mIsMute) {
            mp.setVolume(0f, 0f);
        }
        // Playback starts here without asking for audio focus, unlike the library's VideoView,
        // which requests focus before playing unless its config turns that off.
        mp.start();
        setPlayState(STATE_PLAYING);
        setKeepScreenOn(true);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Every completion ends in STATE_PLAYBACK_COMPLETED in this stub, which has no looping,
        // whereas the library's VideoView can be set to loop and then plays on.
        setKeepScreenOn(false);
        mSkipPosition = 0;
        if (mProgressManager != null) {
            mProgressManager.saveProgress(mUrl, 0);
        }
        setPlayState(STATE_PLAYBACK_COMPLETED);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        setKeepScreenOn(false);
        setPlayState(STATE_ERROR);
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            setPlayState(STATE_BUFFERING);
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            setPlayState(STATE_BUFFERED);
        }
        return true;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        mBufferedPercentage = percent;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        mVideoSize[0] = width;
        mVideoSize[1] = height;
        if (mRenderView != null) {
            mRenderView.requestLayout();
        }
    }

    public void pause() {
        if (isInPlaybackState() && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            setPlayState(STATE_PAUSED);
            setKeepScreenOn(false);
            saveProgress();
        }
    }

    public void resume() {
        if (isInPlaybackState() && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
            setPlayState(STATE_PLAYING);
            setKeepScreenOn(true);
        }
    }

    /** Plays the same url again, from the start when resetPosition is set. */
    public void replay(boolean resetPosition) {
        if (resetPosition) {
            mSkipPosition = 0;
        }
        if (mMediaPlayer == null) {
            startPlay();
            return;
        }
        addDisplay();
        mMediaPlayer.reset();
        startPrepare();
    }

    public void release() {
        if (mCurrentPlayState == STATE_IDLE) {
            return;
        }
        saveProgress();
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (mRenderView != null) {
            mPlayerContainer.removeView(mRenderView);
            mRenderView = null;
        }
        setKeepScreenOn(false);
        mSkipPosition = 0;
        mVideoSize[0] = 0;
        mVideoSize[1] = 0;
        setPlayState(STATE_IDLE);
    }

    private void saveProgress() {
        if (mProgressManager != null && isInPlaybackState()) {
            long position = mMediaPlayer.getCurrentPosition();
            if (position > 0) {
                mProgressManager.saveProgress(mUrl, position);
            }
        }
    }

    public boolean isInPlaybackState() {
        return mMediaPlayer != null && mCurrentPlayState != STATE_ERROR && mCurrentPlayState != STATE_IDLE
                && mCurrentPlayState != STATE_PREPARING && mCurrentPlayState != STATE_PLAYBACK_COMPLETED;
    }

    public void seekTo(long pos) {
        if (isInPlaybackState()) {
            mMediaPlayer.seekTo((int) pos);
        }
    }

    /** Where the next start begins playing, in milliseconds. */
    public void skipPositionWhenPlay(long position) {
        mSkipPosition = position;
    }

    public long getCurrentPosition() {
        return isInPlaybackState() ? mMediaPlayer.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return isInPlaybackState() ? mMediaPlayer.getDuration() : 0;
    }

    public boolean isPlaying() {
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    public int getBufferedPercentage() {
        return mMediaPlayer != null ? mBufferedPercentage : 0;
    }

    public int[] getVideoSize() {
        return mVideoSize;
    }

    public int getCurrentPlayState() {
        return mCurrentPlayState;
    }

    public void setSpeed(float speed) {
        mSpeed = speed;
        if (isInPlaybackState()) {
            applySpeed();
        }
    }

    private void applySpeed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mMediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(mSpeed));
        }
    }

    public float getSpeed() {
        return mSpeed;
    }

    public void setMute(boolean isMute) {
        mIsMute = isMute;
        if (mMediaPlayer != null) {
            float volume = isMute ? 0f : 1f;
            mMediaPlayer.setVolume(volume, volume);
        }
    }

    public boolean isMute() {
        return mIsMute;
    }

    public void setScreenScaleType(int screenScaleType) {
        mScreenScaleType = screenScaleType;
        if (mRenderView != null) {
            mRenderView.requestLayout();
        }
    }

    public void setVideoController(BaseVideoController controller) {
        if (mVideoController != null) {
            mPlayerContainer.removeView(mVideoController);
        }
        mVideoController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            mPlayerContainer.addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setProgressManager(ProgressManager progressManager) {
        mProgressManager = progressManager;
    }

    public void addOnStateChangeListener(OnStateChangeListener listener) {
        mListeners.add(listener);
    }

    public void removeOnStateChangeListener(OnStateChangeListener listener) {
        mListeners.remove(listener);
    }

    private void setPlayState(int playState) {
        mCurrentPlayState = playState;
        if (mVideoController != null) {
            mVideoController.setPlayState(playState);
        }
        for (OnStateChangeListener l : new ArrayList<>(mListeners)) {
            l.onPlayStateChanged(playState);
        }
    }

    private void setPlayerState(int playerState) {
        mCurrentPlayerState = playerState;
        if (mVideoController != null) {
            mVideoController.setPlayerState(playerState);
        }
        for (OnStateChangeListener l : new ArrayList<>(mListeners)) {
            l.onPlayerStateChanged(playerState);
        }
    }

    /** Moves the picture and the controller onto the activity's whole window. */
    public void startFullScreen() {
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (activity == null || isFullScreen()) {
            return;
        }
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        removeView(mPlayerContainer);
        decorView.addView(mPlayerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setPlayerState(PLAYER_FULL_SCREEN);
    }

    public void stopFullScreen() {
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (activity == null || !isFullScreen()) {
            return;
        }
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        decorView.removeView(mPlayerContainer);
        addView(mPlayerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setPlayerState(PLAYER_NORMAL);
    }

    public boolean isFullScreen() {
        return mCurrentPlayerState == PLAYER_FULL_SCREEN;
    }

    /** True when the press was used: by the controller, or to leave full screen. */
    public boolean onBackPressed() {
        if (mVideoController != null && mVideoController.onBackPressed()) {
            return true;
        }
        if (isFullScreen()) {
            Activity activity = PlayerUtils.scanForActivity(getContext());
            if (activity != null) {
                activity.setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            stopFullScreen();
            return true;
        }
        return false;
    }

    /** The surface the decoder draws on, measured from the video size and the screen scale type. */
    private final class RenderView extends SurfaceView implements SurfaceHolder.Callback {
        RenderView(Context context) {
            super(context);
            getHolder().addCallback(this);
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            if (mMediaPlayer != null) {
                mMediaPlayer.setDisplay(holder);
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            if (mMediaPlayer != null) {
                mMediaPlayer.setDisplay(null);
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            int videoWidth = mVideoSize[0];
            int videoHeight = mVideoSize[1];
            switch (mScreenScaleType) {
                case SCREEN_SCALE_16_9:
                case SCREEN_SCALE_4_3:
                    int w = mScreenScaleType == SCREEN_SCALE_16_9 ? 16 : 4;
                    int h = mScreenScaleType == SCREEN_SCALE_16_9 ? 9 : 3;
                    if (height > width * h / w) {
                        height = width * h / w;
                    } else {
                        width = height * w / h;
                    }
                    break;
                case SCREEN_SCALE_MATCH_PARENT:
                    break;
                case SCREEN_SCALE_ORIGINAL:
                    if (videoWidth > 0 && videoHeight > 0) {
                        width = videoWidth;
                        height = videoHeight;
                    }
                    break;
                case SCREEN_SCALE_CENTER_CROP:
                    if (videoWidth > 0 && videoHeight > 0) {
                        if ((long) videoWidth * height > (long) width * videoHeight) {
                            width = height * videoWidth / videoHeight;
                        } else {
                            height = width * videoHeight / videoWidth;
                        }
                    }
                    break;
                default:
                    if (videoWidth > 0 && videoHeight > 0) {
                        if ((long) videoWidth * height < (long) width * videoHeight) {
                            width = height * videoWidth / videoHeight;
                        } else {
                            height = width * videoHeight / videoWidth;
                        }
                    }
                    break;
            }
            setMeasuredDimension(width, height);
        }
    }
}
