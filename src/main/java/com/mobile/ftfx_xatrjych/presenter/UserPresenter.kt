/*
 * Sends the account requests and hands each reply to its UserView callback. Every request but
 * login carries the token of the stored login info.
 */
package com.mobile.ftfx_xatrjych.presenter

import com.mobile.base.presenter.BasePresenter
import com.mobile.ftfx_xatrjych.data.api.VideoApi
import com.mobile.ftfx_xatrjych.data.api.execute
import com.mobile.ftfx_xatrjych.presenter.view.UserView
import com.mobile.ftfx_xatrjych.utils.UserPrefsUtils
import okhttp3.RequestBody
import javax.inject.Inject

class UserPresenter @Inject constructor() : BasePresenter<UserView>() {
    @Inject
    lateinit var videoApi: VideoApi

    /**
     * The token comes from the stored login info at call time, so it follows the latest login or
     * pre-registration.
     */
    fun getUerInfo() = videoApi.getUserInfo(UserPrefsUtils.getLoginInfo().token).execute(mView) { mView.onGetUserInfoResult(it) }

    /** body: name, password. */
    fun login(body: RequestBody) = videoApi.login(body).execute(mView) { mView.onGetLoginResult(it) }

    /** body: name, password, email; the signed-in pre-registered account becomes this one. */
    fun register(body: RequestBody) =
        videoApi.register(UserPrefsUtils.getLoginInfo().token, body).execute(mView) { mView.onRegisterResult(it) }

    /**
     * Feedback is sent with the signed-in account's token.
     */
    fun sendFeedback(body: RequestBody) =
        videoApi.sendFeedback(UserPrefsUtils.getLoginInfo().token, body).execute(mView) { mView.ongetFeedBack(it) }
}
