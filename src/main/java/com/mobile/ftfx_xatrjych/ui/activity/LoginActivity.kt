/*
 * An open sign-in form. body() builds the request and can be reused by subclasses, and both login
 * and register results go to signedIn. signedIn acts only when the result holds a value: it stores
 * that value as JSON through UserPrefsUtils, posts UserLoginEvent on the default EventBus and
 * closes the screen. The feedback and user-info callbacks are empty.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import com.google.gson.Gson
import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.onClick
import com.mobile.base.ext.setVisible
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.ftfx_xatrjych.data.bean.LoginInfoBean
import com.mobile.ftfx_xatrjych.data.bean.UserInfoBean
import com.mobile.ftfx_xatrjych.data.events.UserLoginEvent
import com.mobile.ftfx_xatrjych.injection.component.DaggerCloudMovieComponent
import com.mobile.ftfx_xatrjych.injection.module.VideoModule
import com.mobile.ftfx_xatrjych.presenter.UserPresenter
import com.mobile.ftfx_xatrjych.presenter.view.UserView
import com.mobile.ftfx_xatrjych.utils.UserPrefsUtils
import com.wy.ftfx_xatrjych.R
import kotlinx.android.synthetic.main.activity_form_page.*
import kotlinx.android.synthetic.main.include_title_bar.*
import okhttp3.MediaType
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus

/** Signs in with name and password; the login is stored as the app's login info and announced with UserLoginEvent. */
open class LoginActivity : BaseMvpActivity<UserPresenter>(), UserView {
    override fun initLayout(): Int = R.layout.activity_form_page

    override fun initSetting() {
    }

    override fun initView() {
        tv_top_title.text = "登录"
        iv_top_back.onClick { finish() }
        et_name.setVisible(true)
        et_password.setVisible(true)
        btn_submit.setVisible(true)
        btn_submit.text = "登录"
        // Only name and password are shown here, but body() also reads the hidden e-mail field.
        btn_submit.onClick { mPresenter.login(body()) }
    }

    override fun initData() {
    }

    /** The fields as the JSON body the presenter sends (login reads name and password, register also email). */
    protected fun body(): RequestBody {
        // Each field's text is read at call time, so an empty field is sent as an empty string.
        val params = mapOf("name" to et_name.text.toString(), "password" to et_password.text.toString(), "email" to et_email.text.toString())
        return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), Gson().toJson(params))
    }

    override fun injectComponent() {
        DaggerCloudMovieComponent.builder().activityComponent(mActivityComponent).videoModule(VideoModule()).build().inject(this)
        mPresenter.mView = this
    }

    override fun onGetLoginResult(result: NullableResult<LoginInfoBean>) = signedIn(result)

    override fun onRegisterResult(result: NullableResult<LoginInfoBean>) = signedIn(result)

    private fun signedIn(result: NullableResult<LoginInfoBean>) {
        // An empty result keeps the screen open, with nothing stored or posted.
        if (result.isPresent) {
            // The login info is stored before the event is posted, so listeners that read it see
            // the new login.
            UserPrefsUtils.putLoginInfo(Gson().toJson(result.get()))
            EventBus.getDefault().post(UserLoginEvent())
            finish()
        }
    }

    override fun onGetUserInfoResult(result: NullableResult<UserInfoBean>) {
    }

    override fun ongetFeedBack(result: NullableResult<Any>) {
    }
}
