/*
 * Keeps the banner pager of HalfInAppDialog looping endlessly and keeps its dots in step. When the
 * pager settles on the first or last page, it jumps without animation to the matching real page.
 * Each selection restarts the screen's auto-scroll task when there are two or more banners, and
 * installs a new IndicatorAdapter for the current pager index.
 */
package app.purchase

import adapter2.IndicatorAdapter
import android.os.Handler
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2

/**
 * The handler and task come from the screen; this callback only reschedules the task.
 */
class InfiniteSliderPageCallback(val screen: HalfInAppDialog, val handler: Handler, val autoScrollTask: Runnable) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)

        // Once scrolling settles on a looped edge page, jump to the matching real page
        if (screen.banners.size >= 2) {
            // A zero pixel offset means the page has fully settled. With 5 pager entries, settling
            // on 0 jumps to 3 and settling on 4 jumps to 1.
            if (positionOffsetPixels == 0) {
                if (position == 0) {
                    screen.binding.value.viewPager.setCurrentItem(screen.pagerData!!.bannerList.size - 2, false)
                } else if (position == screen.pagerData!!.bannerList.size - 1) {
                    screen.binding.value.viewPager.setCurrentItem(1, false)
                }
            }
        }
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)

        if (screen.banners.size >= 2) {
            // Removing the pending run first keeps only one run queued, so each selection delays
            // the next auto-scroll by a full 5000 ms.
            handler.removeCallbacks(autoScrollTask)
            handler.postDelayed(autoScrollTask, 5000)
        }

        screen.binding.value.recyclerView.apply {
            // currentItem is read after any loop jump, so the dots follow the real page.
            adapter = IndicatorAdapter(
                selectedPosition = screen.binding.value.viewPager.currentItem,
                bannerList = screen.banners
            )

            layoutManager = LinearLayoutManager(screen.mContext, LinearLayoutManager.HORIZONTAL, false)
        }
    }

}
