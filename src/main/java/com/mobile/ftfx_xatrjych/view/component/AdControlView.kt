/*
 * Runs a timed ad over the video as a player control component. setAdsInfo loads the picture and
 * marks the ad pending. showAd runs when playback is already playing, or at the next playing
 * state. A main-looper Handler ticks countDown once a second and updates the skip label. skip
 * cancels the tick, hides the view and tells the listener. Pausing only works after attach has
 * supplied a ControlWrapper.
 */
package com.mobile.ftfx_xatrjych.view.component

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.dueeeke.videoplayer.controller.ControlWrapper
import com.dueeeke.videoplayer.controller.IControlComponent
import com.dueeeke.videoplayer.player.VideoView
import com.wy.ftfx_xatrjych.R

/**
 * The opening ad: once an ad is set, it covers the video as soon as the video plays, holding it paused
 * (also when it is started again meanwhile) for AD_SECONDS seconds counted down on the skip button. A
 * tap on the picture reports the ad; the skip button, or the end of the count, hides the ad and reports the skip (the screen then plays on).
 */
class AdControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), IControlComponent {

    interface AdControlListener {
        fun onAdClick(adUrl: String?, flag: String?, aid: String?)
        fun onSkipAd()
    }

    private var controlWrapper: ControlWrapper? = null
    private var listener: AdControlListener? = null
    private val photoView: ImageView
    private val skipView: TextView
    private var adUrl: String? = null
    private var adAction: String? = null
    private var adTargetId: String? = null
    /**
     * Set by setAdsInfo until the ad is shown; a playing state while it is set starts the ad.
     */
    private var pending = false
    private var secondsLeft = 0
    /**
     * countDown always runs on the main thread, where it may change the views.
     */
    private val handler = Handler(Looper.getMainLooper())

    init {
        LayoutInflater.from(context).inflate(R.layout.view_ad_control, this, true)
        visibility = View.GONE
        photoView = findViewById(R.id.iv_ad_photo)
        skipView = findViewById(R.id.tv_ad_skip)
        photoView.setOnClickListener { listener?.onAdClick(adUrl, adAction, adTargetId) }
        skipView.setOnClickListener { skip() }
    }

    private val countDown = object : Runnable {
        override fun run() {
            // Decrements before checking: with AD_SECONDS 5 the label reads 5, 4, 3, 2, 1 at
            // one-second steps, and the fifth tick skips, about five seconds after showAd.
            secondsLeft--
            if (secondsLeft <= 0) {
                skip()
            } else {
                skipView.text = "$secondsLeft 跳过"
                handler.postDelayed(this, 1000)
            }
        }
    }

    fun setListener(listener: AdControlListener) {
        this.listener = listener
    }

    fun setAdsInfo(photo: String?, action: String?, targetid: String?, url: String?) {
        // Without a picture the call is ignored, and any earlier ad data stays.
        if (photo.isNullOrEmpty()) return
        adAction = action
        adTargetId = targetid
        adUrl = url
        Glide.with(context).load(photo).into(photoView)
        pending = true
        // If the video is already playing, the ad starts at once; otherwise onPlayStateChanged
        // starts it at the next playing state.
        if (controlWrapper?.isPlaying == true) showAd()
    }

    private fun showAd() {
        pending = false
        secondsLeft = AD_SECONDS
        skipView.text = "$secondsLeft 跳过"
        visibility = View.VISIBLE
        bringToFront()
        controlWrapper?.pause()
        // Removing first keeps a single countdown chain if the ad is shown again while a tick is
        // queued.
        handler.removeCallbacks(countDown)
        handler.postDelayed(countDown, 1000)
    }

    private fun skip() {
        handler.removeCallbacks(countDown)
        // The tick is cancelled even when the ad is hidden, but the listener hears one skip per
        // shown ad, whether it comes from the button or the timer.
        if (visibility != View.VISIBLE) return
        visibility = View.GONE
        listener?.onSkipAd()
    }

    override fun attach(controlWrapper: ControlWrapper) {
        this.controlWrapper = controlWrapper
    }

    override fun getView(): View = this

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {
    }

    override fun onPlayStateChanged(playState: Int) {
        if (playState != VideoView.STATE_PLAYING) return
        // While the count runs, any restart of playback is paused again at once; when no ad is
        // pending or shown, playback is left alone.
        if (pending) showAd() else if (visibility == View.VISIBLE) controlWrapper?.pause() // still counting down
    }

    override fun onPlayerStateChanged(playerState: Int) {
    }

    override fun setProgress(duration: Int, position: Int) {
    }

    override fun onLockStateChanged(isLocked: Boolean) {
    }

    companion object {
        const val AD_SECONDS = 5
    }
}
