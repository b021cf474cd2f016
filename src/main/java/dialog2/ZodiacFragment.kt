/*
 * Shows a page that loads a remote zodiac URL into a WebView, with a back button, an app promotion
 * card and an optional small banner. The binding is built lazily on its first read in
 * onCreateView; onViewCreated then configures the WebView with a ZodiacWebViewClient that reads
 * and writes this fragment's loading flag and progress bar. Back taps dismiss the dialog reached
 * through mClickListener, which must be assigned before that tap. SvConst.clickAble is set back to
 * true both on back and when the view is destroyed.
 */
package dialog2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.binding.ZodiacSubBinding
import app.center.ShopBinding
import com.sollemex.centersdk.R
import com.sollemex.data.SvConst
import com.sollemex.data.SvGetViews

class ZodiacFragment  : Fragment() {

    /**
     * Lazy, so inflation happens on the first .value read; the same binding and root are returned
     * on every later read, including after onDestroyView.
     */
    val binding = lazy { inflateBinding() }
    /**
     * True until ZodiacWebViewClient.onPageFinished clears it; while it is true, each loaded
     * resource shows the progress bar.
     */
    var loading = true
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, which the
     * back-button handler catches and prints.
     */
    lateinit var mClickListener: ShopBinding

    // Binds the required child views; the id of the first missing one is reported
    private fun inflateBinding(): ZodiacSubBinding {
        val view = layoutInflater.inflate(R.layout.page_zodiac_sub, null, false)
        var id = R.id.ViewBannerSmall
        val viewBannerSmall = ViewBindings.findChildViewById<LinearLayout>(view, id)
        if (viewBannerSmall != null) {
            id = R.id.cv_app
            val cvApp = ViewBindings.findChildViewById<CardView>(view, id)
            if (cvApp != null) {
                id = R.id.imageView2
                // imageView2, mL1, textView and tvClick are only checked for presence; they are
                // not passed to ZodiacSubBinding.
                if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                    id = R.id.imgBack
                    val imgBack = ViewBindings.findChildViewById<ImageView>(view, id)
                    if (imgBack != null) {
                        id = R.id.mL1
                        if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                            id = R.id.mProgressBar
                            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, id)
                            if (progressBar != null) {
                                id = R.id.textView
                                if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                    id = R.id.tvClick
                                    if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                        id = R.id.tv_des_app
                                        val tvDesApp = ViewBindings.findChildViewById<TextView>(view, id)
                                        if (tvDesApp != null) {
                                            id = R.id.tv_name_app
                                            val tvNameApp = ViewBindings.findChildViewById<TextView>(view, id)
                                            if (tvNameApp != null) {
                                                id = R.id.zodiacWeb
                                                val zodiacWeb = ViewBindings.findChildViewById<WebView>(view, id)
                                                if (zodiacWeb != null) {
                                                    return ZodiacSubBinding(view as ConstraintLayout, viewBannerSmall,
                                                            cvApp, imgBack, progressBar, tvDesApp, tvNameApp, zodiacWeb)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the first id whose lookup failed; for example, a missing WebView reports the
        // resource name of R.id.zodiacWeb.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.value.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        SvConst.clickAble = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val data = SvConst.linkSub
        // The WebView is configured and loaded only when linkSub and its url_zo are both non-null;
        // otherwise nothing loads and loading stays true.
        data?.url_zo?.let {
            // The client is set before loadUrl so that its error, progress and navigation
            // callbacks apply to the first page.
            binding.value.zodiacWeb.webViewClient = ZodiacWebViewClient(this)
            binding.value.zodiacWeb.settings.javaScriptEnabled = true
            binding.value.zodiacWeb.isScrollbarFadingEnabled = false
            binding.value.zodiacWeb.settings.builtInZoomControls = true
            binding.value.zodiacWeb.settings.displayZoomControls = false
            binding.value.zodiacWeb.settings.allowFileAccess = true
            binding.value.zodiacWeb.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            binding.value.zodiacWeb.loadUrl(it)
        }

        binding.value.tvNameApp.isSelected = true
        binding.value.tvDesApp.isSelected = true

        binding.value.cvApp.setOnClickListener {
            SvConst.openAnotherApp(requireActivity(), getString(R.string.zodiac_package))
        }

        binding.value.imgBack.setOnClickListener {
            // Any exception here, including an unset mClickListener or a null dialog hitting the
            // !! check, is printed and the dialog stays open.
            try {
                val listener = mClickListener
                SvConst.clickAble = true
                listener.dialog.dialog!!.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // isSdkAd is compared with true, so null counts as false and no banner is requested.
        if (SvConst.isSdkAd == true){
            SvGetViews.getBannerSmall(binding.value.viewBannerSmall)
        }
        // Hides the promotion card when isInstallSDK is true; null leaves it shown.
        if(SvConst.isInstallSDK == true){
            binding.value.cvApp.visibility = View.GONE
        }
    }
}
