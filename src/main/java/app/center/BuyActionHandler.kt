/*
 * Sets the visibility and text of the profile's ad-years layout after a purchase, using the stored
 * expiry date and the unlock flag. It then reloads the profile if a user is logged in.
 */
package app.center

import android.view.View

import app.core.UserPrefs

import com.sollemex.centersdk.R
import com.sollemex.data.SvConst

import dialog2.BuyCallback

class BuyActionHandler(private val fragment: ProfileFragment) : BuyCallback {

    override fun onBuy() {
        // Both an empty value and the text "null" hide the layout, whatever the unlock flag is.
        if (UserPrefs.expDate == "" || UserPrefs.expDate == "null") {
            fragment.binding.layoutAdYears.visibility = View.INVISIBLE
        } else {
            if (SvConst.isUnlock == true) {
                fragment.binding.layoutAdYears.visibility = View.VISIBLE
                fragment.binding.tvAdYears.text = fragment.getText(R.string.text_show_ad_years).toString() + "\n" + fragment.getString(R.string.text_show_ad_years_exp) + " : " + UserPrefs.expDate
            } else {
                fragment.binding.layoutAdYears.visibility = View.INVISIBLE
            }
        }
        if (UserPrefs.isLoggedIn) {
            fragment.fetchProfile()
        }
    }
}
