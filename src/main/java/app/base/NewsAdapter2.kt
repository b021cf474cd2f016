/*
 * Lists news pins as cards, each showing a title and a Glide-loaded image, and answers taps by
 * showing an interstitial ad. A tap goes through onPinClick, which chooses a close handler by the
 * pin's newsType and registers it with SvGetViews. It then requests the ad and sets the shared
 * SvConst.clickAble flag to false, so later taps do nothing while the flag stays false.
 * onCreateViewHolder binds the card's views by ID and throws if one is missing.
 */
package app.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.CardItemBinding
import com.bumptech.glide.Glide
import com.sollemex.centersdk.R
import com.sollemex.data.SvConst
import com.sollemex.data.SvGetViews
import com.sollemex.view.center.models.SvCenterModels

class NewsAdapter2(
    pinList: ArrayList<SvCenterModels.CenterData.PageData.NewsData.Pin>,
    @JvmField val context: FragmentActivity
) : RecyclerView.Adapter<PinViewHolder>() {
    /**
     * Holds the same list object passed in, not a copy; onPinClick reads pins through the adapter
     * it receives.
     */
    @JvmField val pins: ArrayList<SvCenterModels.CenterData.PageData.NewsData.Pin>

    override fun getItemCount(): Int {
        return pins.size
    }

    override fun onBindViewHolder(holder: PinViewHolder, position: Int) {
        // The view named subtitle (R.id.tvTitle) shows the pin title, while the one named title
        // (R.id.moreButton) takes taps.
        holder.binding.subtitle.text = pins[position].newsappTitle

        Glide.with(holder.binding.image)
            .load(pins[position].newsappImgNews)
            .into(holder.binding.image)

        // The listener captures the position at bind time, so it matches the pin only while the
        // list is not changed without a rebind.
        holder.binding.title.setOnClickListener {
            onPinClick(
                this, position, it
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PinViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_news_pin, parent, false)
        // viewId follows each lookup so the message names the first missing view; R.id.Button and
        // R.id.img_pin_news are checked but not stored in the binding.
        var viewId = R.id.Button
        if (ViewBindings.findChildViewById<CardView>(view, viewId) != null) {
            viewId = R.id.imgPin
            val image = ViewBindings.findChildViewById<ImageView>(view, viewId)
            if (image != null) {
                viewId = R.id.img_pin_news
                if (ViewBindings.findChildViewById<ImageView>(view, viewId) != null) {
                    viewId = R.id.moreButton
                    val title = ViewBindings.findChildViewById<TextView>(view, viewId)
                    if (title != null) {
                        viewId = R.id.tvTitle
                        val subtitle = ViewBindings.findChildViewById<TextView>(view, viewId)
                        if (subtitle != null) {
                            // The layout root must be a CardView, or this cast throws
                            // ClassCastException.
                            val binding = CardItemBinding(view as CardView, image, title, subtitle)
                            return PinViewHolder(binding)
                        }
                    }
                }
            }
        }
        val missingId = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: $missingId")
    }

    companion object {
        fun onPinClick(adapter: NewsAdapter2, position: Int, view: View) {
            // Only NEWS and EVENT pins react, and any other newsType makes the tap do nothing; the
            // two branches differ only in the close handler they register.
            if (adapter.pins[position].newsType == "NEWS") {
                if (SvConst.clickAble == true) {
                    // The close handler is registered before the ad is requested, so it is already
                    // set by the time the ad closes.
                    SvGetViews.setOnCloseInterstitialAd(
                        PinCloseHandler(
                            adapter,
                            position
                        )
                    )
                    SvGetViews.setInterstitialAd(adapter.context)
                    // Cleared after the request, so repeated taps cannot start a second ad flow
                    // while it stays false.
                    SvConst.clickAble = false
                }
            } else if (adapter.pins[position].newsType == "EVENT") {
                if (SvConst.clickAble == true) {
                    SvGetViews.setOnCloseInterstitialAd(PinCloseHandlerAlt(adapter, position))
                    SvGetViews.setInterstitialAd(adapter.context)
                    SvConst.clickAble = false
                }
            }
        }
    }

    /**
     * Although written after the companion object, this initializer runs during construction,
     * before any adapter callback can read pins.
     */
    init {
        this.pins = pinList
    }
}
