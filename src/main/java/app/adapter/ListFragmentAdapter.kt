/*
 * Feeds ViewPager2 pages from a fragment list hosted by any FragmentActivity; the page count is
 * the list size, and position n returns element n.
 */
package app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class ListFragmentAdapter(val fragments : ArrayList<Fragment>, fm: FragmentActivity) : FragmentStateAdapter(fm) {

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

}
