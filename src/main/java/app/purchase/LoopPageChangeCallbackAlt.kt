package app.purchase

import adapter2.IndicatorAdapter
import android.os.Handler
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

class LoopPageChangeCallbackAlt(
    val owner: HalfInAppDialog,
    val handler: Handler,
    val autoScrollTask: Runnable
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)

        // Only apply loop logic if there are enough banners to loop
        if (owner.banners.size >= 2) {
        // Check if the swipe has settled on a page
            if (positionOffsetPixels == 0) {
            // If user swipes to the first fake item (position 0)
                if (position == 0) {
                // Silently move to the real last item
                owner.binding.value.viewPager
                    .setCurrentItem(
                        owner.pagerData!!.bannerList.size - 2,
                        false
                    ) // Animation is false for instant jump
                } else if (position == owner.pagerData!!.bannerList.size - 1) {
                // If user swipes to the last fake item (position == size - 1)
                    // Silently move to the real first item (which is at index 1)
                    owner.binding.value.viewPager
                        .setCurrentItem(
                            1,
                            false
                        ) // Animation is false for instant jump
                }
            }
        }
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)

        if (owner.banners.size >= 2) {
            // Reset the timer when the user manually swipes
            handler.removeCallbacks(autoScrollTask)
            handler.postDelayed(autoScrollTask, 5000)
        }
        // Update the indicator dots for the current page
        val pagerAdapter =
            IndicatorAdapter(
                owner.binding.value.viewPager.currentItem, owner.banners
            )
        owner.binding.value.dotTab.adapter = pagerAdapter
        owner.binding.value.dotTab
            .layoutManager = LinearLayoutManager(
            owner.context,
            RecyclerView.HORIZONTAL, false
        )
    }
}
