/*
 * Parses a profile response and applies it the same way as ProfileInfoCallback. The data fields go
 * to UserPrefs and SvConst.isUnlock, then the owner fragment's binding shows the name, the
 * formatted coin and the idx. The ad-years layout is shown only when a stored expDate exists and
 * isUnlock is true. Parse or view errors are caught and printed, and any earlier writes stay in
 * place.
 */
package app.center

import android.view.View
import com.google.gson.Gson
import com.sollemex.centersdk.R
import com.sollemex.data.SvConst
import com.sollemex.view.center.models.SvProfileModels
import app.core.ResultCallback
import app.core.UserPrefs

internal class ProfileRefreshCallback(
    private val owner: ProfileFragment
) : ResultCallback {

    override fun onFailed(t: String?) {
        SvConst.showToast(t)
        SvConst.loge(owner.tags, "t : $t")
    }

    override fun onSuccess(body: String) {
        try {
            val rs = Gson().fromJson(body, SvProfileModels::class.java)

            rs.data?.let { UserPrefs.name = it.name }
            rs.data?.let { UserPrefs.avatar = it.avatar }
            rs.data?.let { UserPrefs.coin = it.coin }
            rs.data?.let { UserPrefs.idWc = it.id_wc }

            // A null data object leaves isUnlock null, so the ad layout below stays hidden.
            SvConst.isUnlock = rs.data?.is_UnlockADS
            rs.data?.let { UserPrefs.email = it.email.toString() }
            rs.data?.let { UserPrefs.firstTup = it.is_First }

            rs.data?.let { owner.binding.tvName.text = it.name }
            rs.data?.coin?.let {
                owner.binding.tvCoin.text =
                    java.text.NumberFormat.getNumberInstance(java.util.Locale.US).format(it.toInt())
            }
            // This sits outside the let, so a missing data object shows idx : null.
            owner.binding.tvIdx.text = "idx : ${rs.data?.idx}"

            if (UserPrefs.expDate == "" || UserPrefs.expDate == "null") {
                owner.binding.layoutAdYears.visibility = View.INVISIBLE
            } else {
                if (SvConst.isUnlock == true) {
                    owner.binding.layoutAdYears.visibility = View.VISIBLE
                    owner.binding.tvAdYears.text = "${
                        owner.getText(R.string.text_show_ad_years)
                    }\n${
                        owner.getString(R.string.text_show_ad_years_exp)
                    } : ${UserPrefs.expDate}"
                } else {
                    // INVISIBLE rather than GONE keeps the layout's space reserved.
                    owner.binding.layoutAdYears.visibility = View.INVISIBLE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
