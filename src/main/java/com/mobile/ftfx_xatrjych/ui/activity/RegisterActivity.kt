package com.mobile.ftfx_xatrjych.ui.activity

import com.mobile.base.ext.onClick
import com.mobile.base.ext.setVisible
import kotlinx.android.synthetic.main.activity_form_page.*
import kotlinx.android.synthetic.main.include_title_bar.*

/** Registers name, password and e-mail (the signed-in anonymous account becomes this one), stored and announced as a login. */
class RegisterActivity : LoginActivity() {
    override fun initView() {
        // The base builds the login form; the lines below re-title it, show e-mail and swap the
        // button.
        super.initView()
        tv_top_title.text = "注册"
        et_email.setVisible(true)
        btn_submit.text = "注册"
        // Replaces the login listener, so a tap only registers.
        btn_submit.onClick { mPresenter.register(body()) }
    }
}
