package com.mobile.ftfx_xatrjych.utils

import android.content.Context
import java.io.File
import java.io.IOException

object FileUtils2 {
    /** The app's cache folder (or its subfolder [type]), ending with a separator. */
    fun getCacheDirectory(context: Context, type: String?): String {
        var dir = context.cacheDir
        // A null or empty type means the cache folder itself.
        if (!type.isNullOrEmpty()) {
            dir = File(dir, type)
            dir.mkdirs()
        }
        return dir.absolutePath + File.separator
    }

    /** The text of an asset file, or "" when it cannot be read. */
    fun getJson(context: Context, fileName: String): String = try {
        context.assets.open(fileName).bufferedReader().use { it.readText() }
    } catch (e: IOException) {
        ""
    }

    /** 1 when the file exists already, 0 when it was created now, -1 when it could not be. */
    fun createFile(context: Context, path: String): Int {
        val file = File(path)
        if (file.exists()) return 1
        return try {
            // Parent folders are made first. Without them createNewFile throws, and the result is
            // -1.
            file.parentFile?.mkdirs()
            // False means the file appeared in between, which also gives -1.
            if (file.createNewFile()) 0 else -1
        } catch (e: IOException) {
            -1
        }
    }
}
