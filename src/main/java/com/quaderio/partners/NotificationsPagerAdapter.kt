/*
 * Feeds a ViewPager2 two list pages, notifications then news, each built fresh by a stored factory
 * that puts its list type into the fragment's "TYPE" argument.
 */
package com.quaderio.partners

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.quaderio.ui.allnotifications.AllNotificationsActivity
import com.quaderio.ui.allnotifications.AllNotificationsListFragment

class NotificationsPagerAdapter(activity: AllNotificationsActivity) : FragmentStateAdapter(activity) {
    /**
     * Entries are factories rather than instances, so each call makes a new fragment; index 0 is
     * notifications and index 1 is news.
     */
    private val fragments = mutableListOf<() -> Fragment>().apply {
        this.add { createFragmentFor(AllNotificationsListFragment.ListType.NotificationsList) }
        this.add { createFragmentFor(AllNotificationsListFragment.ListType.NewsList) }
    }

    private fun createFragmentFor(type: AllNotificationsListFragment.ListType): AllNotificationsListFragment {
        return AllNotificationsListFragment().apply {
            arguments = Bundle().apply {
                putSerializable("TYPE", type)
            }
        }
    }

    fun getTitleAt(position: Int): String? {
        // Builds a separate new fragment just to ask it for the title; a position outside 0..1
        // throws from the list lookup.
        return (fragments[position]() as AllNotificationsListFragment?)?.getType()
    }

    override fun getItemCount(): Int = fragments.size

    /**
     * FragmentStateAdapter expects a new fragment per call, which the factory provides.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position]()
    }
}
