package app.login

import android.content.Intent
import android.view.View
import android.widget.Toast
import app.core.ResultCallback
import app.core.UserPrefs
import com.google.gson.Gson
import com.sollemex.data.SvCenterShow
import com.sollemex.data.SvConst
import com.sollemex.view.center.SvMainActivity
import com.sollemex.view.center.models.SvProfileModels
import com.sollemex.view.lgsdk.models.SvGettokenModels
import com.sollemex.view.login.SvLoginActivity

/**
 * Reply of url_login: its data is the account's profile with a token. Stores the account as
 * logged in and the remembered name and password (emptied when the box is not ticked), then goes
 * back to the screen that asked for the login.
 */
class LoginResultCallback(
    private val activity: SvLoginActivity,
    private val user: String,
    private val password: String,
    private val remember: Boolean
) : ResultCallback {

    override fun onSuccess(body: String) {
        activity.binding.value.progressLayout.visibility = View.GONE
        val profile = Gson().fromJson(body, SvProfileModels::class.java).data ?: return onFailed(null)
        UserPrefs.isLoggedIn = true
        UserPrefs.idx = profile.idx
        UserPrefs.name = profile.name
        UserPrefs.avatar = profile.avatar
        UserPrefs.coin = profile.coin
        SvConst.isUnlock = profile.is_UnlockADS
        SvConst.token = Gson().fromJson(body, SvGettokenModels::class.java).data.token_en
        UserPrefs.prefs.setPreferences(UserPrefs.context, "KEY_PREFS_REMEMBER_USER", if (remember) user else "")
        UserPrefs.prefs.setPreferences(UserPrefs.context, "KEY_PREFS_REMEMBER_PASSWORD", if (remember) password else "")
        SvCenterShow.mCheckListener?.onCheckLogin(true)
        // Opened from the host's popup banner instead of the center: the center follows the login.
        if (activity.intent.getStringExtra("fromMain") == "popup") {
            activity.startActivity(
                Intent(activity, SvMainActivity::class.java)
                    .putExtra("package", SvConst.mainAppPackage)
                    .putExtra("clickPPP", activity.intent.getStringExtra("clickPPP"))
            )
        }
        activity.finish()
    }

    override fun onFailed(t: String?) {
        activity.binding.value.progressLayout.visibility = View.GONE
        Toast.makeText(activity, t, Toast.LENGTH_SHORT).show()
    }
}
