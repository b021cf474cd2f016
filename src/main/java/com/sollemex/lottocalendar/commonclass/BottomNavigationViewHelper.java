/*
 * Turns off the shifting layout of a bottom navigation bar by writing a private flag on its menu
 * view through reflection, then unshifting each item.
 */
package com.sollemex.lottocalendar.commonclass;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.reflect.Field;

public class BottomNavigationViewHelper {
    public static void disableShiftMode(BottomNavigationView view) {
        // Assumes the bar's first child is its menu view.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);
        try {
            // If this private field is absent, the lookup throws and the per-item loop below is
            // skipped too, because both share one try block.
            Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
            shiftingMode.setAccessible(true);
            shiftingMode.setBoolean(menuView, false);
            shiftingMode.setAccessible(false);
            for (int i = 0; i < menuView.getChildCount(); i++) {
                BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                item.setShifting(false);
                // Reapplying each item's checked state from its menu data refreshes the item once
                // shifting is off.
                item.setChecked(item.getItemData().isChecked());
            }
        } catch (NoSuchFieldException e) {
            Consts.MyLog("BNVHelper","Unable to get shift mode field error="+e);
        } catch (IllegalAccessException e) {
            Consts.MyLog("BNVHelper","Unable to change value of shift mode error="+e);
        }
    }

}
