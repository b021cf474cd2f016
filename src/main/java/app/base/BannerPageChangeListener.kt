/*
 * Keeps a looping banner pager cycling: once a scroll settles on either end position it jumps,
 * without animation, to the matching inner page, and each page selection restarts the auto-scroll
 * timer and rebuilds the dot row.
 */
package app.base

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

class BannerPageChangeListener(
    private val banner: CenterAdapter,
    private val binding: BannerItemViewHolder,
    private val autoScrollTask: Runnable
): ViewPager2.OnPageChangeCallback(){
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        // Zero offset pixels means the scroll has settled; with 5 adapter items, landing on 0
        // jumps to 3 and landing on 4 jumps to 1.
        if (banner.bannerList.size >= 2 && positionOffsetPixels == 0) {
            if (position == 0) { // Wrap from the first position to the second-to-last
                binding.binding.viewPager.setCurrentItem(
                    banner.bannerAdapter!!.items.size - 2,
                    false
                )
            } else if (position == banner.bannerAdapter!!.items.size - 1) { // Wrap from the last position to the second
                binding.binding.viewPager.setCurrentItem(1, false)
            }
        }

    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // Reset auto-scroll
        if (banner.bannerList.size >= 2) {
            // Removing before posting keeps a single pending auto-scroll task, so it next fires
            // 5000 ms after the latest selection.
            banner.handler.removeCallbacks(autoScrollTask)
            banner.handler.postDelayed(autoScrollTask, 5000L)
        }

        // Synchronize dots with the current index
        banner.dotsAdapter = BannerAdapter(binding.binding.viewPager.currentItem, banner.bannerList)
        binding.binding.recyclerView.adapter = banner.dotsAdapter
        binding.binding.recyclerView.layoutManager = LinearLayoutManager(banner.mContext, RecyclerView.HORIZONTAL, false)
    }
}
