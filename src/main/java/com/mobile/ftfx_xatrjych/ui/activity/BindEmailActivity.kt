/*
 * A form screen for binding an e-mail address. initView shows only the e-mail field and the submit
 * button of the shared form layout. A tap sends the field's text as a JSON body through the
 * presenter, and the result callback toasts and closes the screen.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.onClick
import com.mobile.base.ext.setVisible
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.ftfx_xatrjych.data.bean.BindResultBean
import com.mobile.ftfx_xatrjych.injection.component.DaggerCloudMovieComponent
import com.mobile.ftfx_xatrjych.injection.module.VideoModule
import com.mobile.ftfx_xatrjych.presenter.BindEmailPresenter
import com.mobile.ftfx_xatrjych.presenter.view.BindEmailView
import com.wy.ftfx_xatrjych.R
import kotlinx.android.synthetic.main.activity_form_page.*
import kotlinx.android.synthetic.main.include_title_bar.*
import okhttp3.MediaType
import okhttp3.RequestBody

/** Binds an e-mail address to the signed-in account. */
class BindEmailActivity : BaseMvpActivity<BindEmailPresenter>(), BindEmailView {
    override fun initLayout(): Int = R.layout.activity_form_page

    override fun initSetting() {
    }

    override fun initView() {
        tv_top_title.text = "绑定邮箱"
        iv_top_back.onClick { finish() }
        et_email.setVisible(true)
        btn_submit.setVisible(true)
        btn_submit.text = "绑定"
        btn_submit.onClick {
            val params = mapOf("email" to et_email.text.toString())
            // Gson turns the one-entry map into a JSON object with the key email, and the body
            // carries the UTF-8 JSON media type.
            mPresenter.bindEmail(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), Gson().toJson(params)))
        }
    }

    override fun initData() {
    }

    override fun injectComponent() {
        DaggerCloudMovieComponent.builder().activityComponent(mActivityComponent).videoModule(VideoModule()).build().inject(this)
        // Injection supplies mPresenter; setting mView right after lets the presenter's results
        // reach onBindEmailResult.
        mPresenter.mView = this
    }

    /**
     * Runs for any result without reading it, toasting and finishing each time.
     */
    override fun onBindEmailResult(result: NullableResult<BindResultBean>) {
        ToastUtils.showShort("绑定成功")
        finish()
    }
}
