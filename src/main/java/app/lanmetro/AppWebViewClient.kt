/*
 * Handles page events for the activity's web view. It hides the progress bar when a page finishes
 * and logs each requested URL while letting the web view load it. For load errors and certificate
 * errors whose codes map to a message, it shows a non-cancelable alert. The two alert paths build
 * their text from different code sets, and each shows a dialog only when a message was found.
 */
package app.lanmetro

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
import com.sollemex.view.SvWebViewLGActivity

internal class AppWebViewClient(private val activity: SvWebViewLGActivity) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        activity.binding.mPbLoad.visibility = View.GONE
        super.onPageFinished(view, url)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        val builder = AlertDialog.Builder(activity)
        val dialog = builder.create()
        // error must not be null here; the !! throws otherwise.
        SvConst.loge("tags", "onReceivedError : " + error!!.errorCode)
        dialog.setCancelable(false)
        var message = ""
        // errorCode is compared with the SslError constants; any other code leaves message empty,
        // and no dialog appears.
        when (error.errorCode) {
            SslError.SSL_DATE_INVALID -> message = "The certificate date is invalid."
            SslError.SSL_NOTYETVALID -> message = "The certificate is not yet valid"
            SslError.SSL_EXPIRED -> message = "The certificate has expired."
            SslError.SSL_IDMISMATCH -> message = "The certificate hostname mismatch."
            SslError.SSL_UNTRUSTED -> message = "The certificate is untrusted."
            SslError.SSL_INVALID -> message = "The certificate is invalid."
        }
        if (!TextUtils.equals("", message)) {
            message += " Do you want to continue anyway?"
            dialog.setMessage(message)
            // Both buttons only log, and either one closes the dialog.
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK"
            ) { _, _ -> SvConst.loge("CHECK", "Button ok pressed") }
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel"
            ) { _, _ -> SvConst.loge("CHECK", "Button cancel pressed") }
            if (!dialog.isShowing) {
                dialog.show()
            }
        }
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        SvConst.loge("tags", "onReceivedSslError")
        // The default WebViewClient handling cancels the load, so this dialog only informs the
        // user.
        super.onReceivedSslError(view, handler, error)
        val builder = AlertDialog.Builder(activity)
        val dialog = builder.create()
        dialog.setCancelable(false)
        // SSL_DATE_INVALID and SSL_INVALID fall to the empty message and show no dialog.
        val message: String = when (error.primaryError) {
            SslError.SSL_NOTYETVALID -> "The certificate is not yet valid."
            SslError.SSL_EXPIRED -> "The certificate has expired."
            SslError.SSL_IDMISMATCH -> "The certificate Hostname mismatch."
            SslError.SSL_UNTRUSTED -> "The certificate authority is not trusted."
            else -> ""
        }
        if (message != "") {
            // Tell the user why the page could not be loaded
            dialog.setMessage(message)
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK"
            ) { _, _ ->
                SvConst.loge("CHECK", "Button ok pressed")
            }
            dialog.show()
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        SvConst.loge(activity.tags, "url : " + request!!.url)
        // request must not be null; returning false lets the web view load every URL itself.
        return false
    }

}
