/*
 * Sends the bind-email request with the signed-in account's token and hands the reply to
 * onBindEmailResult.
 */
package com.mobile.ftfx_xatrjych.presenter

import com.mobile.base.presenter.BasePresenter
import com.mobile.ftfx_xatrjych.data.api.VideoApi
import com.mobile.ftfx_xatrjych.data.api.execute
import com.mobile.ftfx_xatrjych.presenter.view.BindEmailView
import com.mobile.ftfx_xatrjych.utils.UserPrefsUtils
import okhttp3.RequestBody
import javax.inject.Inject

class BindEmailPresenter @Inject constructor() : BasePresenter<BindEmailView>() {
    /**
     * The field must be injected before bindEmail runs; otherwise lateinit throws on access.
     */
    @Inject
    lateinit var videoApi: VideoApi

    /** body: email, bound to the signed-in account. */
    fun bindEmail(body: RequestBody) =
        videoApi.bindEmail(UserPrefsUtils.getLoginInfo().token, body).execute(mView) { mView.onBindEmailResult(it) }
}
