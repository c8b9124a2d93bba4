package com.mobile.ftfx_xatrjych.constans

import com.mobile.ftfx_xatrjych.utils.UserPrefsUtils

object AppConstant {
    /** The API server: the first of the config's platurls. */
    var configAddress: String = ""

    /** The web site whose paths the config's images use (the config's websiteurl). */
    var cmssdkAdress: String = ""

    /**
     * Reads configAddress on each access: "" until the config is read, and it follows later
     * changes.
     */
    val SERVER_ADDRESS: String
        get() = configAddress

    /** Signed in: a login (also the anonymous one from the first start) with its token is stored. */
    fun isUserLogin(): Boolean = UserPrefsUtils.getLoginInfo().token.isNotEmpty()

    /** Signed in with a registered account, not only the anonymous one. */
    fun isFormalUser(): Boolean = isUserLogin() && UserPrefsUtils.getLoginInfo().formal

    /** Signed in, and the user info the server last sent says VIP. */
    fun isVip(): Boolean = isUserLogin() && UserPrefsUtils.getUserInfo()?.vip == true
}
