/*
 * Supplies a ViewPager2 with pages from a caller-built fragment list, so the page count is the
 * list size and page N is entry N.
 */
package com.sollemex.lottocalendar.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPagerAdapter(fm: FragmentActivity, private val fragments: ArrayList<Fragment>) : FragmentStateAdapter(fm) {
    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
