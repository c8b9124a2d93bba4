package com.mobile.ftfx_xatrjych.utils

import android.content.Context
import android.content.pm.PackageManager

object StringUtil {
    /** The installed app's version code, 0 when it cannot be read. */
    @Suppress("DEPRECATION")
    fun getVersionCode(context: Context): Int = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionCode
    } catch (e: PackageManager.NameNotFoundException) {
        0
    }

    /**
     * A null list gives "", as an empty one does; null elements appear as "null".
     */
    fun listToString(list: List<Any?>?, separator: String): String = list?.joinToString(separator) ?: ""
}
