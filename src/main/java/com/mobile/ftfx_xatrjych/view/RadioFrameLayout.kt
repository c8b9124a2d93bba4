package com.mobile.ftfx_xatrjych.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The frame of a video card's cover; the adapters set its width and height from the grid's ratio. */
class RadioFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
