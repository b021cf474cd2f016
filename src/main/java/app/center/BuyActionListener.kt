/*
 * Handles the buy callback for a logged-in user by refreshing the banner area from the ad-unlock
 * state, then calling ensureToken on the activity.
 */
package app.center

import android.view.View
import app.core.UserPrefs
import dialog2.BuyCallback
import com.sollemex.data.SvConst
import com.sollemex.data.SvGetViews
import com.sollemex.view.center.SvMainActivity

class BuyActionListener(private val activity: SvMainActivity) : BuyCallback {

    override fun onBuy() {
        if (UserPrefs.isLoggedIn) {
            // The banner is left as it is unless isSdkAd is true and isUnlock is known, but
            // ensureToken still runs.
            if (SvConst.isSdkAd == true && SvConst.isUnlock != null)
                if (!SvConst.isUnlock!!)
                    SvGetViews.getBannerSmall(activity.binding.layoutBanner)
                else
                    activity.binding.layoutBanner.visibility = View.GONE
            activity.ensureToken()
            }
        }
    }
