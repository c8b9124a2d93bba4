/*
 * A FragmentPagerAdapter over a fixed list, using the user-visible-hint behaviour: the position
 * indexes the list and the count is its size.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/** The pages of a ViewPager, one fragment each. */
class FragmentAdapter(fm: FragmentManager, private val fragments: List<Fragment>) :
    FragmentPagerAdapter(fm, BEHAVIOR_SET_USER_VISIBLE_HINT) {
    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size
}
