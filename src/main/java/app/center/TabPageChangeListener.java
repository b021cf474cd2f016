/*
 * ViewPager2 page change callback that overrides nothing, so it keeps the base class's empty
 * handlers.
 */
package app.center;

import androidx.viewpager2.widget.ViewPager2;

public final class TabPageChangeListener extends ViewPager2.OnPageChangeCallback {}
