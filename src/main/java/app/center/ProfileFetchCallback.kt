/*
 * Handles the profile request's result. On success it parses the JSON body into SvProfileModels,
 * stores the user fields in UserPrefs and the unlock flag in SvConst, and then shows the avatar
 * and a formatted coin count on the main activity. On failure the message is shown as a toast and
 * logged. A parse or update error in onSuccess is printed, and the steps after it are skipped.
 */
package app.center

import app.core.ResultCallback
import app.core.UserPrefs
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.sollemex.data.SvConst
import com.sollemex.view.center.SvMainActivity
import com.sollemex.view.center.models.SvProfileModels
import java.text.NumberFormat
import java.util.Locale

class ProfileFetchCallback(
    private val activity: SvMainActivity,
) : ResultCallback {

    override fun onSuccess(body: String) {
        try {
            val response = Gson().fromJson(body, SvProfileModels::class.java)
            response.data?.let { UserPrefs.name = it.name }
            response.data?.let { UserPrefs.avatar = it.avatar }
            response.data?.let { UserPrefs.coin = it.coin }
            response.data?.let { UserPrefs.idWc = it.id_wc }
            // If data is null, isUnlock becomes null. A missing is_UnlockADS leaves it as it was.
            SvConst.isUnlock =
                response.data?.let { it.is_UnlockADS ?: SvConst.isUnlock }
            response.data?.let { UserPrefs.firstTup = it.is_First }

            // The avatar loads from UserPrefs, so when data is null it shows the avatar saved
            // earlier.
            Glide.with(activity)
                .load(UserPrefs.avatar)
                .into(activity.binding.imgProfile)

            try {
                // The coin is shown with US grouping after a leading space, so "12345" becomes "
                // 12,345". A null data or coin shows " null".
                activity.binding.tvCoin.text =
                    " ${
                        response.data?.coin?.let {
                            NumberFormat.getNumberInstance(Locale.US)
                                .format(it.toInt())
                        }
                    }"
            } catch (e: Exception) {
                e.printStackTrace()
                // If coin is not an integer string, toInt throws and the raw coin text is shown
                // instead, without the leading space.
                response.data?.let { activity.binding.tvCoin.text = it.coin }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFailed(message: String?) {
        SvConst.showToast(message)
        SvConst.loge(activity.tag, "t : $message")
    }


}
