package com.mobile.ftfx_xatrjych.ui.activity

import com.mobile.base.ext.onClick
import com.mobile.base.ui.activity.BaseActivity
import com.wy.ftfx_xatrjych.R
import kotlinx.android.synthetic.main.activity_form_page.*
import kotlinx.android.synthetic.main.include_title_bar.*

/** A user-centre page that shows its title and a note (the purchase and promotion pages: there is no billing here). */
abstract class NotePageActivity(private val title: String, private val note: String) : BaseActivity() {
    override fun initLayout(): Int = R.layout.activity_form_page

    override fun initSetting() {
    }

    override fun initView() {
        tv_top_title.text = title
        iv_top_back.onClick { finish() }
        // Subclasses can replace the note after calling super.initView(), as VipCenterActivity
        // does.
        tv_message.text = note
    }

    override fun initData() {
    }
}
