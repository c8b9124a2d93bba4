package com.mobile.ftfx_xatrjych.utils

import android.content.Context

object ScreenUtil {
    /**
     * Rounds to the nearest pixel: 10 dp at density 2.75 gives 28.
     */
    fun dip2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
