package com.mobile.ftfx_xatrjych.ui.activity

import com.blankj.utilcode.util.ToastUtils
import com.mobile.base.ext.onClick
import com.mobile.base.ext.setVisible
import com.mobile.ftfx_xatrjych.constans.AppConstant
import kotlinx.android.synthetic.main.activity_form_page.*

/** The account's VIP state and the purchase button; payment is not available here, so a purchase stays unpaid. */
class VipCenterActivity : NotePageActivity("会员中心", "") {
    override fun initView() {
        super.initView()
        // Replaces the empty note passed to the base. It is read once, so a change in VIP state
        // shows on the next open.
        tv_message.text = if (AppConstant.isVip()) "您已是VIP会员" else "您还不是VIP会员"
        btn_submit.setVisible(true)
        btn_submit.text = "开通会员"
        // The button only shows this toast; no order or payment is started.
        btn_submit.onClick { ToastUtils.showShort("支付未开通，订单未支付") }
    }
}
