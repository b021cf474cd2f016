/*
 * Keeps the banner pager looping. The host's list holds a copy of the last banner at the front and
 * a copy of the first banner at the end. When a scroll comes to rest on either copy, the pager
 * jumps without animation to the matching real page. Each selection also restarts the host's
 * five-second auto-scroll and, 50 ms later, rebuilds the dot strip from the new current item.
 */
package dialog2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.popup.DotsAdapter

class LoopPageChangeListener(val host: PopupBannerDialog) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        if (host.banners.size < 2) return
        // An offset of 0 means the scroll has settled. For the five entries [C,A,B,C,A], settling
        // on 0 jumps to 3 and settling on 4 jumps to 1.
        if (positionOffsetPixels == 0) {
            if (position == 0) {
                host.binding.imageSlider.setCurrentItem(host.pagerAdapter!!.popupBanners.size - 2, false)
            } else if (position == host.pagerAdapter!!.popupBanners.size - 1) {
                host.binding.imageSlider.setCurrentItem(1, false)
            }
        }
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        if (host.banners.size >= 2) {
            host.autoScrollRunnable?.let { host.handler.removeCallbacks(it) }
            host.autoScrollRunnable?.let { host.handler.postDelayed(it, 5000) }
        }
        // The delay lets the pager's currentItem reflect the selection before DotsAdapter is
        // rebuilt from it.
        host.handler.postDelayed({ setupDotTabs(host) }, 50)
    }

    private fun setupDotTabs(host: PopupBannerDialog) {
        host.activity?.let { activity ->
            host.dotAdapter = DotsAdapter(host.binding.imageSlider.currentItem, host.banners)
            host.binding.dotTab.adapter = host.dotAdapter
            host.binding.dotTab.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        }
    }
}
