/*
 * Drives the main WebView of PppFragment: it hides the progress bar when a page finishes, turns
 * certificate errors into alert dialogs and intercepts short-video links. A link containing
 * Short_video?vid= either sends a logged-out user to SvLoginActivity or opens a
 * FullScreenVideoDialog with ShortVideoListener. When that dialog later asks for a refresh, the
 * listener reloads pageUrl and stores the video in fragment.url. Once the page is back,
 * onPageFinished here reopens that video with PageFinishedListener. Alerts are kept in the
 * fragment's dialog and dialogBuilder fields, which are replaced on each error.
 */
package app.webview

import android.content.DialogInterface
import android.content.Intent
import android.net.http.SslError
import android.text.TextUtils
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import app.core.UserPrefs
import com.sollemex.data.SvConst
import com.sollemex.view.login.SvLoginActivity

class MainWebViewClient(val fragment: PppFragment) : WebViewClient() {

    // Reopens the full screen video that was showing before the page was refreshed
    override fun onPageFinished(view: WebView?, url: String?) {
        fragment.bindingLazy.value.apply {
            progressBar.visibility = View.GONE
            // Nothing opens while fragment.url is null, and this method never clears it, so each
            // finished page reopens the stored video.
            fragment.url?.also {
                FullScreenVideoDialog(it).apply {
                    // With PageFinishedListener, dismissal resets the tabs and a coin refresh
                    // starts this same reload-and-reopen cycle again.
                    mDismissFull = PageFinishedListener(fragment)
                }.also { fullScreen ->
                    fullScreen.show(fragment.childFragmentManager, "")
                }
            }
        }
        super.onPageFinished(view, url)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        // A fresh builder and dialog for each error, so each error replaces the alert object held
        // by the fragment.
        fragment.dialogBuilder = AlertDialog.Builder(fragment.requireContext())
        fragment.dialog = fragment.dialogBuilder?.create()
        SvConst.loge("TAG", "onReceivedError : ${error!!.errorCode}")
        var msg = ""
        when(error.errorCode) {
            SslError.SSL_NOTYETVALID -> {
                msg = "The certificate is not yet valid"
            }
            SslError.SSL_EXPIRED -> {
                msg = "The certificate has expired."
            }
            SslError.SSL_IDMISMATCH -> {
                msg = "The certificate hostname mismatch."
            }
            SslError.SSL_UNTRUSTED -> {
                msg = "The certificate is untrusted."
            }
            SslError.SSL_DATE_INVALID -> {
                msg = "The certificate date is invalid."
            }
            SslError.SSL_INVALID -> {
                msg = "The certificate is invalid."
            }
        }
        // Codes with no case leave msg empty; then no dialog is shown and the error is only
        // logged.
        if (!TextUtils.equals("", msg)) {
            msg += " Do you want to continue anyway?"
            fragment.dialog?.setMessage(msg)
            fragment.dialog?.setButton(AlertDialog.BUTTON_POSITIVE, "OK") { dialog, which -> onOkClicked(dialog, which) }
            fragment.dialog?.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel") { dialog, which -> onCancelClicked(dialog, which) }
            if (fragment.dialog?.isShowing == false) fragment.dialog?.show()
        }
    }

    // Tells the user about the certificate problem; the page is not loaded
    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        SvConst.loge("TAG", "onReceivedSslError")
        fragment.dialogBuilder = AlertDialog.Builder(fragment.requireContext())
        fragment.dialog = fragment.dialogBuilder?.create()
        // Only these four primary errors get a message; any other goes to the else branch.
        val msg = when (error.primaryError) {
            SslError.SSL_NOTYETVALID -> "The certificate is not yet valid."
            SslError.SSL_EXPIRED -> "The certificate has expired."
            SslError.SSL_IDMISMATCH -> "The certificate Hostname mismatch."
            SslError.SSL_UNTRUSTED -> "The certificate authority is not trusted."
            else -> ""
        }
        if (msg != "") {
            fragment.dialog?.setMessage("$msg The page cannot be loaded securely.")
            // Both buttons call handler.cancel, so the page is refused whichever button is
            // pressed; the handler is answered only when one is pressed.
            fragment.dialog?.setButton(AlertDialog.BUTTON_POSITIVE, "OK") { dialog, which -> onSslOkClicked(handler, dialog, which) }
            fragment.dialog?.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel") { dialog, which -> cancelSslError(handler, dialog, which) }
            fragment.dialog?.show()
        } else {
            // With no message the load is refused silently.
            handler.cancel()
        }
    }

    // Short videos open full screen for logged-in users, others are sent to the login screen
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val requestUrl = request!!.url.toString()
        SvConst.loge(fragment.TAG, "request : ${request.url}")
        // The if/else below belongs to the login check, so both branches run only for short-video
        // URLs.
        if (requestUrl.contains("Short_video?vid="))
            if (!UserPrefs.isLoggedIn) {
                fragment.bindingLazy.value.webView.stopLoading()
                val intent = Intent(fragment.requireContext(), SvLoginActivity::class.java)
                // Marks the login launch with key clickPPP and value TAB_PPP.
                intent.putExtra("clickPPP", "TAB_PPP")
                fragment.requireActivity().startActivity(intent)
            } else {
                FullScreenVideoDialog(requestUrl).apply {
                    mDismissFull = ShortVideoListener(fragment)
                }.also {
                    it.show(fragment.childFragmentManager, "")
                    fragment.bindingLazy.value.webView.stopLoading()
                }
            }
        // Returns true for every short-video URL, logged in or not, so the WebView does not
        // navigate there. Other URLs use the default, which returns false, so a normal link loads
        // in place.
        return requestUrl.contains("Short_video?vid=") || super.shouldOverrideUrlLoading(view, request)
    }

    /**
     * Button callbacks: the error-alert ones only log, and the SSL ones also cancel the request
     * through handler.cancel.
     */
    companion object {
        private fun onOkClicked(dialogInterface: DialogInterface, i: Int) {
            SvConst.loge("CHECK", "Button ok pressed")
        }

        private fun onCancelClicked(dialogInterface: DialogInterface, i: Int) {
            SvConst.loge("CHECK", "Button cancel pressed")
        }

        private fun onSslOkClicked(handler: SslErrorHandler, dialogInterface: DialogInterface, i: Int) {
            SvConst.loge("CHECK", "Button ok pressed")
            handler.cancel()
        }

        private fun cancelSslError(handler: SslErrorHandler, dialogInterface: DialogInterface, i: Int) {
            SvConst.loge("CHECK", "Button cancel pressed")
            handler.cancel()
        }
    }
}
