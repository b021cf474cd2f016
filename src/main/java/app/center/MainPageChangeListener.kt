/*
 * Reacts to each page selection in the main ViewPager2. Every time, it tells the activity which
 * tab is selected and refreshes userSession's list. On the first selection only, it jumps without
 * animation to a starting page from 0 to 3. That page is chosen from SvConst.default_tab, the
 * activity's clickAction and the flags isInstallSDK, isLgSDK and is_ppp. The jump can fire
 * onPageSelected again, so SvConst.first moves from 1 to 2 before the jump, and the repeat call
 * skips the starting-page logic.
 */
package app.center

import androidx.viewpager2.widget.ViewPager2
import com.sollemex.data.SvConst
import com.sollemex.view.center.SvMainActivity

class MainPageChangeListener(
    private val activity: SvMainActivity,
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        // The activity is told about every selection, including the one made by the starting-page
        // jump below.
        activity.onClickTab(position)
        // userSession may be null, and then the refresh is skipped.
        activity.userSession?.notifyDataSetChanged()
        super.onPageSelected(position)
        try {
            // Pick the starting tab only once, from the default tab and the click action
            if (SvConst.first == 1) {
                SvConst.first = 2
                // When isInstallSDK is true, only default_tab matters: "ST" opens page 1 and
                // anything else opens page 0, whatever clickAction is. When isInstallSDK is null,
                // no page is chosen, even though first has already become 2.
                if (SvConst.isInstallSDK == true) {
                    if (SvConst.default_tab == "ST")
                        activity.binding.viewPager.setCurrentItem(1, false)
                    else
                        activity.binding.viewPager.setCurrentItem(0, false)
                } else if (SvConst.isInstallSDK == false) {
                    // In each default tab, a clickAction of "TAB_PPP" is checked first and leads
                    // to page 3. After that, branch order decides. For example, default "NEWS"
                    // with clickAction "ST" opens page 1, while default "ST" with "TAB_NEWS" opens
                    // page 0.
                    when (SvConst.default_tab) {
                        "NEWS" -> {
                            if (activity.clickAction == "TAB_PPP")
                                activity.binding.viewPager.setCurrentItem(3, false)
                            else if (activity.clickAction == "TAB_LG")
                                activity.binding.viewPager.setCurrentItem(2, false)
                            else if (activity.clickAction == "LG")
                                activity.binding.viewPager.setCurrentItem(2, false)
                            else if (activity.clickAction == "ST")
                                activity.binding.viewPager.setCurrentItem(1, false)
                            else
                                activity.binding.viewPager.setCurrentItem(0, false)
                        }

                        "LG" -> {
                            if (activity.clickAction == "TAB_PPP")
                                activity.binding.viewPager.setCurrentItem(3, false)
                            else if (SvConst.isLgSDK == true)
                                activity.binding.viewPager.setCurrentItem(2, false)
                            else if (activity.clickAction == "TAB_LG")
                                activity.binding.viewPager.setCurrentItem(2, false)
                            else if (activity.clickAction == "LG")
                                activity.binding.viewPager.setCurrentItem(2, false)
                            else if (activity.clickAction == "TAB_NEWS")
                                activity.binding.viewPager.setCurrentItem(0, false)
                            else
                                activity.binding.viewPager.setCurrentItem(1, false)
                        }

                        "ST" -> {
                            // The "ST" default falls back to page 1 for any action not listed,
                            // such as "TAB_ST" or an empty action.
                            if (activity.clickAction == "TAB_PPP")
                                activity.binding.viewPager.setCurrentItem(3, false)
                            else if (activity.clickAction == "TAB_LG")
                                activity.binding.viewPager.setCurrentItem(2, false)
                            else if (activity.clickAction == "TAB_NEWS")
                                activity.binding.viewPager.setCurrentItem(0, false)
                            else if (activity.clickAction == "LG")
                                activity.binding.viewPager.setCurrentItem(2, false)
                            else
                                activity.binding.viewPager.setCurrentItem(1, false)
                        }

                        "PP" -> {
                            if (activity.clickAction == "TAB_PPP")
                                activity.binding.viewPager.setCurrentItem(3, false)
                            else if (SvConst.is_ppp == true)
                                activity.binding.viewPager.setCurrentItem(3, false)
                            else if (activity.clickAction == "TAB_LG")
                                activity.binding.viewPager.setCurrentItem(2, false)
                            else if (activity.clickAction == "LG")
                                activity.binding.viewPager.setCurrentItem(2, false)
                            else if (activity.clickAction == "TAB_NEWS")
                                activity.binding.viewPager.setCurrentItem(0, false)
                            else
                                activity.binding.viewPager.setCurrentItem(1, false)
                        }

                        else -> activity.binding.viewPager.setCurrentItem(0, false)
                    }
                }
            }
        } catch (e: Exception) {
            // An error during the jump is only printed. first is already 2, so the starting page
            // is not tried again.
            e.printStackTrace()
        }
    }
}
