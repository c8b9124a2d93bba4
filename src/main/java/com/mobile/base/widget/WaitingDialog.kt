package com.mobile.base.widget

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context

/** The one loading dialog on screen: a new one replaces the old. */
object WaitingDialog {
    private var dialog: ProgressDialog? = null

    fun openPragressDialog(context: Context?, message: String = "加载中...") {
        // Closing first keeps one dialog; otherwise the old one would stay shown and unreachable.
        closePragressDialog()
        // A dialog needs a live Activity window; otherwise dialog stays null.
        if (context !is Activity || context.isFinishing || context.isDestroyed) return
        dialog = ProgressDialog(context).apply {
            setMessage(message)
            // Only closePragressDialog removes it.
            setCancelable(false)
            show()
        }
    }

    fun closePragressDialog() {
        val shown = dialog ?: return
        // Cleared before dismiss, so a failing dismiss leaves no stale reference.
        dialog = null
        try {
            if (shown.isShowing) shown.dismiss()
        } catch (e: IllegalArgumentException) {
            // the window of a finished activity is already gone
        }
    }
}
