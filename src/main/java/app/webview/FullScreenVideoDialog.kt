/*
 * Shows a web page, normally a short video, in a full-screen dialog fragment built around one
 * WebView. The opener passes the URL and must set mDismissFull before the dialog is dismissed,
 * because onDismiss and onResume call it without a check. VideoWebChromeClient and
 * VideoWebViewClient get this dialog so they can read its TAG, build alerts from dialogBuilder and
 * close it. onResume watches the shared SvConst.checkCoin flag: when it is 1, the flag is reset to
 * 0, the dialog closes and the listener gets this video's URL.
 */
package app.webview

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import app.binding.FullScreenVideoBinding
import com.sollemex.centersdk.R
import com.sollemex.data.SvConst

class FullScreenVideoDialog(val viewVideo: String) : DialogFragment() {
    /** Used only when the system re-creates the shown dialog; what its opener handed it is gone, so onCreate closes it. */
    constructor() : this("")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored instance has lost viewVideo and its in-memory listener, so it is closed at
        // once.
        if (savedInstanceState != null) dismiss()
    }

    /**
     * Inflated once, on first access, and the same view is shared by onCreateView and onDestroy.
     */
    val binding: FullScreenVideoBinding by lazy {
        val view = layoutInflater.inflate(R.layout.page_dialog_fullscreen, null, false)
        // The layout must contain a WebView with id frame_fullscreen, or first access throws with
        // the resource name.
        val frameFullscreen = ViewBindings.findChildViewById<WebView>(view, R.id.frame_fullscreen)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.frame_fullscreen))
        FullScreenVideoBinding(view as ConstraintLayout, frameFullscreen)
    }

    var dialogBuilder: AlertDialog.Builder? = null
    val TAG = "e"
    var alertDialog: AlertDialog? = null

    lateinit var mDismissFull: RefreshListener

    init {
        alertDialog = dialogBuilder?.create()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onDestroy() {
        dialogBuilder = null
        alertDialog?.cancel()
        // The WebView is stopped and destroyed before super.onDestroy, so binding must not be used
        // after this point.
        binding.frameFullscreen.stopLoading()
        binding.frameFullscreen.destroy()
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        mDismissFull.onClickFullScreen()
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        if (SvConst.checkCoin == 1) {
            SvConst.checkCoin = 0
            dialog!!.dismiss()
            mDismissFull.onRefresh(viewVideo)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog!!.window!!.setBackgroundDrawableResource(R.color.sv_black)
        // Built here because the activity is only available once attached; VideoWebViewClient
        // creates its alerts from this builder.
        dialogBuilder = AlertDialog.Builder(requireActivity())
        val activity = requireActivity()
        binding.apply {
            frameFullscreen.apply {
                webChromeClient = VideoWebChromeClient(this@FullScreenVideoDialog)
                webViewClient = VideoWebViewClient(this@FullScreenVideoDialog)
                settings.apply {
                    javaScriptEnabled = true
                    setRenderPriority(WebSettings.RenderPriority.HIGH)
                    setLayerType(View.LAYER_TYPE_HARDWARE, null)
                    cacheMode = WebSettings.LOAD_NO_CACHE
                }
                loadUrl(viewVideo)
            }
        }
        dialog!!.show()
    }

}
