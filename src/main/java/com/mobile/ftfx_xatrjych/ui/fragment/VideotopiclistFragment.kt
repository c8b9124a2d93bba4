/*
 * A title-only tab page; onNewInstance stores its page id and title, and TitlePageFragment shows
 * the title.
 */
package com.mobile.ftfx_xatrjych.ui.fragment

import com.mobile.ftfx_xatrjych.ui.fragment.TitlePageFragment.Companion.withPage

class VideotopiclistFragment : TitlePageFragment() {
    companion object {
        fun onNewInstance(pageId: String, title: String): VideotopiclistFragment = VideotopiclistFragment().withPage(pageId, title)
    }
}
