/*
 * Shows a titled list of search results. keyword() reads TITLE_NAME, or "" when that extra is
 * absent. The keyword sets the title bar and is passed to a SearchContentFragment, created with
 * "c", which is placed in fl_content. A subclass overrides keyword() to change both the title and
 * the search.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import com.mobile.base.ext.onClick
import com.mobile.base.ui.activity.BaseActivity
import com.mobile.ftfx_xatrjych.ui.fragment.SearchContentFragment
import com.wy.ftfx_xatrjych.R
import kotlinx.android.synthetic.main.include_title_bar.*

/** The videos with the tag, actor or area named by the extra TITLE_NAME, under that name. */
open class MoreVideoActivity : BaseActivity() {
    override fun initLayout(): Int = R.layout.activity_more_video

    override fun initSetting() {
    }

    open fun keyword(): String = intent.getStringExtra("TITLE_NAME") ?: ""

    override fun initView() {
        tv_top_title.text = keyword()
        iv_top_back.onClick { finish() }
    }

    override fun initData() {
        val fragment = SearchContentFragment.onNewInstance("c")
        fragment.setKeyWord(keyword())
        supportFragmentManager.beginTransaction().replace(R.id.fl_content, fragment).commit()
    }
}
