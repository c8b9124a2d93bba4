/*
 * Builds a reward-video ad screen from an inflated layout holding an image, an AdMediaView, a
 * countdown, mute and close buttons and an info panel. It relays playback events to one
 * InternalListener. loadSubViews must run first, since it assigns the child views and registers
 * this view as the media listener. adItemData must be set before show, which passes the URL,
 * image, logo, title and description to the children. Once the video is prepared, onPrepared
 * starts it, each 500 ms tick updates the countdown, and completion hides the video and shows the
 * close button.
 */
package com.zj.zjdsp.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.zj.zjdsp.R;
import com.zj.zjdsp.adCore.model.ZjDspAdItemData;
import com.zj.zjdsp.widget.AdRelativeLayout;
import com.zj.zjdsp.widget.CircleCornerButton;
import com.zj.zjdsp.widget.CircleImageButton;

public class AdRewardVideoView extends AdRelativeLayout
        implements AdMediaView.AdMediaViewListener, View.OnClickListener {

    public NetImageView imageView;
    public AdMediaView adMediaView;
    public CircleCornerButton countDownButton;
    public CircleImageButton muteButton;
    public CircleImageButton closeButton;
    public AdInfoView infoView;

    public ZjDspAdItemData adItemData;

    public AdRewardVideoView(Context context) {
        super(context);
    }

    public AdRewardVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdRewardVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public AdRewardVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public interface InternalListener {
        void onPrepared(int duration);

        void onPlayTimeChanged(int duration);

        void onPlayCompletion();

        void onAdClick();

        void onClose();
    }

    InternalListener internalListener;

    public void setInternalListener(InternalListener internalListener) {
        this.internalListener = internalListener;
    }

    public void loadSubViews() {
        View subContainer = LayoutInflater.from(getContext()).inflate(R.layout.zj_dsp_ad_reward_video_view, this, true);

        imageView = subContainer.findViewById(R.id.image_ad);

        adMediaView = subContainer.findViewById(R.id.mediaView_video);
        adMediaView.listener = this;
        // Set before preparation, where AdMediaView applies looping, so the video plays once and
        // can reach completion.
        adMediaView.looping = false;

        countDownButton = subContainer.findViewById(R.id.button_countDown);

        muteButton = subContainer.findViewById(R.id.button_mute);
        muteButton.setOnClickListener(this);

        closeButton = subContainer.findViewById(R.id.button_close);
        closeButton.setOnClickListener(this);

        infoView = subContainer.findViewById(R.id.infoView_ad);
        infoView.setOnClickListener(this);

        infoView.getStateButton().setOnClickListener(this);
    }

    public void setState(String state) {
        infoView.setState(state);
    }

    public void show(Activity activity) {
        adMediaView.setVideoUrl(adItemData.video.url);
        imageView.setImageURL(adItemData.image);

        adMediaView.loadVideo(activity);

        infoView.setLogoUrl(adItemData.logo);
        infoView.setTitle(adItemData.title);
        infoView.setDesc(adItemData.desc);
    }

    int currentPosition;

    /**
     * Storing the position lets onPrepared start from it when startVideo ignored this call because
     * the video was not yet prepared. After completion the video stays hidden instead of
     * restarting.
     */
    public void play(int currentPosition) {
        if (!isPlayCompletion) {
            this.currentPosition = currentPosition;
            adMediaView.startVideo(currentPosition);
        } else {
            adMediaView.setVisibility(INVISIBLE);
        }
    }

    public int pause() {
        return adMediaView.pause();
    }

    public void releasePlayer() {
        adMediaView.releasePlayer();
    }

    /**
     * Static, so the mute choice is shared by every instance and carries over to later ads in the
     * same process.
     */
    static boolean isMute;

    public void showCloseButton() {
        closeButton.setVisibility(VISIBLE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.button_mute) {
            isMute = !isMute;
            adMediaView.setMute(isMute);
        } else if (id == R.id.button_close) {
            if (internalListener != null) {
                internalListener.onClose();
            }
        } else if (id == R.id.infoView_ad || id == R.id.button_state) {
            if (internalListener != null) {
                internalListener.onAdClick();
            }
        }
    }

    /**
     * Starts playback here because startVideo does nothing before preparation. It also re-applies
     * the shared mute flag, which AdMediaView could not apply while it had no player. The whole
     * step is skipped once playback has completed.
     */
    public void onPrepared(int duration) {
        if (!isPlayCompletion) {
            adMediaView.startVideo(currentPosition);

            countDownButton.setText(duration + "s");
            adMediaView.setMute(isMute);

            if (internalListener != null) {
                internalListener.onPrepared(duration);
            }
        }
    }

    @Override
    public void onMuteStateChanged(boolean isMute) {
        if (muteButton != null) {
            if (isMute) {
                muteButton.setImageResource(R.drawable.zj_splash_unmute);
            } else {
                muteButton.setImageResource(R.drawable.zj_splash_mute);
            }
        }
    }

    boolean isPlayCompletion = false;

    @Override
    public void onPlayTimeChanged(int secondsLeft) {
        // The countdown shows seconds left, while the listener receives elapsed whole seconds; for
        // example, position 3200 ms gives 3.
        countDownButton.setText(secondsLeft + "s");
        if (internalListener != null) {
            internalListener.onPlayTimeChanged(adMediaView.getPlayDuration() / 1000);
        }
    }

    @Override
    public void onPlayCompletion() {
        // This flag makes later play and onPrepared calls leave the video hidden.
        isPlayCompletion = true;
        closeButton.setVisibility(VISIBLE);
        adMediaView.setVisibility(GONE);
        countDownButton.setVisibility(INVISIBLE);
        if (internalListener != null) {
            internalListener.onPlayCompletion();
        }
    }

    @Override
    public void onPlayStateChanged(String state) {

    }
}
