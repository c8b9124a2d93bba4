/*
 * A feedback form. The shared form layout shows only the content field and the submit button, and
 * the text goes out as a JSON body under gbook_content through UserPresenter.sendFeedback;
 * ongetFeedBack then toasts and closes. Because the class implements UserView, the login, register
 * and user-info callbacks exist but are empty here.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.onClick
import com.mobile.base.ext.setVisible
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.ftfx_xatrjych.data.bean.LoginInfoBean
import com.mobile.ftfx_xatrjych.data.bean.UserInfoBean
import com.mobile.ftfx_xatrjych.injection.component.DaggerCloudMovieComponent
import com.mobile.ftfx_xatrjych.injection.module.VideoModule
import com.mobile.ftfx_xatrjych.presenter.UserPresenter
import com.mobile.ftfx_xatrjych.presenter.view.UserView
import com.wy.ftfx_xatrjych.R
import kotlinx.android.synthetic.main.activity_form_page.*
import kotlinx.android.synthetic.main.include_title_bar.*
import okhttp3.MediaType
import okhttp3.RequestBody

/** Sends a feedback message (gbook_content) as the signed-in user. */
class FeedbackActivity : BaseMvpActivity<UserPresenter>(), UserView {
    override fun initLayout(): Int = R.layout.activity_form_page

    override fun initSetting() {
    }

    override fun initView() {
        tv_top_title.text = "意见反馈"
        iv_top_back.onClick { finish() }
        et_content.setVisible(true)
        btn_submit.setVisible(true)
        btn_submit.text = "提交"
        btn_submit.onClick {
            val params = mapOf("gbook_content" to et_content.text.toString())
            // Gson turns the one-entry map into a JSON object, sent with the UTF-8 JSON media
            // type.
            mPresenter.sendFeedback(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), Gson().toJson(params)))
        }
    }

    override fun initData() {
    }

    override fun injectComponent() {
        DaggerCloudMovieComponent.builder().activityComponent(mActivityComponent).videoModule(VideoModule()).build().inject(this)
        // Injection provides mPresenter; setting mView afterwards routes its results to these
        // callbacks.
        mPresenter.mView = this
    }

    /**
     * Runs for any result without reading it: it toasts and closes the screen.
     */
    override fun ongetFeedBack(result: NullableResult<Any>) {
        ToastUtils.showShort("成功")
        finish()
    }

    /**
     * Left empty, since this screen only sends feedback.
     */
    override fun onGetUserInfoResult(result: NullableResult<UserInfoBean>) {
    }

    override fun onGetLoginResult(result: NullableResult<LoginInfoBean>) {
    }

    override fun onRegisterResult(result: NullableResult<LoginInfoBean>) {
    }
}
