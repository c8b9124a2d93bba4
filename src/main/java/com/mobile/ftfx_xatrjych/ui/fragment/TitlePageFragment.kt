/*
 * Shows a page holding only a title read from its arguments. Subclasses are built through
 * withPage, which stores the page id and the title.
 */
package com.mobile.ftfx_xatrjych.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.wy.ftfx_xatrjych.R

/** A tab page whose content the config does not define: the page with its title. */
open class TitlePageFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_title_page, container, false)
        // Without arguments or a title, the title is empty.
        view.findViewById<TextView>(R.id.tv_top_title).text = arguments?.getString(TITLE) ?: ""
        return view
    }

    companion object {
        const val ID = "id"
        const val TITLE = "title"

        /**
         * Replaces any existing arguments and returns the same fragment, typed as itself, so a
         * factory can chain it. ID is stored, but this class never reads it.
         */
        fun <T : Fragment> T.withPage(pageId: String, title: String): T {
            arguments = Bundle().apply {
                putString(ID, pageId)
                putString(TITLE, title)
            }
            return this
        }
    }
}
