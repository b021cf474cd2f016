/*
 * Drives a web view inside the activity. It hides the activity's load progress bar when a page
 * finishes and turns certificate-related error codes into dialogs. It also claims every link tap,
 * opening store links outside the app and loading the rest back into the same view. Errors
 * reported by the web view are logged, and a dialog whose buttons only log the choice appears just
 * for codes that match one of the listed certificate cases. An SSL error has its handler
 * cancelled, either at once for unlisted kinds or when either dialog button is pressed.
 */
package app.lanmetro

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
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
import com.sollemex.view.SvWebViewActivity

class CertWebViewClient(private val activity: SvWebViewActivity) :
    WebViewClient() {
    /**
     * Runs when a page load ends; this is the only place in this class that hides the progress
     * bar.
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        activity.binding.mPbLoad.visibility = View.GONE
        super.onPageFinished(view, url)
    }

    @SuppressLint("WebViewClientOnReceivedSslError")
    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        // Built for every error, but only shown when the code maps to one of the messages below.
        val alertDialog = AlertDialog.Builder(activity).create()
        var message = ""
        // The error is force-unwrapped, so a null error throws here before any dialog is set up.
        SvConst.loge("TAG", "onReceivedError : " + error!!.errorCode)
        // The error code is compared against the SslError certificate constants; any code not
        // listed leaves the message empty.
        when (error.errorCode) {
            SslError.SSL_DATE_INVALID -> message = "The certificate date is invalid."
            SslError.SSL_EXPIRED -> message = "The certificate has expired."
            SslError.SSL_IDMISMATCH -> message = "The certificate hostname mismatch."
            SslError.SSL_INVALID -> message = "The certificate is invalid."
            SslError.SSL_NOTYETVALID -> message = "The certificate is not yet valid"
            SslError.SSL_UNTRUSTED -> message = "The certificate is untrusted."
            else -> {}
        }

        // An empty message means the code matched no listed case, so no dialog appears and the
        // error is only logged.
        if (!TextUtils.equals("", message)) {
            message = "$message Do you want to continue anyway?"
            alertDialog.setMessage(message)
            // Both buttons only log the choice; pressing one closes the dialog and leaves the page
            // as it is.
            alertDialog.setButton(
                AlertDialog.BUTTON_POSITIVE, "OK"
            ) { dialog: DialogInterface, which: Int ->
                SvConst.loge(
                    "CHECK",
                    "Button ok pressed"
                )
            }
            alertDialog.setButton(
                AlertDialog.BUTTON_NEGATIVE, "Cancel"
            ) { dialog: DialogInterface, which: Int ->
                SvConst.loge(
                    "CHECK",
                    "Button cancel pressed"
                )
            }

            if (!alertDialog.isShowing) {
                alertDialog.show()
            }
        }
    }

    @SuppressLint("WebViewClientOnReceivedSslError")
    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        // The SslErrorHandler is settled only by cancel in this method; proceed is never called,
        // so the failing resource is not loaded.
        SvConst.loge("TAG", "onReceivedSslError")

        val alertDialog = AlertDialog.Builder(activity).create()
        var message = ""
        // Four primary error kinds get a message; any other kind, such as SSL_DATE_INVALID or
        // SSL_INVALID, cancels at once with no dialog.
        when (error.primaryError) {
            SslError.SSL_NOTYETVALID -> {
                message = "The certificate is not yet valid."
            }
            SslError.SSL_EXPIRED -> {
                message = "The certificate has expired."
            }
            SslError.SSL_IDMISMATCH -> {
                message = "The certificate Hostname mismatch."
            }
            SslError.SSL_UNTRUSTED -> {
                message = "The certificate authority is not trusted."
            }
            else -> handler.cancel()
        }

        // Reached only for the four listed kinds, whose handler stays pending until a button is
        // pressed.
        if (!message.equals("")) {
            message += " The page cannot be loaded securely."

            alertDialog.setMessage(message)
            // Both buttons cancel the handler, so the labels differ but the outcome is the same.
            alertDialog.setButton(
                AlertDialog.BUTTON_POSITIVE, "OK"
            ) { dialog: DialogInterface, which: Int ->
                SvConst.loge(
                    "CHECK",
                    "Button ok pressed"
                )
                handler.cancel()
            }
            alertDialog.setButton(
                AlertDialog.BUTTON_NEGATIVE, "Cancel"
            ) { dialog: DialogInterface, which: Int ->
                SvConst.loge(
                    "CHECK",
                    "Button cancel pressed"
                )
                handler.cancel()
            }

            alertDialog.show()
        }

    }

    /**
     * Returns true on every path, so the web view never performs the navigation itself; the URL is
     * sent out as an intent or loaded by hand through loadUrl.
     */
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // With a null request or URL nothing is loaded, yet returning true still blocks the
        // navigation.
        if (request != null && request.url != null) {
            val url = request.url.toString()
            // Play Store links are handed to another app, everything else stays in the web view
            if (url.contains("play.google.com")) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(request.url.toString()))
                activity.startActivity(intent)
                return true
            } else {
                // If view is null, the navigation is swallowed and nothing is loaded.
                view?.loadUrl(request.url.toString())
                return true
            }
        }

        return true
    }
}
