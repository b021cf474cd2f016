/*
 * Customizes the news list adapter. It creates holders for view type 99 and fills them with the
 * shared native ad, or collapses them when the unlock flag is set. It also inserts placeholder
 * items into each batch before submission, returns false for item clicks and supplies a web view
 * dialog callback.
 */
package app.center

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.binding.AdBinding

import com.google.android.gms.ads.nativead.MediaView
import com.sollemex.centersdk.R
import com.sollemex.data.SvConst
import com.sollemex.data.SvGetViews
import com.sollemex.view.news.SvListAppNewsLayout

class NewsAdapterCallback : SvListAppNewsLayout.Callback() {

    /**
     * Only AdViewHolder rows are handled; other holders pass through untouched.
     */
    override fun onBindOtherViewHolderForAdapterNews(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AdViewHolder) {
            val mParams = holder.vBinding.root.layoutParams as ViewGroup.MarginLayoutParams
            // Both branches set visibility and margins, so a recycled holder never keeps the state
            // from its previous binding.
            if (SvConst.isUnlock == true) {
                holder.vBinding.adView.visibility = View.GONE
                holder.vBinding.root.visibility = View.GONE
                mParams.setMargins(0, 0, 0, 0)
                holder.vBinding.root.layoutParams = mParams
            } else {
                holder.vBinding.root.visibility = View.VISIBLE
                holder.vBinding.adView.visibility = View.VISIBLE
                val nativeAd = SvGetViews.nativeContent
                // With no loaded native ad, the row stays visible but its views are left unfilled.
                if (nativeAd != null) {
                    val adView = holder.vBinding.adView
                    // Asset views are registered on the NativeAdView before setNativeAd, as the
                    // Mobile Ads SDK expects.
                    adView.headlineView = adView.findViewById(R.id.contentad_headline)
                    val mediaView = adView.findViewById<MediaView>(R.id.contentad_image)
                    adView.mediaView = mediaView
                    adView.bodyView = adView.findViewById(R.id.contentad_body)
                    adView.callToActionView = adView.findViewById(R.id.contentad_call_to_action)
                    (adView.headlineView as TextView).text = nativeAd.headline
                    (adView.bodyView as TextView).text = nativeAd.body
                    (adView.callToActionView as TextView).text = nativeAd.callToAction
                    mediaView.setMediaContent(nativeAd.mediaContent)
                    adView.setNativeAd(nativeAd)
                }
                // setMargins takes pixels: 20 on the left, right and bottom, and none on top.
                mParams.setMargins(20, 0, 20, 20)
                holder.vBinding.root.layoutParams = mParams
            }
        }
    }

    override fun onCreateViewHolderForAdapterNews(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder? {
        // View type 99 is the native ad row
        if (viewType == 99) {
            val binding = AdBinding.inflate(LayoutInflater.from(parent.context), parent)
            return AdViewHolder(binding)
        }
        return null
    }

    override fun onClickItemNews(onClickItemNewsData: SvListAppNewsLayout.OnClickItemNewsData): Boolean {
        return false
    }

    override fun beforeSubmitListItemNews(
        type: SvListAppNewsLayout.ViewType,
        listItemNews: ArrayList<SvListAppNewsLayout.BaseItemData>,
        numberPosition: Int
    ): ArrayList<SvListAppNewsLayout.BaseItemData>? {
        SvConst.loge("beforeSubmitListItemNews type=$type positionInsert=$numberPosition")

        for (i in numberPosition until listItemNews.size) {
            val data =
                listItemNews[i] as SvListAppNewsLayout.BaseItemData
            if (data is SvListAppNewsLayout.ItemNewsData) {
                data.newsDate = data.newsDate
            } else if (data is SvListAppNewsLayout.ItemListHighlightAppNewsData) {
                for (itemHighlight in data.listNews) {
                    itemHighlight.newsDate = itemHighlight.newsDate
                }
            }

        }

        // Insert an extra item; the modified list is returned only when something was inserted
        if (numberPosition == 0) {
            // On the first batch, only a list of exactly 6 items gets the placeholder, added at
            // index 6, which is the end. A batch of 5 or 7 gets nothing, and null is returned.
            if (listItemNews.size == 6) {
                listItemNews.add(6, NewsPlaceholderItem())
                return listItemNews
            }
        } else if (numberPosition > 0) {
            // Later batches get a NewsPlaceholderItemB at numberPosition; for example, 12 puts it
            // before the item that was at index 12. A position above the list size makes add
            // throw.
            listItemNews.add(numberPosition, NewsPlaceholderItemB())
            return listItemNews
        }

        return null
    }

    override fun getWebViewOnDialogCallback(): SvListAppNewsLayout.WebViewOnDialogCallback {
        // A new callback object is made on each call.
        return WebViewDialogCallbackImpl()
    }
}
