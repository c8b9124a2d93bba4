/*
 * A title-only tab page; onNewInstance stores its page id and title in the arguments, and only the
 * title is shown.
 */
package com.mobile.ftfx_xatrjych.ui.fragment

import com.mobile.ftfx_xatrjych.ui.fragment.TitlePageFragment.Companion.withPage

class GeekVideoFragment : TitlePageFragment() {
    companion object {
        fun onNewInstance(pageId: String, title: String): GeekVideoFragment = GeekVideoFragment().withPage(pageId, title)
    }
}
