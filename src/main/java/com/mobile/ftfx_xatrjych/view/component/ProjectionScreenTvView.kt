/*
 * Shows a casting panel as a player control component that ignores the player's own callbacks.
 * setPlayerListener names the device and registers a listener with the casting SDK's singleton;
 * that listener stores and displays each position update. The exit button stops playback on the
 * device and hands the last stored position to the OnClickItemListener. The change and next
 * buttons only notify the listener.
 */
package com.mobile.ftfx_xatrjych.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.TextView
import com.dueeeke.videoplayer.controller.ControlWrapper
import com.dueeeke.videoplayer.controller.IControlComponent
import com.dueeeke.videoplayer.util.PlayerUtils
import com.hpplay.sdk.source.api.ILelinkPlayerListener
import com.hpplay.sdk.source.api.LelinkSourceSDK
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo
import com.wy.ftfx_xatrjych.R

/**
 * Covers the player while the video plays on a TV: the device and its position, and buttons to change
 * the device, play the next episode there (selectPotion is the episode playing, from 0) or stop
 * casting (reporting the TV's position in seconds, for local playback to go on from there).
 */
class ProjectionScreenTvView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), IControlComponent {

    interface OnClickItemListener {
        fun onUpdate()
        fun out(time: Long)
        fun selesePotion(postion: Int)
    }

    /**
     * Set by the host; this view never changes it and only passes it to selesePotion.
     */
    var selectPotion = 0
    private var listener: OnClickItemListener? = null
    private val deviceName: TextView
    private val positionText: TextView
    /**
     * The last position the device reported, in seconds; it is 0 until the first update after
     * setPlayerListener.
     */
    private var position = 0L

    init {
        LayoutInflater.from(context).inflate(R.layout.view_projection_screen_tv, this, true)
        visibility = View.GONE
        deviceName = findViewById(R.id.tv_tv_name)
        positionText = findViewById(R.id.tv_tv_position)
        findViewById<View>(R.id.tv_tv_change).setOnClickListener { listener?.onUpdate() }
        // Passes the current index unchanged; choosing the next episode is up to the listener.
        findViewById<View>(R.id.tv_tv_next).setOnClickListener { listener?.selesePotion(selectPotion) }
        findViewById<View>(R.id.tv_tv_exit).setOnClickListener {
            // Playback on the device is stopped before the listener receives the position.
            LelinkSourceSDK.getInstance().stopPlay()
            listener?.out(position)
        }
    }

    fun setListener(listener: OnClickItemListener) {
        this.listener = listener
    }

    /** Follows what the device reports about the media it plays. */
    fun setPlayerListener(info: LelinkServiceInfo?) {
        deviceName.text = "正在投屏：" + (info?.name ?: "")
        // Reset so that leaving a new device before its first update does not report the previous
        // cast's position.
        position = 0
        positionText.text = PlayerUtils.stringForTime(0)
        LelinkSourceSDK.getInstance().setPlayListener(object : ILelinkPlayerListener {
            override fun onStart() {
            }

            override fun onPositionUpdate(duration: Long, position: Long) {
                this@ProjectionScreenTvView.position = position
                // Seconds are turned into the milliseconds stringForTime takes: 125 s becomes
                // 125000 ms, shown as two minutes and five seconds.
                positionText.text = PlayerUtils.stringForTime((position * 1000).toInt())
            }

            override fun onStop() {
            }

            override fun onError(what: Int, extra: Int) {
                // The error replaces the position text, but the stored position keeps its last
                // value, which the exit button still reports.
                positionText.text = "投屏失败"
            }
        })
    }

    override fun attach(controlWrapper: ControlWrapper) {
    }

    override fun getView(): View = this

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {
    }

    override fun onPlayStateChanged(playState: Int) {
    }

    override fun onPlayerStateChanged(playerState: Int) {
    }

    override fun setProgress(duration: Int, position: Int) {
    }

    override fun onLockStateChanged(isLocked: Boolean) {
    }
}
