/*
 * A title page with a fixed title and an empty page id.
 */
package com.mobile.ftfx_xatrjych.ui.fragment

import com.mobile.ftfx_xatrjych.ui.fragment.TitlePageFragment.Companion.withPage

class PromoteFragment : TitlePageFragment() {
    companion object {
        fun onNewInstance(): PromoteFragment = PromoteFragment().withPage("", "分享得会员")
    }
}
