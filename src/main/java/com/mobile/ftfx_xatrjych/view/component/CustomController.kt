package com.mobile.ftfx_xatrjych.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.dueeeke.videoplayer.controller.GestureVideoController
import com.wy.ftfx_xatrjych.R

/**
 * The player's controller. Besides the gesture control it holds the screen's own overlays: the cast
 * and scale buttons shown in full screen (linear_lecase), the areas the pause ad (fragment_ads) and the
 * pre-episode ad (fragment_container, with tv_getNumber) are put in, the prompt when no views are left
 * (watachView with tv_get and tv_finish) and the VIP tip when a trial has ended (llVipTip).
 */
class CustomController @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GestureVideoController(context, attrs, defStyleAttr) {

    interface OnClickItemListener {
        fun onClickShareEvent()
        fun onClickVipEvent()
        fun onClickInventEvent()
    }

    /**
     * These lookups run after the superclass constructor, so the layout from getLayoutId is
     * inflated by then; a missing id throws here, as the properties are non-null.
     */
    val linear_lecase: LinearLayout = findViewById(R.id.linear_lecase)
    val iv_lecast: TextView = findViewById(R.id.iv_lecast)
    val iv_expansion: TextView = findViewById(R.id.iv_expansion)
    val fragment_ads: FrameLayout = findViewById(R.id.fragment_ads)
    val fragment_container: FrameLayout = findViewById(R.id.fragment_container)
    val tv_getNumber: TextView = findViewById(R.id.tv_getNumber)
    val watachView: LinearLayout = findViewById(R.id.watachView)
    val tv_get: TextView = findViewById(R.id.tv_get)
    val tv_finish: TextView = findViewById(R.id.tv_finish)
    val llVipTip: LinearLayout = findViewById(R.id.llVipTip)
    private var listener: OnClickItemListener? = null
    private var isVip = false

    init {
        findViewById<View>(R.id.tv_vip_share).setOnClickListener { listener?.onClickShareEvent() }
        findViewById<View>(R.id.tv_vip_open).setOnClickListener { listener?.onClickVipEvent() }
        findViewById<View>(R.id.tv_vip_invite).setOnClickListener { listener?.onClickInventEvent() }
    }

    /**
     * The superclass reads this while it is being built, before this class's fields exist, so it
     * must stay a constant.
     */
    override fun getLayoutId(): Int = R.layout.view_custom_controller

    fun setListener(listener: OnClickItemListener) {
        this.listener = listener
    }

    /** A VIP watches on: the trial's VIP tip goes away. */
    fun setIsVip(isVip: Boolean) {
        this.isVip = isVip
        // false leaves the tip as it is; only true hides it.
        if (isVip) llVipTip.visibility = View.GONE
    }
}
