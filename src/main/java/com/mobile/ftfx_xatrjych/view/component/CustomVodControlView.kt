/*
 * Draws the on-demand control bar as a player control component. The player feeds it through
 * setProgress, onVisibilityChanged and the two state callbacks, and the bar drives the player back
 * through the ControlWrapper given in attach. The play state switches the play label and the pause
 * ad. Visibility swaps the full bar for the thin progress line. Taps on the pause ad and the VIP
 * tip, and a pause by the button, go to the OnClickItemListener.
 */
package com.mobile.ftfx_xatrjych.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import com.bumptech.glide.Glide
import com.dueeeke.videoplayer.controller.ControlWrapper
import com.dueeeke.videoplayer.controller.IControlComponent
import com.dueeeke.videoplayer.player.VideoView
import com.dueeeke.videoplayer.util.PlayerUtils
import com.wy.ftfx_xatrjych.R

/**
 * The control bar of a video on demand: play/pause, position, seek bar, episodes and full screen, a
 * thin progress line while the bar is hidden, the pause ad shown while paused, and the VIP tip.
 */
class CustomVodControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), IControlComponent {

    interface OnClickItemListener {
        fun onClickShareEvent()
        fun onClickPauseAd(cls: String?, flag: String?, aid: String?)
        fun onPauseWidthDrag()
        fun onClickVipEvent()
        fun onClickInventEvent()
    }

    private var controlWrapper: ControlWrapper? = null
    private var listener: OnClickItemListener? = null
    private val bottomContainer: LinearLayout
    private val playButton: TextView
    private val currTime: TextView
    private val totalTime: TextView
    private val seekBar: SeekBar
    private val fullScreen: TextView
    private val chooseButton: TextView
    private val bottomProgress: ProgressBar
    private val pauseAd: FrameLayout
    private val pauseAdPhoto: ImageView
    val llVipTip: LinearLayout
    /**
     * Whether the thin line may appear while the bar is hidden; false keeps it hidden in every
     * later visibility change.
     */
    private var showBottomProgress = true
    /**
     * True while the user holds the seek thumb; setProgress ignores player updates meanwhile.
     */
    private var isDragging = false
    private var isVip = false
    /**
     * A null or empty photo disables the pause ad; these three values are passed back when the ad
     * is tapped.
     */
    private var adPhoto: String? = null
    private var adAction: String? = null
    private var adTargetId: String? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_custom_vod_control, this, true)
        bottomContainer = findViewById(R.id.vod_bottom_container)
        playButton = findViewById(R.id.vod_play)
        currTime = findViewById(R.id.vod_curr_time)
        totalTime = findViewById(R.id.vod_total_time)
        seekBar = findViewById(R.id.vod_seek_bar)
        fullScreen = findViewById(R.id.vod_fullscreen)
        chooseButton = findViewById(R.id.vod_choose)
        bottomProgress = findViewById(R.id.vod_bottom_progress)
        pauseAd = findViewById(R.id.fl_pause_ad)
        pauseAdPhoto = findViewById(R.id.iv_pause_ad)
        llVipTip = findViewById(R.id.llVipTip)
        playButton.setOnClickListener {
            // Does nothing before attach, since there is no player to toggle yet.
            val wrapper = controlWrapper ?: return@setOnClickListener
            val wasPlaying = wrapper.isPlaying
            wrapper.togglePlay()
            // The state is read before toggling, so only a pause made by this button is reported
            // to the listener, not a resume.
            if (wasPlaying) listener?.onPauseWidthDrag()
        }
        fullScreen.setOnClickListener {
            controlWrapper?.toggleFullScreen(PlayerUtils.scanForActivity(context))
        }
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags update the time label here; setProgress writes the label itself
                // for player updates.
                if (fromUser) currTime.text = PlayerUtils.stringForTime(progress)
            }

            override fun onStartTrackingTouch(bar: SeekBar) {
                isDragging = true
                // Stopping progress updates and auto-hide keeps the bar on screen and the thumb
                // still during the drag.
                controlWrapper?.stopProgress()
                controlWrapper?.stopFadeOut()
            }

            override fun onStopTrackingTouch(bar: SeekBar) {
                isDragging = false
                // Progress is in the same unit the player sent as position, because setProgress
                // set max to the duration, so it goes straight to seekTo.
                controlWrapper?.seekTo(bar.progress.toLong())
                controlWrapper?.startProgress()
                controlWrapper?.startFadeOut()
            }
        })
        pauseAdPhoto.setOnClickListener { listener?.onClickPauseAd(adPhoto, adAction, adTargetId) }
        // Closing hides the ad only until the next pause shows it again.
        findViewById<View>(R.id.tv_pause_ad_close).setOnClickListener { pauseAd.visibility = View.GONE }
        findViewById<View>(R.id.tv_vip_share).setOnClickListener { listener?.onClickShareEvent() }
        findViewById<View>(R.id.tv_vip_open).setOnClickListener { listener?.onClickVipEvent() }
        findViewById<View>(R.id.tv_vip_invite).setOnClickListener { listener?.onClickInventEvent() }
    }

    fun setListener(listener: OnClickItemListener) {
        this.listener = listener
    }

    fun setBtnChooseListener(listener: View.OnClickListener) {
        chooseButton.setOnClickListener(listener)
    }

    fun showBottomProgress(show: Boolean) {
        showBottomProgress = show
        // Turning the line on does not show it now; it appears the next time the bar is hidden.
        if (!show) bottomProgress.visibility = View.GONE
    }

    fun setIsVip(isVip: Boolean) {
        this.isVip = isVip
        // Passing false leaves the tip as it is; it does not bring the tip back.
        if (isVip) llVipTip.visibility = View.GONE
    }

    /** The ad shown while paused: its picture, and what a tap on it opens (action, target id). */
    fun setAdsInfo(photo: String?, action: String?, targetid: String?) {
        adPhoto = photo
        adAction = action
        adTargetId = targetid
        // A null or empty photo still replaces the action and target and leaves the last loaded
        // picture in place, but the ad then stays hidden on pause.
        if (!photo.isNullOrEmpty()) Glide.with(context).load(photo).into(pauseAdPhoto)
    }

    override fun attach(controlWrapper: ControlWrapper) {
        this.controlWrapper = controlWrapper
    }

    override fun getView(): View = this

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {
        bottomContainer.visibility = if (isVisible) View.VISIBLE else View.GONE
        // The bar and the thin line take turns: a shown bar hides the line, and a hidden bar shows
        // it.
        if (showBottomProgress) bottomProgress.visibility = if (isVisible) View.GONE else View.VISIBLE
    }

    override fun onPlayStateChanged(playState: Int) {
        when (playState) {
            VideoView.STATE_PLAYING -> {
                playButton.text = "暂停"
                pauseAd.visibility = View.GONE
            }
            VideoView.STATE_PAUSED -> {
                playButton.text = "播放"
                // The pause ad appears only if a photo was set.
                if (!adPhoto.isNullOrEmpty()) pauseAd.visibility = View.VISIBLE
            }
            // Idle, error and completion hide the bar, the line and the ad, and reset both
            // progress views to zero for the next video.
            VideoView.STATE_IDLE, VideoView.STATE_ERROR, VideoView.STATE_PLAYBACK_COMPLETED -> {
                bottomContainer.visibility = View.GONE
                bottomProgress.visibility = View.GONE
                pauseAd.visibility = View.GONE
                seekBar.progress = 0
                bottomProgress.progress = 0
            }
        }
    }

    override fun onPlayerStateChanged(playerState: Int) {
        fullScreen.text = if (playerState == VideoView.PLAYER_FULL_SCREEN) "退出全屏" else "全屏"
    }

    override fun setProgress(duration: Int, position: Int) {
        // While the user drags, position updates would move the thumb under the finger, so they
        // are dropped; the seek on release sets the new place.
        if (isDragging) return
        // Max is set before progress because progress is clamped to the current max; a position
        // above an old, smaller max would otherwise be cut.
        seekBar.max = duration
        seekBar.progress = position
        bottomProgress.max = duration
        bottomProgress.progress = position
        currTime.text = PlayerUtils.stringForTime(position)
        totalTime.text = PlayerUtils.stringForTime(duration)
    }

    override fun onLockStateChanged(isLocked: Boolean) {
    }
}
