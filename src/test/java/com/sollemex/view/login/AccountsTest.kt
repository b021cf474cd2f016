/*
 * Runs account flows through the center's screens against the local server: registering, logging
 * in, editing the name, deleting the account, logging out and being banned. Before each test, the
 * server is started, a host FragmentActivity is built, and checkStatus runs until SvConst.linkSdk
 * is set. login builds a fresh SvLoginActivity each time and submits credentials. openProfile
 * opens the profile on the host through setClickProfile, and profile finds the resulting fragment.
 * Results are read from UserPrefs, SvConst, widget texts and whether the login activity is
 * finishing.
 */
package com.sollemex.view.login

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.center.DeleteAccountDialog
import app.center.EditNameDialog
import app.center.LogoutConfirmDialog
import app.center.ProfileFragment
import app.core.UserPrefs
import app.login.RegisterFragment
import com.google.android.material.imageview.ShapeableImageView
import com.sollemex.centersdk.R
import com.sollemex.data.SvCenterShow
import com.sollemex.data.SvConst
import com.sollemex.lottocalendar.Screens
import com.sollemex.lottocalendar.StandInServer
import dialog2.AlertDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Register, login, profile, edit name, logout, delete and ban through the center's own screens and the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AccountsTest {

    private lateinit var host: FragmentActivity

    @Before
    fun checkVersion() {
        StandInServer.start()
        host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        SvCenterShow(host).checkStatus("18")
        Screens.settle({ SvConst.linkSdk != null })
    }

    /**
     * Waits until the progress layout is GONE, which happens whether the login succeeds or fails.
     * isFinishing then tells the two apart.
     */
    private fun login(user: String, password: String): SvLoginActivity {
        val login = Robolectric.buildActivity(SvLoginActivity::class.java).setup().get()
        login.binding.value.usernameInput.setText(user)
        login.binding.value.passwordInput.setText(password)
        login.binding.value.loginCard.performClick()
        Screens.settle({ login.binding.value.progressLayout.visibility == View.GONE })
        return login
    }

    /**
     * Gives null until a ProfileFragment is added, so settle conditions can poll it safely.
     */
    private fun profile() = host.supportFragmentManager.fragments.firstOrNull { it is ProfileFragment } as ProfileFragment?

    private lateinit var headerCoin: TextView

    /**
     * headerCoin is replaced on each call, and the logout test reads it to see the header reset.
     */
    private fun openProfile(): ProfileFragment {
        headerCoin = TextView(host)
        SvCenterShow(host).setClickProfile(host, headerCoin, ShapeableImageView(host), null)
        // A non-empty idx text shows that the profile has been fetched.
        Screens.settle({ profile()?.binding?.tvIdx?.text?.isNotEmpty() == true })
        return profile()!!
    }

    @Test
    fun registerLoginEditNameDelete() {
        val login = Robolectric.buildActivity(SvLoginActivity::class.java).setup().get()
        login.binding.value.registerText.performClick()
        Screens.settle()
        val register = login.supportFragmentManager.findFragmentById(R.id.frameFragment) as RegisterFragment
        register.binding.apply {
            usernameEdit.setText("newuser1")
            passwordEdit.setText("abc")
            confirmPasswordEdit.setText("abc")
            emailEdit.setText("newuser1@mail.test")
            acceptPolicyCheckBox.isChecked = true
            registerCard.performClick()
        }
        // The toast is read without settling, so the three-character password must be rejected
        // inside the click itself.
        assertEquals(login.getString(R.string.text_alert_password_min), ShadowToast.getTextOfLatestToast())
        register.binding.passwordEdit.setText("secret11")
        register.binding.confirmPasswordEdit.setText("secret11")
        register.binding.registerCard.performClick()
        // Waits for the dialog shown after a successful registration.
        Screens.settle({ ShadowDialog.getLatestDialog() != null })
        val done = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(done.findViewById<TextView>(android.R.id.message)!!.text.contains(login.getString(R.string.msgRegisterSuccess)))
        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        Screens.settle()
        // After the dialog's positive button is clicked, the secondary layout must be hidden.
        assertEquals(View.GONE, login.binding.value.secondaryLayout.visibility)

        // A wrong password leaves the activity open and the session logged out, while the right
        // one finishes the activity.
        assertFalse(login("newuser1", "wrong111").isFinishing)
        assertFalse(UserPrefs.isLoggedIn)
        assertTrue(login("newuser1", "secret11").isFinishing)
        assertTrue(UserPrefs.isLoggedIn)

        val profile = openProfile()
        assertEquals("newuser1", profile.binding.tvName.text.toString())
        assertEquals("0", profile.binding.tvCoin.text.toString())
        assertEquals("idx : ${UserPrefs.idx}", profile.binding.tvIdx.text.toString())

        profile.binding.imgEditName.performClick()
        Screens.settle()
        val editName = profile.childFragmentManager.findFragmentByTag("edit_name") as EditNameDialog
        editName.binding.edtName.setText("Lucky Seven")
        editName.binding.cvOk.performClick()
        Screens.settle({ editName.dialog?.isShowing != true })
        // The name is cleared first so that the wait below ends on the value fetchProfile writes
        // and not on the old one.
        profile.binding.tvName.text = ""
        profile.fetchProfile()
        Screens.settle({ profile.binding.tvName.text.isNotEmpty() })
        assertEquals("Lucky Seven", profile.binding.tvName.text.toString())

        profile.binding.layoutDelete.performClick()
        Screens.settle()
        val delete = host.supportFragmentManager.findFragmentByTag("delete") as DeleteAccountDialog
        delete.requireView().findViewById<CheckBox>(R.id.checkBox).isChecked = true
        delete.requireView().findViewById<View>(R.id.tv_delete).performClick()
        Screens.settle()
        (delete.childFragmentManager.fragments.first { it is AlertDialogFragment } as AlertDialogFragment).binding.card3.performClick()
        Screens.settle({ !UserPrefs.isLoggedIn })
        assertFalse(UserPrefs.isLoggedIn)
        // Logging in with the deleted account's credentials must now fail.
        assertFalse(login("newuser1", "secret11").isFinishing)
    }

    @Test
    fun logoutClearsTheSession() {
        login("tester01", "secret01")
        val profile = openProfile()
        profile.binding.layoutLogout.performClick()
        Screens.settle()
        val confirm = profile.childFragmentManager.findFragmentByTag("logout") as LogoutConfirmDialog
        confirm.requireView().findViewById<View>(R.id.cv_ok).performClick()
        // The header coin passed to openProfile going back to "0" marks the end of logout.
        Screens.settle({ headerCoin.text.toString() == "0" })
        assertEquals("0", headerCoin.text.toString())
        assertFalse(UserPrefs.isLoggedIn)
        // Logout must also clear idx, SvConst.token and isUnlock.
        assertEquals("", UserPrefs.idx)
        assertEquals("", SvConst.token)
        assertEquals(false, SvConst.isUnlock)
    }

    @Test
    fun bannedReplyLogsOutToTheLoginScreen() {
        // The test expects the server to answer idx 100002 with a "banned" dialog.
        UserPrefs.isLoggedIn = true
        UserPrefs.idx = "100002"
        SvCenterShow(host).setClickProfile(host, TextView(host), ShapeableImageView(host), null)
        Screens.settle({ host.supportFragmentManager.findFragmentByTag("banned") != null })
        // The session has already ended before the dialog's button is clicked.
        assertFalse(UserPrefs.isLoggedIn)
        val banned = host.supportFragmentManager.findFragmentByTag("banned") as LogoutConfirmDialog
        banned.requireView().findViewById<View>(R.id.cv_ok).performClick()
        // OK starts SvLoginActivity and finishes the host.
        assertEquals(SvLoginActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)
        assertTrue(host.isFinishing)
    }
}
