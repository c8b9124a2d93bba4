/*
 * Displays a video feed ad: a cover image, an AdMediaView player, a play button and an AdInfoView
 * with logo, title, description and a state button. loadSubViews must run after the children exist
 * and before loadData, which fills them from a ZjDspAdItemData and holds the activity weakly.
 * Tapping the view reveals the play button and, while a video plays, hides it again after two
 * seconds. Tapping the button toggles playback, and tapping the info area is passed on as an ad
 * click to InternalListener. Player callbacks start playback once prepared and forward progress
 * and completion; on attach the view finds and caches its nearest scrolling ancestor.
 */
package com.zj.zjdsp.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ScrollingView;

import com.zj.zjdsp.R;
import com.zj.zjdsp.adCore.model.ZjDspAdItemData;
import com.zj.zjdsp.widget.AdRelativeLayout;
import com.zj.zjdsp.widget.CircleImageButton;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public class AdFeedFullVideoView extends AdRelativeLayout implements AdMediaView.AdMediaViewListener, View.OnClickListener {
    public NetImageView imageView;
    public CircleImageButton playButton;
    public AdInfoView infoView;
    public ZjDspAdItemData adItemData;
    public AdMediaView adMediaView;
    /**
     * Held weakly so this view does not keep the activity alive; getActivity returns null once it
     * is collected.
     */
    protected WeakReference<Activity> reference;
    protected WeakReference<ScrollingView> parentScrollingViewReference;
    Timer timer;
    /**
     * Optional callback for the host; every use below checks it for null.
     */
    InternalListener internalListener;

    public AdFeedFullVideoView(Context context) {
        super(context);
    }

    public AdFeedFullVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdFeedFullVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected Activity getActivity(){
        if(reference != null){
            return reference.get();
        }
        return null;
    }

    public void setInternalListener(InternalListener internalListener) {
        this.internalListener = internalListener;
    }

    /**
     * Must run before loadData and before any click, since both use these fields without null
     * checks. The view and three children share this one click listener, and onClick tells them
     * apart.
     */
    public void loadSubViews(){
        imageView = findViewById(R.id.image_ad);
        this.setOnClickListener(this);

        adMediaView = findViewById(R.id.mediaView_video);
        // Registers this view as the player's listener, so the prepare, progress and completion
        // callbacks below arrive here.
        adMediaView.listener = this;

        playButton = findViewById(R.id.button_play);
        playButton.setOnClickListener(this);
        infoView = findViewById(R.id.infoView_ad);
        infoView.setOnClickListener(this);
        infoView.getStateButton().setOnClickListener(this);
    }

    /**
     * adItemData.video must be non-null because its url is read directly.
     */
    public void loadData(Activity activity, ZjDspAdItemData adItemData){
        this.reference = new WeakReference<>(activity);

        this.adItemData = adItemData;

        adMediaView.setVideoUrl(adItemData.video.url);
        imageView.setImageURL(adItemData.image);
        infoView.setLogoUrl(adItemData.logo);
        infoView.setTitle(adItemData.title);
        infoView.setDesc(adItemData.desc);
    }

    public void setState(String state){
        infoView.setState(state);
    }

    @Override
    public void onClick(View v) {
        if(v == this){
            // Acts only while the button is hidden, so tapping while it shows does nothing. The
            // icon offers the opposite action: pause while playing, play otherwise.
            if(playButton.getVisibility() == View.INVISIBLE){
                if(adMediaView.isPlaying()){
                    playButton.setImageResource(R.drawable.zj_new_pause_video);
                }else {
                    playButton.setImageResource(R.drawable.zj_new_play_video);
                }
                playButton.setVisibility(View.VISIBLE);

                //开启定时器
                if(adMediaView.isPlaying()){
                    // A new Timer is made on each reveal, replacing the previous one. The play
                    // button cancels the latest one, so it does not hide the button just shown.
                    if(timer != null){
                        timer.cancel();
                    }
                    timer = new Timer();
                    TimerTask timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            // The timer runs on its own thread; the view is changed on the main one.
                            playButton.post(new Runnable() {
                                @Override
                                public void run() {
                                    playButton.setVisibility(View.INVISIBLE);
                                }
                            });
                        }
                    };
                    // Schedules the hide 2 * 1000 ms, i.e. two seconds, after the reveal.
                    timer.schedule(timerTask,2*1000);
                }

            }
        }else {
            int id = v.getId();
            if(id == R.id.button_play){
                // Cancels any pending hide so it cannot hide the button after the toggle below.
                if(timer != null){
                    timer.cancel();
                }

                // isPlaying is read after pauseStart, so the branch follows the new state: playing
                // hides the button, and paused keeps it visible with the play icon.
                adMediaView.pauseStart();
                if(adMediaView.isPlaying()){
                    //播放状态
                    playButton.setVisibility(View.INVISIBLE);
                }else {
                    //暂停状态
                    playButton.setImageResource(R.drawable.zj_new_play_video);
                }
            }else if(id == R.id.infoView_ad || id == R.id.button_state){
                // The info area and its state button both count as an ad click.
                if(internalListener != null){
                    internalListener.onAdClick();
                }
            }
        }
    }

    @Override
    public void onPlayStateChanged(String state) {
    }

    @Override
    public void onPlayTimeChanged(int secondsLeft) {
        if(internalListener != null){
            // This passes the elapsed seconds from adMediaView, not the argument (the seconds left).
            internalListener.onPlayTimeChanged(adMediaView.getPlayDuration() / 1000);
        }
    }

    @Override
    public void onPrepared(int duration) {
        // Starts playback from the beginning as soon as the player is prepared, so the video plays
        // without a tap.
        adMediaView.startVideo(0);
    }

    @Override
    public void onMuteStateChanged(boolean isMute) {
    }

    @Override
    public void onPlayCompletion() {
        //播放完毕
        if(internalListener != null){
            internalListener.onPlayCompletion();
        }

    }

    /**
     * Returns the cached ancestor while it is still alive. Once a search has ended at a
     * ScrollingView or an Activity, hasRecursiveEnd blocks repeat searches, so a collected cache
     * gives null. A search that ran out of parents leaves the flag false and is tried again on the
     * next call.
     */
    protected ScrollingView getParentScrollingView() {
        if (parentScrollingViewReference != null && parentScrollingViewReference.get() != null) {
            return parentScrollingViewReference.get();
        }
        if (hasRecursiveEnd) {
            return null;
        }
        ScrollingView scrollingView = getParentScrollingView(getParent());
        if (scrollingView != null) {
            parentScrollingViewReference = new WeakReference<>(scrollingView);
        }
        return scrollingView;
    }

    private ScrollingView getParentScrollingView(ViewParent viewParent) {
        if (viewParent == null) {
            return null;
        }
        if (viewParent instanceof ScrollingView) {
            hasRecursiveEnd = true;
            return (ScrollingView) viewParent;
        }
        // Stops climbing at an Activity and marks the search as ended without a result.
        if (viewParent instanceof Activity) {
            hasRecursiveEnd = true;
            return null;
        }
        return getParentScrollingView(viewParent.getParent());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // adItemData must already be set, because its title is read here; the same holds for the
        // logging overrides below.
        Log.i("@_onLayout", changed+"> left:"+l+",top:"+t +
                "-->right:"+r+",bottom:"+b+
                "~:"+adItemData.title);
        getParent();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);

        Log.i("@_onWindowVisibilityChanged", visibility+"-"+adItemData.title);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        Log.i("@_onScrollChanged", "X:"+l+",Y:"+t +
                "-->X:"+oldl+",Y:"+oldt+
                "~:"+adItemData.title );
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);

        Log.i("@_onOverScrolled", "X:"+scrollX+",Y:"+scrollY +
                "-->clampedX:"+clampedX+",clampedY:"+clampedY+
                "~:"+adItemData.title);

    }

    /**
     * Set to true only when a search reaches a ScrollingView or an Activity, and never reset here.
     */
    boolean hasRecursiveEnd;

    /**
     * View 附加到窗口时执行，查找并缓存父级滚动视图
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getParentScrollingView();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Implemented by the host to receive playback progress, completion and ad clicks from this
     * view.
     */
    public interface InternalListener{
        void onPlayTimeChanged(int second);
        void onPlayCompletion();
        void onAdClick();
    }

}
