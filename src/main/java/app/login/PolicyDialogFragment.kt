/*
 * Shows a full-screen dialog that loads the privacy-policy URL in a WebView and lets the user
 * accept, close or cancel. The binding is built lazily on first use in onCreateView, and
 * onViewCreated then sizes the window, picks which controls show by mode, wires the clicks and
 * starts the page load. mode and mClickClose must be set before the view is created, because the
 * listeners read them. Accepting stores a first-open flag in UserPrefs, notifies the listener and
 * dismisses, and mode 2 then also opens the center for packageName.
 */
package app.login

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.webkit.WebView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import app.binding.PolicyDialogBinding
import app.core.UserPrefs
import com.sollemex.centersdk.R
import com.sollemex.data.SvCenterShow
import com.sollemex.data.SvConst

/**
 * packageName is only read after acceptance in mode 2, where it is handed to SvCenterShow.
 */
internal class PolicyDialogFragment(private val packageName: String) : DialogFragment() {
    /** Used only when the system re-creates the shown dialog; what its opener handed it is gone, so onCreate closes it. */
    constructor() : this("")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    /**
     * Must be assigned before any click or Back press reaches it, since reading an unassigned
     * lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var mClickClose: ConsentDialogListener
    /**
     * 2 shows only the allow card and routes Back to onNotAccept, 1 shows the accept row with the
     * plain accept action, and any other value leaves cvAllow with no click listener.
     */
    var mode: Int = 0
    val binding: PolicyDialogBinding by lazy {
        val view = layoutInflater.inflate(R.layout.page_webview_policy, null, false)
        // Holds the id being looked up, so when a lookup returns null and return@run leaves the
        // block, the error names that id; with cv_register absent, the message shows
        // R.id.cv_register's resource name.
        var missingId = R.id.checkbox_accept_policy
        // Every required child is looked up in turn; the first one missing is reported below
        run {
            val checkbox = ViewBindings.findChildViewById<CheckBox>(view, missingId) ?: return@run
            missingId = R.id.cv_allow
            val cvAllow = ViewBindings.findChildViewById<CardView>(view, missingId) ?: return@run
            missingId = R.id.cv_register
            val cvRegister = ViewBindings.findChildViewById<CardView>(view, missingId) ?: return@run
            missingId = R.id.edit_accept
            val editAccept = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.edit_allow
            // edit_allow, linearLayout5 and textView must exist but are not kept in the binding.
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.imgBack
            val imgBack = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.linearLayout5
            ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = R.id.ln_accept_policy
            val lnAcceptPolicy = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = R.id.mPbLoad
            val mPbLoad = ViewBindings.findChildViewById<ProgressBar>(view, missingId) ?: return@run
            missingId = R.id.textView
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.webview
            val webview = ViewBindings.findChildViewById<WebView>(view, missingId) ?: return@run
            // return@lazy leaves with the binding, so the throw below is reached only when some
            // lookup failed.
            return@lazy PolicyDialogBinding(
                view as ConstraintLayout,
                checkbox,
                cvAllow,
                cvRegister,
                editAccept,
                imgBack,
                lnAcceptPolicy,
                mPbLoad,
                webview
            )
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The window fills the screen and gets a transparent background.
        dialog!!.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog!!.window!!.setBackgroundDrawableResource(R.color.sv_transparent)

        // Re-enabled on each view creation; both accept handlers clear it so a second tap cannot
        // repeat the accept.
        binding.cvAllow.isClickable = true

        when (mode) {
            2 -> {
                // Back is consumed on both down and up so the dialog never closes through it, and
                // only the up event calls onNotAccept, giving one call per press.
                dialog!!.setOnKeyListener { _, i, event ->
                    if(i == KeyEvent.KEYCODE_BACK){
                        if (event.action == KeyEvent.ACTION_UP) {
                            mClickClose.onNotAccept()
                        }
                        return@setOnKeyListener true
                    }
                    return@setOnKeyListener false
                }
                // With the checkbox, register card and back image hidden, the allow card is the
                // only way out besides Back.
                binding.lnAcceptPolicy.visibility = View.VISIBLE
                binding.checkbox.visibility = View.GONE
                binding.cvRegister.visibility = View.GONE
                binding.imgBack.visibility = View.GONE
                binding.cvAllow.visibility = View.VISIBLE
                binding.cvAllow.setOnClickListener {
                    onAcceptAndOpenCenter()
                }
            }
            1 -> {
                binding.lnAcceptPolicy.visibility = View.VISIBLE
                binding.cvAllow.setOnClickListener {
                    onAcceptClicked()
                }
            }
        }
        binding.apply {
            webview.settings.javaScriptEnabled = true

            webview.webChromeClient = WebChromeClient()
            webview.webViewClient = WebViewClient()
            // When linkSdk or url_privacy is null nothing is loaded and the WebView stays empty.
            SvConst.linkSdk?.url_privacy?.let { url ->
                webview.loadUrl(url)
            }
            webview.webViewClient = SslWebViewClient(this@PolicyDialogFragment)
            imgBack.setOnClickListener {
                onCancelClicked()
            }
            editAccept.setOnClickListener {
                onCloseClicked()
            }

            // editAccept starts disabled and grey and only the checkbox listener enables it; in
            // mode 2 the checkbox is gone, so it stays disabled there.
            editAccept.isEnabled = false
            editAccept.setBackgroundColor(requireContext().getColor(R.color.sv_grey_text))

            checkbox.setOnCheckedChangeListener { _, checked ->
                if (!checked) {
                    editAccept.isEnabled = false
                    editAccept.setBackgroundColor(requireContext().getColor(R.color.sv_grey_text))
                } else {
                    editAccept.isEnabled = true
                    editAccept.setBackgroundResource(R.drawable.btn_login)
                }
            }

        }
        dialog!!.show()

    }

    /**
     * Notifies the listener without storing the first-open flag.
     */
    private fun onCloseClicked() {
        mClickClose.onClickClose()
        dialog!!.dismiss()
    }

    /**
     * Closes without notifying the listener or storing anything.
     */
    private fun onCancelClicked() {
        dialog!!.dismiss()
    }

    private fun onAcceptClicked() {
        // Cleared before the write so a fast second tap does nothing.
        binding.cvAllow.isClickable = false
        UserPrefs.prefs.setPreferences(
            context = UserPrefs.context,
            "KEY_PREFS_CHECK_OPEN_FIRST",
            true
        )
        mClickClose.onClickClose()
        dialog!!.dismiss()
    }

    private fun onAcceptAndOpenCenter() {
        binding.cvAllow.isClickable = false
        UserPrefs.prefs.setPreferences(
            context = UserPrefs.context,
            "KEY_PREFS_CHECK_OPEN_FIRST",
            true
        )
        mClickClose.onClickClose()
        dialog!!.dismiss()
        // Runs only on this path, after the listener has been told and the dialog dismissed.
        SvCenterShow(requireActivity()).getMainCenter(packageName)
    }
}
