package com.quaderio.partners

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/** The tabs of a ViewPager; each tab is a Fragment that names its own title. */
class TabFragmentViewPagerAdapter(
    fragmentManager: FragmentManager,
    private val context: Context,
    private val fragments: List<TabFragment>
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    interface TabFragment {
        fun getTitle(): Int
    }

    override fun getCount() = fragments.size

    override fun getItem(position: Int) = fragments[position] as Fragment

    override fun getPageTitle(position: Int): CharSequence = context.getString(fragments[position].getTitle())
}
