/*
 * Validates the form, then posts the lowercased name, the MD5 of the password and a signature to
 * url_login, handing the reply to LoginResultCallback. The register fragment and the recovery page
 * both open in secondaryLayout, and hideSecondaryLayout, reached also through refreshLoginView and
 * backToLogin, clears whichever is there. One RequestSender is made in onCreate and used by every
 * request here.
 */
package com.sollemex.view.login

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.drawable.toBitmap
import app.binding.ForgotBinding
import app.binding.LoginBinding
import app.core.Md5Utils
import app.core.RequestSender
import app.core.UserPrefs
import app.login.BackPressHandler
import app.login.DeleteAccountCallback
import app.login.LoginHost
import app.login.LoginResultCallback
import app.login.RegisterFragment
import app.login.RememberedLoginFiller
import com.sollemex.centersdk.R
import com.sollemex.data.SvConst
import com.sollemex.data.SvParamUtil
import java.util.Locale

/**
 * The center's login screen. Register and password recovery open over the form in
 * secondaryLayout; a login stores the account (KEY_PREFS_LOGIN, KEY_PREFS_IDX) and, with the
 * remember box ticked, the name and password that fill the form next time.
 */
class SvLoginActivity : AppCompatActivity() {

    @JvmField
    val binding: Lazy<LoginBinding> = lazy { LoginBinding.inflate(layoutInflater) }

    /**
     * Bound to the main looper, so work posted on it runs on the UI thread.
     */
    @JvmField
    val handler = Handler(Looper.getMainLooper())

    private val tag = "SvLoginActivity"
    private var apiClient: RequestSender? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.value.root)
        apiClient = RequestSender(this)
        onBackPressedDispatcher.addCallback(this, BackPressHandler(this))
        binding.value.apply {
            // Zero means no resource was given, as Android never hands out zero as a resource id;
            // the app's own icon is used then.
            if (SvConst.imageFromApp != 0) {
                logoImage.setImageResource(SvConst.imageFromApp)
            } else {
                logoImage.setImageDrawable(applicationInfo.loadIcon(packageManager))
            }
            backButton.setOnClickListener { finish() }
            loginCard.setOnClickListener { login() }
            registerText.setOnClickListener { showRegister() }
            forgotText.setOnClickListener { showForgot() }
        }
        // Only a non-empty stored value makes RememberedLoginFiller fill the form.
        val remembered = UserPrefs.prefs.getPreferences(UserPrefs.context, "KEY_PREFS_REMEMBER_USER", "")
        if (remembered.toString() != "") {
            RememberedLoginFiller(this).applySavedCredentials()
        }
    }

    override fun onDestroy() {
        // LoginResultCallback and DeleteAccountCallback hold this activity, so the client is told
        // to cancel before the activity goes away.
        apiClient?.cancelRequest()
        super.onDestroy()
    }

    private fun login() {
        // Trimmed and lowercased, so "Alice " and "alice" send the same name, and the signature
        // below uses this same value.
        val user = binding.value.usernameInput.text.toString().trim().lowercase(Locale.getDefault())
        val password = binding.value.passwordInput.text.toString()
        // The name is checked first, so with both fields empty only the name message shows.
        if (user.isEmpty()) {
            Toast.makeText(this, getString(R.string.text_alert_user_wrong), Toast.LENGTH_SHORT).show()
            return
        }
        if (password.isEmpty()) {
            Toast.makeText(this, getString(R.string.text_alert_password_worng), Toast.LENGTH_SHORT).show()
            return
        }
        // With no link block or no url_login the tap does nothing at all, not even the progress
        // view.
        val url = SvConst.linkSdk?.url_login ?: return
        val passwordMd5 = Md5Utils.md5(password)
        val params = SvParamUtil.paramsUid
        params["acc_name"] = user
        params["password"] = passwordMd5
        // For user "alice" this hashes "Sollemex|alice|Login|" followed by the password's MD5, so
        // the plain password is never part of a sent value.
        params["sign"] = Md5Utils.md5("Sollemex|$user|Login|$passwordMd5")
        SvConst.loge(tag, "login : $user")
        binding.value.progressLayout.visibility = View.VISIBLE
        // The plain password and the box's state go to the callback, since it is the callback that
        // stores the remembered login.
        apiClient?.postRequest(
            url, params, LoginResultCallback(this, user, password, binding.value.rememberCheckBox.isChecked)
        )
    }

    private fun showRegister() {
        // The logo on screen, set in onCreate, is passed as a bitmap so the register page shows
        // the same image.
        val fragment = RegisterFragment(binding.value.logoImage.drawable.toBitmap())
        fragment.mClickListener = LoginHost(this)
        binding.value.secondaryLayout.visibility = View.VISIBLE
        // replace, so a second open swaps the fragment in frameFragment rather than stacking
        // another.
        supportFragmentManager.beginTransaction().replace(R.id.frameFragment, fragment).commit()
    }

    private fun showForgot() {
        // Inflated straight into secondaryLayout (attach is true), which is why
        // hideSecondaryLayout must remove the views by hand.
        val forgot = ForgotBinding.inflate(layoutInflater, binding.value.secondaryLayout, true)
        binding.value.secondaryLayout.visibility = View.VISIBLE
        forgot.backButton.setOnClickListener { hideSecondaryLayout() }
        forgot.sendCard.setOnClickListener {
            // Leaves only this click handler when the link is missing.
            val url = SvConst.linkSdk?.url_forget ?: return@setOnClickListener
            val params = SvParamUtil.paramsUid
            params["email"] = forgot.emailInput.text.toString().trim()
            binding.value.progressLayout.visibility = View.VISIBLE
            // The recovery reply goes to DeleteAccountCallback with this activity.
            apiClient?.postRequest(url, params, DeleteAccountCallback(this))
        }
    }

    /** Closes the register or recovery page and shows the login form again. */
    fun hideSecondaryLayout() {
        // commitNow removes the register fragment before the views are cleared, so nothing is left
        // attached to a hidden layout.
        supportFragmentManager.findFragmentById(R.id.frameFragment)?.let {
            supportFragmentManager.beginTransaction().remove(it).commitNow()
        }
        binding.value.secondaryLayout.removeAllViews()
        binding.value.secondaryLayout.visibility = View.GONE
    }

    /**
     * Same as hideSecondaryLayout; kept as a separate entry point for callers.
     */
    fun refreshLoginView() {
        hideSecondaryLayout()
    }

    /**
     * Also just hides the secondary layout.
     */
    fun backToLogin() {
        hideSecondaryLayout()
    }
}
