/*
 * Covers the player with an error panel, acting as a control component that reacts only to play
 * states. An error shows it on top; idle or preparing hides it. Its three buttons go to the
 * OnClickItemListener, and retry hides the panel first.
 */
package com.mobile.ftfx_xatrjych.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import com.dueeeke.videoplayer.controller.ControlWrapper
import com.dueeeke.videoplayer.controller.IControlComponent
import com.dueeeke.videoplayer.player.VideoView
import com.wy.ftfx_xatrjych.R

/** Shown when the video cannot play: retry, share, or ask the customer service. */
class ErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), IControlComponent {

    interface OnClickItemListener {
        fun onClickShareEvent()
        fun onPlay()
        fun onClickVipEvent()
    }

    private var listener: OnClickItemListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_error, this, true)
        // Starts hidden; only an error state shows it.
        visibility = View.GONE
        findViewById<View>(R.id.tv_error_retry).setOnClickListener {
            // Hidden first, so the panel goes away even if the listener does nothing.
            visibility = View.GONE
            listener?.onPlay()
        }
        findViewById<View>(R.id.tv_error_share).setOnClickListener { listener?.onClickShareEvent() }
        findViewById<View>(R.id.tv_error_service).setOnClickListener { listener?.onClickVipEvent() }
    }

    fun setListener(listener: OnClickItemListener) {
        this.listener = listener
    }

    override fun attach(controlWrapper: ControlWrapper) {
    }

    override fun getView(): View = this

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {
    }

    override fun onPlayStateChanged(playState: Int) {
        if (playState == VideoView.STATE_ERROR) {
            // Raising the panel above its sibling components keeps it in front of the other
            // overlays in the frame.
            bringToFront()
            visibility = View.VISIBLE
        } else if (playState == VideoView.STATE_IDLE || playState == VideoView.STATE_PREPARING) {
            visibility = View.GONE
        }
    }

    override fun onPlayerStateChanged(playerState: Int) {
    }

    override fun setProgress(duration: Int, position: Int) {
    }

    override fun onLockStateChanged(isLocked: Boolean) {
    }
}
