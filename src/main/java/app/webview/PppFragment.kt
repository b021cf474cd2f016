package app.webview

import adapter2.BannerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.binding.FragmentPppBinding
import app.center.MainTabController
import com.sollemex.view.SvWebChromeClient

/**
 * The PPP tab: the short-video page of url_ppp in a WebView. MainWebViewClient opens a tapped video
 * full screen (logged in) or the login screen; back walks the page's history, then leaves.
 */
class PppFragment : Fragment() {

    val TAG = "PppFragment"
    val bindingLazy: Lazy<FragmentPppBinding> = lazy { FragmentPppBinding.inflate(layoutInflater, null) }

    /** The video to open again once the page has reloaded, set by the full-screen listeners. */
    var url: String? = null
    var dialogBuilder: AlertDialog.Builder? = null
    var dialog: AlertDialog? = null

    /** Brings the center's tabs back when a full-screen video closes. */
    lateinit var mClickFullScreen: MainTabController
    private var backCallback: WebBackCallback? = null

    val pageUrl: String
        get() = BannerAdapter.buildPppUrl()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        bindingLazy.value.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindingLazy.value.webView.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = MainWebViewClient(this@PppFragment)
            webChromeClient = SvWebChromeClient("PPP", requireActivity())
            loadUrl(pageUrl)
        }
    }

    override fun onResume() {
        super.onResume()
        backCallback = WebBackCallback(this)
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback!!)
    }

    override fun onPause() {
        backCallback?.remove()
        super.onPause()
    }
}
