/*
 * A title-only tab page; onNewInstance stores its page id and title for TitlePageFragment to show.
 */
package com.mobile.ftfx_xatrjych.ui.fragment

import com.mobile.ftfx_xatrjych.ui.fragment.TitlePageFragment.Companion.withPage

class VideotopInFragment : TitlePageFragment() {
    companion object {
        fun onNewInstance(pageId: String, title: String): VideotopInFragment = VideotopInFragment().withPage(pageId, title)
    }
}
