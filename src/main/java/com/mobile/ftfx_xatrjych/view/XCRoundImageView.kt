/*
 * Clips an image view to an oval through its outline, so any drawable shown in it appears round.
 */
package com.mobile.ftfx_xatrjych.view

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView

/** An image shown in a circle (a star's cover). */
class XCRoundImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The oval fills the view's current bounds: a square view gives a circle, and a
                // 100×60 view gives an ellipse.
                outline.setOval(0, 0, view.width, view.height)
            }
        }
        // Without this flag the outline would shape only the shadow, not the drawn image.
        clipToOutline = true
    }
}
