package com.sollemex.view.news

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.sollemex.view.news.SvListAppNewsLayout.Instance.setUserInputEnabledForMainViewPager

/**
 * Stops the category pager from taking a drag that starts on a highlight item, and gives it back
 * when the finger lifts (or through the fragment's reset timer when no ACTION_UP comes).
 */
internal class TouchEventListener(
    private val position: Int
    ,private val from: String
    ,private val fragment: SvListAppNewsLayout.ListNewsFragment
) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                setUserInputEnabledForMainViewPager(false, "disabled swiping from $from position=$position")
                fragment.cdtForResetUserInput()
            }
            MotionEvent.ACTION_UP -> setUserInputEnabledForMainViewPager(
                fragment.attrLayoutData.swipeListNewsToChangeCategoryEnabled, "reset from $from position=$position")
        }
        // not consumed, so the item's click listener still fires
        return false
    }
}
