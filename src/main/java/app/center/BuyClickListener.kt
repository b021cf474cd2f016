/*
 * Handles a buy click for a logged-in user. It first calls ensureToken on the activity, then loads
 * the small banner while ads stay locked, or hides the banner once they are unlocked.
 */
package app.center

import android.view.View
import app.core.UserPrefs
import com.sollemex.data.SvConst
import com.sollemex.data.SvGetViews
import com.sollemex.view.center.SvMainActivity

class BuyClickListener(private val activity: SvMainActivity) :
    app.purchase.BuyClickListener {

    override fun onClickBuy() {
        if (UserPrefs.isLoggedIn) {
            activity.ensureToken()
            // If isUnlock is null, or isSdkAd is anything but true, the banner step is skipped.
            if ((SvConst.isSdkAd == true) && (SvConst.isUnlock != null))
                if (!SvConst.isUnlock!!) {
                    SvConst.loge(activity.tag, "onResume !SvConst.isUnlock")
                    SvGetViews.getBannerSmall(activity.binding.layoutBanner)
                } else
                    activity.binding.layoutBanner.visibility = View.GONE
        }
    }
}
