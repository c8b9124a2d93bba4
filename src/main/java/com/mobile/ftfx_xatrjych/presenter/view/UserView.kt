package com.mobile.ftfx_xatrjych.presenter.view

import com.mobile.base.data.net.NullableResult
import com.mobile.base.presenter.view.BaseView
import com.mobile.ftfx_xatrjych.data.bean.LoginInfoBean
import com.mobile.ftfx_xatrjych.data.bean.UserInfoBean

/**
 * UserPresenter delivers each reply here: user info, login, register and feedback.
 */
interface UserView : BaseView {
    fun onGetUserInfoResult(result: NullableResult<UserInfoBean>)
    fun onGetLoginResult(result: NullableResult<LoginInfoBean>)
    fun onRegisterResult(result: NullableResult<LoginInfoBean>)
    fun ongetFeedBack(result: NullableResult<Any>)
}
