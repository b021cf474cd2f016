/*
 * Serves as the WebViewClient for PolicyDialogFragment. It hides the fragment's progress bar when
 * a page finishes and shows an AlertDialog that describes certificate problems. onReceivedError
 * turns matching error codes into a message and shows a dialog whose two buttons only log.
 * onReceivedSslError turns the primary SSL error into a message, and both of its buttons cancel
 * the load. Every path reads dialogFragment's context or binding, so that fragment must be
 * attached and its binding built while the WebView is in use.
 */
package app.login

import android.content.DialogInterface
import android.net.http.SslError
import android.text.TextUtils
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AlertDialog

import com.sollemex.data.SvConst

internal class SslWebViewClient(private val dialogFragment: PolicyDialogFragment) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        // Hides the loading bar through the dialog fragment's binding each time a page finishes.
        dialogFragment.binding.mPbLoad.setVisibility(View.GONE)
        super.onPageFinished(view, url)
    }

    override fun onReceivedError(
        webView: WebView?,
        webResourceRequest: WebResourceRequest?,
        webResourceError: WebResourceError?
    ) {
        super.onReceivedError(webView, webResourceRequest, webResourceError)

        // The dialog is created from an empty builder; its message and buttons are set only if a
        // code matches.
        val builder: AlertDialog.Builder = AlertDialog.Builder(dialogFragment.requireContext())
        val dialog: AlertDialog = builder.create()

        var message = ""
        // webResourceError!! throws if the WebView passes a null error.
        SvConst.loge("TAG", "onReceivedError : " + webResourceError!!.errorCode)

        // The error code is matched against the SSL error constants
        when (webResourceError.errorCode) {
            SslError.SSL_NOTYETVALID -> message = "The certificate is not yet valid"
            SslError.SSL_EXPIRED -> message = "The certificate has expired."
            SslError.SSL_IDMISMATCH -> message = "The certificate hostname mismatch."
            SslError.SSL_UNTRUSTED -> message = "The certificate is untrusted."
            SslError.SSL_DATE_INVALID -> message =
                "The certificate date is invalid."

            SslError.SSL_INVALID -> message = "The certificate is invalid."
        }

        // Codes that match none of the branches leave message empty, so no dialog is shown for
        // them.
        if (!TextUtils.equals("", message)) {
            message += " Do you want to continue anyway?"

            dialog.setMessage(message)
            // Both buttons only log; the WebView load is not changed by either choice.
            dialog.setButton(
                AlertDialog.BUTTON_POSITIVE,
                "OK",
                DialogInterface.OnClickListener { dialog, which ->
                    SvConst.loge("CHECK", "Button ok pressed")
                })
            dialog.setButton(
                AlertDialog.BUTTON_NEGATIVE,
                "Cancel",
                DialogInterface.OnClickListener { dialog, which ->
                    SvConst.loge("CHECK", "Button cancel pressed")
                })

            if (!dialog.isShowing()) {
                dialog.show()
            }
        }
    }

    override fun onReceivedSslError(webView: WebView, handler: SslErrorHandler, error: SslError) {
        SvConst.loge("TAG", "onReceivedSslError")
        val builder: AlertDialog.Builder = AlertDialog.Builder(dialogFragment.requireContext())
        val dialog: AlertDialog = builder.create()
        var message = ""

        // The else branch gives every other primary error a message, so message is never empty and
        // this dialog is always shown.
        when (error.primaryError) {
            SslError.SSL_EXPIRED -> message = "The certificate has expired."
            SslError.SSL_IDMISMATCH -> message = "The certificate Hostname mismatch."
            SslError.SSL_UNTRUSTED -> message = "The certificate authority is not trusted."
            SslError.SSL_NOTYETVALID -> message = "The certificate is not yet valid."
            SslError.SSL_DATE_INVALID -> message = "The certificate date is invalid."
            else -> message = "The certificate is invalid."
        }

        if (message != "") {
            message += " The page cannot be loaded securely."

            dialog.setMessage(message)
            dialog.setButton(
                AlertDialog.BUTTON_POSITIVE,
                "OK",
                DialogInterface.OnClickListener { dialog, which ->
                    SvConst.loge("CHECK", "Button ok pressed")
                    // Both buttons call handler.cancel() and neither calls proceed, so a page with
                    // a certificate error is never loaded.
                    handler.cancel()
                })
            dialog.setButton(
                AlertDialog.BUTTON_NEGATIVE,
                "Cancel",
                DialogInterface.OnClickListener { dialog, which ->
                    SvConst.loge("CHECK", "Button cancel pressed")
                    handler.cancel()
                })
            // Each SSL error call builds and shows its own new dialog.
            dialog.show()
        }
    }
}
