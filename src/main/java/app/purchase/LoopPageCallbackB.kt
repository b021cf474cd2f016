/*
 * Runs an endlessly looping banner pager for InAppPageFragment. A settled scroll onto either edge
 * copy is redirected, with no animation, to the real page it mirrors. Every page selection
 * restarts the five-second auto-scroll delay and redraws the dots for owner.tabs. Both the loop
 * and the timer need at least two tabs.
 */
package app.purchase

import android.os.Handler
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import adapter2.IndicatorAdapter

class LoopPageCallbackB(val owner: InAppPageFragment, val handler:Handler, val autoScrollTask:Runnable) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        // Jump from the edge copies to the real pages so the banners loop endlessly
        if (owner.tabs.size >= 2&&positionOffsetPixels==0) {
                if (position == 0) {
                    // For a bannerList of 6 (4 real pages plus two copies), settling at 0 moves to
                    // 4 and settling at 5 moves to 1.
                    owner.binding.viewPager.setCurrentItem(owner.pageData!!.bannerList.size - 2, false)
                }else if (position == owner.pageData!!.bannerList.size - 1) {
                    owner.binding.viewPager.setCurrentItem(1, false)
                }
            }
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        if (owner.tabs.size >=2) {
            // Clearing the pending runnable first means rapid selections never stack timers; only
            // the last one counts.
            handler.removeCallbacks(autoScrollTask)
            handler.postDelayed(autoScrollTask, 5000)
        }
        owner.binding.dotTab.adapter = IndicatorAdapter(owner.binding.viewPager.currentItem,
            owner.tabs)
        owner.binding.dotTab.layoutManager = LinearLayoutManager(owner.context, RecyclerView.HORIZONTAL,false)
    }
}
