/*
 * Stores simple values in the private app_prefs file, looked up again on every access from
 * BaseApplication's context; writes use apply, so they return before reaching disk, and missing
 * keys read as 0 or an empty string.
 */
package com.mobile.base.utils

import android.content.Context
import android.content.SharedPreferences
import com.mobile.base.common.BaseApplication

/** The app's settings, kept in one SharedPreferences file. */
object AppPrefsUtils {
    private const val NAME = "app_prefs"

    private val sp: SharedPreferences
        get() = BaseApplication.getContext()!!.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    fun putInt(key: String, value: Int) = sp.edit().putInt(key, value).apply()

    fun getInt(key: String): Int = sp.getInt(key, 0)

    fun putString(key: String, value: String) = sp.edit().putString(key, value).apply()

    fun getString(key: String): String = sp.getString(key, "")!!

    fun remove(key: String) = sp.edit().remove(key).apply()
}
