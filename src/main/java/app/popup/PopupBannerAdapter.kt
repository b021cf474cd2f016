/*
 * Shows one page per banner entry, each inflated from item_popup_banner, with the banner's image
 * URL loaded into its WebView. A touch release on a page counts as a click. It resolves the
 * holder's current position, stores a follow-up listener for that banner, then passes the banner's
 * target URL and type to the dialog's listener.
 */
package app.popup

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.WebBinding2
import app.core.RequestSender
import com.sollemex.centersdk.R
import com.sollemex.data.SvCenterShow
import com.sollemex.models.SvCheckVersionModels
import dialog2.ListenerBridge

/**
 * The pages of the start-up popup, each a web view showing the banner's picture. A tap registers a
 * MenuClickListener for that banner with SvCenterShow and tells the dialog's listener which banner it was; the host
 * app shows its ad, then SvCenterShow.setRunAfterAd runs the registered listener.
 */
class PopupBannerAdapter(
    val popupBanners: ArrayList<SvCheckVersionModels.DataRow.PopupBanner>,
    val activity: FragmentActivity,
    val clickListener: ListenerBridge
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var popupHelper: RequestSender? = RequestSender(activity)

    override fun getItemCount(): Int = popupBanners.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_popup_banner, parent, false)
        // A layout without the webView id fails here, with the resource name in the message,
        // instead of failing later at bind time.
        val webView = ViewBindings.findChildViewById<WebView>(view, R.id.webView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.webView))
        // The cast requires the item layout's root to be a ConstraintLayout, and any other root
        // throws ClassCastException.
        return BannerViewHolder(WebBinding2(view as ConstraintLayout, webView))
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BannerViewHolder
        // A plain WebViewClient keeps page loads inside this web view instead of handing them to
        // another app.
        holder.binding.webView.webViewClient = WebViewClient()
        holder.binding.webView.loadUrl(popupBanners[position].img_popup.toString())
        holder.binding.webView.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // The position is read from the holder at tap time, not taken from the bound
                // position, so it stays right if the list has shifted since binding.
                onBannerClick(holder, holder.bindingAdapterPosition)
                view.performClick()
            }
            // Returning false leaves the event unconsumed, so the web view still handles its own
            // touches, scrolling included.
            false
        }
    }

    fun onBannerClick(holder: BannerViewHolder, position: Int) {
        SvCenterShow.setListenerAfter(MenuClickListener(position, SvCenterShow(activity), holder, this))
        clickListener.notifyClick(popupBanners[position].url_popup, popupBanners[position].type_popup)
    }
}
