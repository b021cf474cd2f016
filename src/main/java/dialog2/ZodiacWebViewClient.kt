/*
 * Drives the zodiac WebView inside ZodiacFragment: it keeps every navigation in the same view,
 * toggles the fragment's progress bar and loading flag, and turns load and certificate errors into
 * alert dialogs. The dialogs' buttons only log; continuing or stopping the load is not tied to
 * them.
 */
package dialog2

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

class ZodiacWebViewClient(val fragment : ZodiacFragment) : WebViewClient(){
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        val builder: AlertDialog.Builder = AlertDialog.Builder(fragment.requireContext())
        val dialog = builder.create()
        SvConst.loge("TAG", "onReceivedError : " + error?.errorCode)
        var message = ""

        // Codes are compared against SslError constants; a null error, or a code that matches none
        // of them, leaves message empty and no dialog is shown.
        if (error != null) {
            when (error.errorCode) {
                SslError.SSL_DATE_INVALID -> {
                    message = "The certificate date is invalid."
                }
                SslError.SSL_EXPIRED -> {
                    message = "The certificate has expired."
                }
                SslError.SSL_IDMISMATCH -> {
                    message = "The certificate hostname mismatch."
                }
                SslError.SSL_INVALID -> {
                    message = "The certificate is invalid."
                }
                SslError.SSL_NOTYETVALID -> {
                    message = "The certificate is not yet valid"
                }
                SslError.SSL_UNTRUSTED -> {
                    message = "The certificate is untrusted."
                }
            }
        }
        if (!TextUtils.equals("", message)) {
            dialog.setMessage("$message Do you want to continue anyway?")
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK"
            ) { _, _ -> logOkClick() }
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel"
            ) { _, _ -> logCancelClick() }
            if (!dialog.isShowing) {
                dialog.show()
            }
        }
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        SvConst.loge("TAG", "onReceivedSslError")
        // The load is cancelled before the dialog is built, so the page is not shown after a
        // certificate error and the OK button cannot resume it.
        handler.cancel()
        val builder: AlertDialog.Builder = AlertDialog.Builder(fragment.requireContext())
        val dialog = builder.create()
        var message = ""
        // Only these four primary errors produce a dialog; SSL_DATE_INVALID, SSL_INVALID or any
        // other value leaves message empty.
        when (error.primaryError) {
            SslError.SSL_UNTRUSTED -> {
                message = "The certificate authority is not trusted."
            }
            SslError.SSL_EXPIRED -> {
                message = "The certificate has expired."
            }
            SslError.SSL_IDMISMATCH -> {
                message = "The certificate Hostname mismatch."
            }
            SslError.SSL_NOTYETVALID -> {
                message = "The certificate is not yet valid."
            }
        }
        if (message != "") {
            dialog.setMessage(message)
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK"
            ) { _, _ -> logOkClick() }
            dialog.show()
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // Every requested URL is loaded in this same WebView, and returning true tells the WebView
        // that the host has handled the navigation.
        view.loadUrl(url)
        return  true
    }
    private fun logOkClick() {
        SvConst.loge("CHECK", "Button ok pressed")
    }

    private fun logCancelClick() {
        SvConst.loge("CHECK", "Button cancel pressed")
    }

    override fun onLoadResource(view: WebView, url: String) {
        // Called for each resource; once onPageFinished clears loading, later resources no longer
        // show the bar.
        if (fragment.loading) {
            fragment.binding.value.progressBar.visibility = View.VISIBLE
        }
    }

    override fun onPageFinished(view: WebView, url: String) {
        try {
            // Runs after each page finishes, including pages reached by links; any exception
            // thrown while touching the binding is caught and printed.
            fragment.binding.value.progressBar.visibility = View.GONE
            fragment.loading = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
