/*
 * Handles the reply to the unlock-details request sent by UnlockPopupDialog, writing straight into
 * that dialog's binding. onSuccess parses the body, stores or clears the expiry date and decides
 * whether the expiry row shows. It then fills the condition texts from the first detail entry and
 * installs a new UnlockAdapter with a ClientHolder click handler. The progress card is hidden
 * last.
 */
package dialog2

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.ResultCallback
import app.core.UserPrefs
import com.sollemex.data.GsonParser
import com.sollemex.data.SvConst
import com.sollemex.view.center.sub.models.SvSubDetailUnlockModels
import app.popup.UnlockAdapter
import com.sollemex.centersdk.R

 class UnlockDetailCallback(val fragment: UnlockPopupDialog) : ResultCallback {
    override fun onSuccess(response: String?) {
        val res = GsonParser.fromJson2(response, "body", response, SvSubDetailUnlockModels::class.java) as SvSubDetailUnlockModels
        if (res.data.expiredate != null) {
            UserPrefs.expDate = res.data.expiredate
        } else {
            UserPrefs.prefs.setPreferences(UserPrefs.context, "KEY_PREFS_EXP_DATE", "")
        }
        // The row shows only when the date is neither empty nor the literal text "null",
        // SvConst.isUnlock is true and the user is logged in. Every other combination hides it.
        if (UserPrefs.expDate != "" && UserPrefs.expDate != "null") {
            if (SvConst.isUnlock == true) {
                if (UserPrefs.isLoggedIn) {
                    fragment.binding.lnAdYears.visibility = View.VISIBLE
                    fragment.binding.tvAdYears.text = fragment.getString(R.string.text_show_exp) + " : " + UserPrefs.expDate
                } else {
                    fragment.binding.lnAdYears.visibility = View.GONE
                }
            } else {
                fragment.binding.lnAdYears.visibility = View.GONE
            }
        } else {
            fragment.binding.lnAdYears.visibility = View.GONE
        }

        // Reads detail_unlock[0] without a size check, so an empty list throws here. The header is
        // set from haed_condition only when condition is non-null.
        if (res.data.detail_unlock[0].condition != null) {
            fragment.binding.tvHeadCondition.text = res.data.detail_unlock[0].haed_condition
            fragment.binding.tvCondition.text = res.data.detail_unlock[0].condition
        } else {
            fragment.binding.tvCondition.text = ""
            fragment.binding.tvHeadCondition.text = ""
        }
        fragment.unlockAdapter = UnlockAdapter(fragment.requireActivity(), res.data.detail_unlock, fragment.screen)
        fragment.unlockAdapter?.mClickUnlock = ClientHolder(fragment)
        fragment.binding.recycleView.layoutManager = LinearLayoutManager(fragment.requireContext(), RecyclerView.VERTICAL, false)
        fragment.binding.recycleView.adapter = fragment.unlockAdapter
        // Hidden last, so the card covers the list until the adapter is in place.
        fragment.binding.cvProgressBar.visibility = View.GONE
    }

    override fun onFailed(message: String?) {
        // Only shows a toast and changes no view, so the progress card stays visible.
        SvConst.showToast(message)
    }
}
