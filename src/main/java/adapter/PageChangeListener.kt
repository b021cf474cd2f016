/*
 * Keeps the banner slider looping and its auto-scroll timed. Once a scroll settles with no pixel
 * offset and there are at least 2 banners, landing on page 0 jumps without animation to size − 2,
 * and landing on the last page jumps to 1. With 5 banners, 0 goes to 3 and 4 goes to 1. Each
 * selection reposts the 5000 ms runnable, so a swipe restarts the countdown.
 */
package adapter

import androidx.viewpager2.widget.ViewPager2

class PageChangeListener(
    val adapter: BannerPagerAdapter,
    val holder: BannerPageHolder,
    val autoScroll: Runnable
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        if (adapter.banners.size < 2 || positionOffsetPixels != 0) {
            return
        }
        // Jump between the edge pages so the slider loops
        if (position == 0) {
            holder.binding.imageSlider
                .setCurrentItem(adapter.lgAdapter!!.banners.size - 2, false)
        } else if (position == adapter.lgAdapter!!.banners.size - 1) {
            holder.binding.imageSlider
                .setCurrentItem(1, false)
        }
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        adapter.handler.removeCallbacks(autoScroll)
        adapter.handler.postDelayed(autoScroll, 5000)
    }
}
