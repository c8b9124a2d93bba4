package com.mobile.ftfx_xatrjych.ext

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens what an ad or banner names: action "H5_IN" shows url in the app's web page, "VIDEO" opens the
 * video whose id is targetid, any other action opens url in the browser.
 */
fun jump(context: Context, action: String?, url: String, targetid: String?) {
    // Activities are named by string, so renaming one breaks this only at run time.
    val intent = when (action) {
        "H5_IN" -> Intent().setClassName(context, "com.mobile.ftfx_xatrjych.ui.activity.WebActivity")
            .putExtra("title", "").putExtra("url", url)
        "VIDEO" -> {
            // Without a numeric targetid, nothing opens.
            val videoId = targetid?.toLongOrNull() ?: return
            Intent().setClassName(context, "com.mobile.ftfx_xatrjych.ui.activity.VideoDisplayActivity")
                .putExtra("VIDEO_ID", videoId)
        }
        else -> {
            // Any other action with an empty url opens nothing.
            if (url.isEmpty()) return
            Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE)
        }
    }
    // Without NEW_TASK, starting from a non-Activity context throws.
    if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}
