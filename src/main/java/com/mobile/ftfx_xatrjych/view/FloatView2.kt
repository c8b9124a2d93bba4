/*
 * Builds a draggable "VIP" ball in its own WindowManager overlay window and forwards taps to a
 * click listener. createFloatView prepares params and the view, then calls showFloatView.
 * showFloatView adds the window once overlay drawing is allowed; otherwise it only marks the view
 * visible. The touch listener moves the window by changing the shared params and calling
 * updateViewLayout. The added flag guards both dragging and a second addView.
 */
package com.mobile.ftfx_xatrjych.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.PixelFormat
import android.os.Build
import android.provider.Settings
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.wy.ftfx_xatrjych.R

/**
 * A ball floating over every screen of the app (a system overlay window, so it shows only where the
 * app may draw over other apps). It can be dragged; a tap without a drag is a click.
 */
class FloatView2(private val context: Context) {
    private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    private val params = WindowManager.LayoutParams()
    private var ball: TextView? = null
    private var clickListener: View.OnClickListener? = null
    /**
     * True after addView has run; updateViewLayout on a view that was never added to the window
     * manager would throw.
     */
    private var added = false

    @SuppressLint("ClickableViewAccessibility")
    fun createFloatView() {
        // 56 dp in pixels, for example 154 px at density 2.75.
        val size = (56 * context.resources.displayMetrics.density).toInt()
        params.type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_PHONE
        params.format = PixelFormat.RGBA_8888
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        params.gravity = Gravity.START or Gravity.TOP
        params.width = size
        params.height = size
        // The ball starts at the right edge with its top at mid-height: on a 1080×2340 px screen
        // with size 154, its top-left corner is (926, 1170).
        params.x = context.resources.displayMetrics.widthPixels - size
        params.y = context.resources.displayMetrics.heightPixels / 2
        val view = TextView(context)
        view.setBackgroundResource(R.drawable.float_ball)
        view.gravity = Gravity.CENTER
        view.text = "VIP"
        view.setTextColor(Color.BLACK)
        var downX = 0f
        var downY = 0f
        var startX = 0
        var startY = 0
        var moved = false
        view.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.rawX; downY = event.rawY
                    startX = params.x; startY = params.y
                    moved = false
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = event.rawX - downX
                    val dy = event.rawY - downY
                    // A drag counts only after the finger travels more than 10 px on either axis
                    // from the down point; once set, moved stays true until the next down.
                    if (Math.abs(dx) > 10 || Math.abs(dy) > 10) moved = true
                    if (moved && added) {
                        // Offsets are measured from the down point rather than the last move, so
                        // rounding errors do not add up: start x 926, down at 500, finger at 440
                        // gives params.x 866.
                        params.x = startX + dx.toInt()
                        params.y = startY + dy.toInt()
                        windowManager.updateViewLayout(v, params)
                    }
                }
                // Only a gesture that never passed the threshold counts as a click; any drag
                // swallows it.
                MotionEvent.ACTION_UP -> if (!moved) clickListener?.onClick(v)
            }
            // Consuming every event keeps this view as the touch target, so the move and up events
            // of the gesture keep arriving here.
            true
        }
        ball = view
        showFloatView()
    }

    fun onFloatViewClick(listener: View.OnClickListener) {
        clickListener = listener
    }

    fun showFloatView() {
        val view = ball ?: return
        // Below Android 6.0 there is no runtime overlay check. Without permission the ball is not
        // added, and a later call tries again.
        if (!added && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context))) {
            windowManager.addView(view, params)
            added = true
        }
        view.visibility = View.VISIBLE
    }

    fun hideFloatView() {
        // Hides the ball without removing the window, so showFloatView can show it again without
        // another addView.
        ball?.visibility = View.GONE
    }
}
