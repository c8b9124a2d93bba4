package com.mobile.ftfx_xatrjych.utils

import com.google.gson.Gson
import com.mobile.base.utils.AppPrefsUtils
import com.mobile.ftfx_xatrjych.data.bean.LoginInfoBean
import com.mobile.ftfx_xatrjych.data.bean.UserInfoBean

/** The signed-in account (login info) and its user info, stored as JSON. */
object UserPrefsUtils {
    private const val KEY_LOGIN_INFO = "login_info"
    private const val KEY_USER_INFO = "user_info"

    /**
     * Stored unchecked; the text is only parsed by getLoginInfo when read.
     */
    fun putLoginInfo(json: String) = AppPrefsUtils.putString(KEY_LOGIN_INFO, json)

    /** The stored login, or an empty one (no token) when there is none. */
    fun getLoginInfo(): LoginInfoBean =
        Gson().fromJson(AppPrefsUtils.getString(KEY_LOGIN_INFO), LoginInfoBean::class.java) ?: LoginInfoBean()

    fun clearLoginInfo() = AppPrefsUtils.remove(KEY_LOGIN_INFO)

    fun putUserInfo(json: String) = AppPrefsUtils.putString(KEY_USER_INFO, json)

    /**
     * There is no empty fallback here as in getLoginInfo, so callers must handle null; text that
     * is not valid JSON makes Gson throw.
     */
    fun getUserInfo(): UserInfoBean? = Gson().fromJson(AppPrefsUtils.getString(KEY_USER_INFO), UserInfoBean::class.java)

    fun clearUserInfo() = AppPrefsUtils.remove(KEY_USER_INFO)
}
