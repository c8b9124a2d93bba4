/*
 * Wraps a VideoView in a layout view that plays one video URL and reports progress to a single
 * public listener. setVideoUrl and loadVideo hand the source to the video view. The prepare
 * callback then captures the MediaPlayer, marks the view prepared and reports the length in
 * seconds. After that, startVideo seeks, starts playback and begins a handler loop that reports
 * seconds left every 500 ms. The loop, the completion callback and window detachment share one
 * handler and runnable, so each stop path removes the same callback.
 */
package com.zj.zjdsp.view;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.annotation.RequiresApi;

import com.zj.zjdsp.R;
import com.zj.zjdsp.widget.AdFullScreenVideoView;
import com.zj.zjdsp.widget.AdRelativeLayout;

public class AdMediaView extends AdRelativeLayout {
    /**
     * State names passed to onPlayStateChanged. Within this class the polling loop sends only
     * State_Stop directly, while changeState forwards whatever string it is given.
     */
    public static final String State_NONE = "State_NONE";
    public static final String State_Prepared = "State_Prepared";
    public static final String State_Playing = "State_Playing";
    public static final String State_Pause = "State_Pause";
    public static final String State_Stop = "State_Stop";

    public interface AdMediaViewListener {
        void onPrepared(int duration);

        void onPlayCompletion();

        void onPlayTimeChanged(int secondsLeft);

        void onPlayStateChanged(String state);

        void onMuteStateChanged(boolean isMute);
    }

    public AdMediaView(Context context) {
        super(context);
    }

    public AdMediaViewListener listener;

    /**
     * Only this constructor inflates the layout and registers the player callbacks, so videoView
     * and its listeners exist only when the view is built through it.
     */
    public AdMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(getContext()).inflate(R.layout.zj_dsp_ad_media_view, this, true);

        videoView = findViewById(R.id.videoView_ad);
        setVideoViewListener(videoView);
    }

    public AdMediaView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public AdMediaView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Read only in setMediaPlayer at preparation, so a change must come before the video is
     * prepared to take effect.
     */
    public boolean looping = true;
    public AdFullScreenVideoView videoView;

    public void setVideoUrl(String videoUrl) {
        Uri uri = Uri.parse(videoUrl);
        videoView.setVideoURI(uri);
    }

    MediaController mediaController;

    /**
     * The controller is created once and kept invisible, linking it to the video view without
     * showing its bar. Focus is requested only until preparation has happened.
     */
    public void loadVideo(Activity activity) {
        if (mediaController == null) {
            mediaController = new MediaController(activity);
            mediaController.setVisibility(INVISIBLE);
            mediaController.setMediaPlayer(videoView);
            videoView.setMediaController(mediaController);
        }
        if (!isPrepared) {
            videoView.requestFocus();
        }
    }

    public int getPlayDuration() {
        return videoView.getCurrentPosition();
    }

    /**
     * Does nothing before preparation, so an early call is dropped rather than queued; a caller
     * must start again once onPrepared arrives.
     */
    public void startVideo(int currentPosition) {
        Log.d("main", "ZjDspReward.startVideo");
        if (isPrepared) {
            setVisibility(VISIBLE);
            // Starts the 500 ms polling loop, replacing any chain already running.
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 0);
            videoView.seekTo(currentPosition);
            videoView.start();
        }
    }

    public void pauseStart() {
        if (isPrepared) {
            if (videoView.isPlaying()) {
                videoView.pause();
            } else {
                videoView.start();
            }
        }
    }

    public boolean isPlaying() {
        if (isPrepared) {
            return videoView.isPlaying();
        } else {
            return false;
        }
    }

    /**
     * Returns the position in milliseconds only when the captured player exists and is playing,
     * otherwise 0, though the video view is still paused either way.
     */
    public int pause() {
        int currentPosition = 0;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            currentPosition = mediaPlayer.getCurrentPosition();
            mediaPlayer.pause();
        }
        videoView.pause();
        return currentPosition;
    }

    /**
     * mediaPlayer is assigned only in the prepare callback, so stop and releasePlayer act on the
     * player captured there and need preparation to have happened.
     */
    public void stop() {
        mediaPlayer.stop();
    }

    public void releasePlayer() {
        handler.removeCallbacks(runnable);
        mediaPlayer.release();
    }

    private Handler handler = new Handler();
    /**
     * Reports whole seconds left while playing, and State_Stop on every tick while not playing.
     * For example, duration 15000 ms at position 3200 ms gives 11800 / 1000 = 11. It reposts
     * itself each time, so it runs until removeCallbacks is called.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (videoView.isPlaying()) {
                int currentPosition = videoView.getCurrentPosition();
                if (listener != null) {
                    listener.onPlayTimeChanged((videoView.getDuration() - currentPosition) / 1000);
                }
            } else {
                if (listener != null) {
                    listener.onPlayStateChanged(State_Stop);
                }
            }
            handler.postDelayed(runnable, 500);
        }
    };

    boolean isPrepared;
    int duration;

    boolean isMute = false;

    /**
     * The flag is always stored, but volume is applied and the listener told only when a player
     * exists; a mute chosen before preparation must be applied again afterwards.
     */
    public void setMute(boolean isMute) {
        this.isMute = isMute;
        if (mediaPlayer != null) {
            if (this.isMute) {
                mediaPlayer.setVolume(0, 0);
            } else {
                mediaPlayer.setVolume(1, 1);
            }
            if (listener != null) {
                listener.onMuteStateChanged(this.isMute);
            }
        }
    }

    public boolean isMute() {
        return isMute;
    }

    private MediaPlayer mediaPlayer;

    private void setMediaPlayer(MediaPlayer mp) {
        mediaPlayer = mp;
        mediaPlayer.setLooping(looping);
    }

    private void setVideoViewListener(VideoView videoView) {
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                isPrepared = true;
                setMediaPlayer(mp);

                // Whole seconds by integer division, e.g. 15500 ms gives 15.
                duration = mp.getDuration() / 1000;

                if (listener != null) {
                    listener.onPrepared(duration);
                }
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Stopping the loop here keeps it from sending State_Stop every 500 ms after the
                // video ends.
                handler.removeCallbacks(runnable);
                if (listener != null) {
                    listener.onPlayCompletion();
                }
            }
        });

        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning false reports the error as not handled by this listener.
                return false;
            }
        });

        videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                return false;
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the polling loop so it does not keep posting after the view leaves the window.
        handler.removeCallbacks(runnable);
    }

    void changeState(String state) {
        if (listener != null) {
            listener.onPlayStateChanged(state);
        }
    }
}
