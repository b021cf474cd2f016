package app.core

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.google.gson.Gson
import com.sollemex.centersdk.R
import com.sollemex.data.CheckProfileCallback
import com.sollemex.data.SvConst
import com.sollemex.data.SvParamUtil
import com.sollemex.lottocalendar.Screens
import com.sollemex.lottocalendar.StandInServer
import com.sollemex.lottocalendar.okhttpNextworking.ApiCall
import com.sollemex.models.SvCheckVersionModels
import com.sollemex.view.login.SvLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The center SDK's signed POSTs against the stand-in server: the token request, and a banned account's reply. */
@RunWith(RobolectricTestRunner::class)
class RequestSenderTest {

    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        // The server's base url ends in a slash, since relative paths such as api/checkversion are
        // appended to it directly.
        val base = StandInServer.start()
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().start().resume().get()
        SvConst.appContext = activity.applicationContext
        // The same app id 18 goes into the gid and the sign of every token request.
        AppPrefs.preferences.setPreferences(activity, "KEY_PREFS_APP_ID", "18")
        val checkVersion = ApiCall.GET("test", base + "api/checkversion?app=18&os=android&ver=2.0.5")
        // requestToken reads url_gettokenLG from this object with !!, so it has to be set before
        // any test posts.
        SvConst.linkSdk = Gson().fromJson(checkVersion, SvCheckVersionModels::class.java).data.configSDK
        UserPrefs.isLoggedIn = true
    }

    /** As SvCenterShow.checkUnlock asks for a token: the server finds the account by the uid the map carries. */
    private fun requestToken(idx: String, callback: (RequestSender) -> ResultCallback) {
        // Set before paramsUid is read, because that map carries the uid of the current user.
        UserPrefs.idx = idx
        val params = SvParamUtil.paramsUid
        params["gid"] = AesCrypto.encrypt("18")
        // For idx 100001 the hashed text is Sollemex|100001|GenToken|18: a fixed word, the user,
        // the action and the app id, separated by bars.
        params["sign"] = Md5Utils.md5("Sollemex|$idx|GenToken|18")
        // The callback is built from the sender, so a callback such as CheckProfileCallback can
        // send further requests with it.
        val sender = RequestSender(activity)
        sender.postRequest(SvConst.linkSdk!!.url_gettokenLG, params, callback(sender))
    }

    @Test
    fun tokenPostCarriesTheUserAndLoadsTheProfile() {
        requestToken("100001") { CheckProfileCallback(it) }
        // The profile is loaded asynchronously; the test waits until the email of account 100001
        // has been stored.
        Screens.settle({ UserPrefs.email == "tester01@mail.test" })

        assertEquals("ผู้ทดสอบ", UserPrefs.name)
        assertFalse(SvConst.token.isEmpty())
    }

    @Test
    fun bannedReplyLogsOutAndShowsTheBannedDialog() {
        // A non-empty token, so that the later check for an empty one shows it was really cleared.
        SvConst.token = "old"
        var failed: String? = null
        requestToken("100002") {
            object : ResultCallback {
                override fun onSuccess(body: String) {}
                override fun onFailed(t: String?) { failed = t }
            }
        }
        val fragments = activity.supportFragmentManager
        // Waits for both effects of the banned reply: the failure message and the dialog tagged
        // banned.
        Screens.settle({ failed != null && fragments.findFragmentByTag("banned") != null })

        assertEquals("บัญชีนี้ถูกระงับ", failed)
        assertFalse(UserPrefs.isLoggedIn)
        assertEquals("", SvConst.token)
        val dialog = fragments.findFragmentByTag("banned") as DialogFragment
        // Tapping OK on the banned dialog should start the login screen.
        dialog.requireView().findViewById<View>(R.id.cv_ok).performClick()
        assertEquals(SvLoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
