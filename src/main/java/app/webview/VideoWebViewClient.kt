/*
 * Watches the WebView inside FullScreenVideoDialog. Certificate problems become alerts built from
 * the dialog's dialogBuilder and stored in its alertDialog field. If the builder is still null, no
 * alert is created and the error is only logged. Navigation to any URL that lacks Short_video?vid=
 * closes the dialog, while the WebView keeps its default handling of the request.
 */
package app.webview

import android.content.DialogInterface
import android.net.http.SslError
import android.text.TextUtils
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import com.sollemex.data.SvConst

class VideoWebViewClient(val fragment: FullScreenVideoDialog) : WebViewClient() {

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        // A new alert for each error replaces the previous one on the dialog.
        fragment.alertDialog = fragment.dialogBuilder?.create()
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
        // Unmatched codes leave msg empty, and nothing is shown.
        if (!TextUtils.equals("", msg)) {
            msg += " Do you want to continue anyway?"
            fragment.alertDialog?.setMessage(msg)
            fragment.alertDialog?.setButton(AlertDialog.BUTTON_POSITIVE, "OK") { dialog, which -> onOkClicked(dialog, which) }
            fragment.alertDialog?.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel") { dialog, which -> onCancelClicked(dialog, which) }
            // For a null alert, isShowing == false is false, so a missing builder means nothing is
            // shown.
            if (fragment.alertDialog?.isShowing == false) fragment.alertDialog?.show()
        }
    }

    // Refuses pages with a certificate problem and tells the user why
    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        SvConst.loge("TAG", "onReceivedSslError")
        // Cancelled before any alert is built, so the page is refused whatever the user presses;
        // the buttons below only log.
        handler.cancel()
        fragment.alertDialog = fragment.dialogBuilder?.create()
        // Only four primary errors get a message; the others are cancelled with no alert.
        val msg = when (error.primaryError) {
            SslError.SSL_NOTYETVALID -> "The certificate is not yet valid."
            SslError.SSL_EXPIRED -> "The certificate has expired."
            SslError.SSL_IDMISMATCH -> "The certificate Hostname mismatch."
            SslError.SSL_UNTRUSTED -> "The certificate authority is not trusted."
            else -> ""
        }
        if (msg != "") {
            fragment.alertDialog?.setMessage("$msg The page cannot be loaded.")
            fragment.alertDialog?.setButton(AlertDialog.BUTTON_POSITIVE, "OK") { dialog, which -> onOkClicked(dialog, which) }
            fragment.alertDialog?.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel") { dialog, which -> onCancelClicked(dialog, which) }
            fragment.alertDialog?.show()
        }
    }

    // Any navigation away from a short video closes the full screen dialog
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val requestUrl = request!!.url.toString()
        SvConst.loge(fragment.TAG, "request : ${request.url}")
        // For example, a link to a home page dismisses the dialog and fires its onDismiss
        // listener, while a link to another short video stays in this dialog.
        if (!requestUrl.contains("Short_video?vid=")) fragment.dismiss()
        // The default returns false, so the WebView still loads the URL even after the dialog is
        // dismissed.
        return super.shouldOverrideUrlLoading(view, request)
    }

    /**
     * Button callbacks that only log; they do not act on the alert or the request.
     */
    companion object {
        private fun onOkClicked(dialogInterface: DialogInterface, i: Int) {
            SvConst.loge("CHECK", "Button ok pressed")
        }

        private fun onCancelClicked(dialogInterface: DialogInterface, i: Int) {
            SvConst.loge("CHECK", "Button cancel pressed")
        }
    }
}
