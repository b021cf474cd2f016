/*
 * Supplies a ViewPager2 hosted by SvMainActivity with pages taken by position from the given
 * fragment list, whose size sets the page count.
 */
package app.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.sollemex.view.center.SvMainActivity

class ActivityFragmentAdapter(fm: SvMainActivity, val fragments : ArrayList<Fragment>) : FragmentStateAdapter(fm) {

    override fun getItemCount(): Int  = fragments.size

    override fun createFragment(position: Int): Fragment  = fragments[position]

}
