package com.mobile.videoapp.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog

object DialogHelper {
    /** Asks the user to grant a refused permission in the app's system settings, and opens them. */
    fun showOpenAppSettingDialog(activity: Activity) {
        AlertDialog.Builder(activity)
            .setTitle("权限申请")
            .setMessage("请在设置中打开应用所需的权限")
            .setPositiveButton("去设置") { _, _ ->
                activity.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.packageName))
                )
            }
            .setNegativeButton("取消", null)
            .show()
    }
}
