/*
 * Drives a mixed feed in one RecyclerView: each entry of listNews is a row, and its newsappId
 * picks the row kind (banner, contact, recommended, header, ad, app, or news by default).
 * onCreateViewHolder inflates and checks a layout per kind, and onBindViewHolder fills it, mostly
 * by attaching a child adapter built once in the constructor from the other lists. The banner row
 * auto-advances through a main-thread handler that the whole adapter shares. News taps go through
 * an interstitial ad, and SvConst flags read during binding decide whether some rows get content.
 */
package app.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.binding.AdBinding
import app.binding.ConstraintListBinding
import app.binding.HeaderBinding
import app.binding.ListBinding
import app.binding.NewsBinding
import app.binding.PagerBinding
import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.MediaView
import com.sollemex.centersdk.R
import com.sollemex.data.SvConst
import com.sollemex.data.SvGetViews
import com.sollemex.view.center.models.SvCenterModels
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CenterAdapter(
    val mContext: FragmentActivity,
    val listNews: java.util.ArrayList<SvCenterModels.CenterData.PageData.NewsData.News>,
    val listPin: java.util.ArrayList<SvCenterModels.CenterData.PageData.NewsData.Pin>,
    val bannerList: java.util.ArrayList<SvCenterModels.CenterData.PageData.BannerData>,
    appList: java.util.ArrayList<SvCenterModels.CenterData.PageData.listIconApp.IconData>,
    val contactList: java.util.ArrayList<SvCenterModels.CenterData.PageData.listIconApp.contactStar>,
    recommended: java.util.ArrayList<SvCenterModels.CenterData.PageData.listIconApp.recommended>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Row kinds returned by getItemViewType and matched in onCreateViewHolder. TYPE_NEWS is also
     * the fallback for any newsappId that matches no marker, so an unknown id is laid out as a
     * news card.
     */
    val TYPE_NEWS = 1
    val TYPE_BANNER = 2
    val TYPE_HEADER = 3
    val TYPE_AD = 4
    val TYPE_CONTACT = 5
    val TYPE_RECOMMENDED = 6
    val TYPE_APP = 7

    /**
     * Main-looper handler shared by every banner row this adapter binds. In this class its only
     * posted work is the banner auto-advance, which is why binding clears all of its callbacks.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * Child adapters are created once with this adapter and reused on every bind, so a rebound row
     * gets the same adapter instance again.
     */
    val bannerAdapter = BannerAdapter2(bannerList, mContext)
    val appAdapter = AppGroupAdapter(appList, mContext)
    var dotsAdapter = BannerAdapter(1, bannerList)
    val contactAdapter = ContactAdapter(contactList, mContext)
    val recommendedAdapter = RecommendedAdapter(recommended, mContext)


    /**
     * Compares newsappId with fixed marker strings in order, and the first match wins. For
     * example, an entry with id "ad" yields TYPE_AD (4), while an id such as "123" matches no
     * marker and yields TYPE_NEWS (1).
     */
    override fun getItemViewType(position: Int): Int {
        return if (listNews[position].newsappId.equals("banner")) {
            TYPE_BANNER
        } else if (listNews[position].newsappId.equals("contact")) {
            TYPE_CONTACT
        } else if (listNews[position].newsappId.equals("recommended")) {
            TYPE_RECOMMENDED
        } else if (listNews[position].newsappId.equals("header")) {
            TYPE_HEADER
        } else if (listNews[position].newsappId.equals("ad")) {
            TYPE_AD
        } else if (listNews[position].newsappId.equals("app")) {
            TYPE_APP
        } else {
            TYPE_NEWS
        }
    }

    /**
     * The count includes the marker rows, since they live in listNews alongside the news items.
     */
    override fun getItemCount(): Int {
        return listNews.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Each branch is chosen by the holder's class, which onCreateViewHolder picked from the
        // view type.
        if (holder is HeaderViewHolder) {
            // With no pinned items the header's children are removed from its root, leaving an
            // empty row. Otherwise a new NewsAdapter2 over listPin is attached in a horizontal
            // list.
            if (listPin.isEmpty()) {
                holder.binding.root.removeAllViews()
            } else {
                holder.binding.rvPin.adapter = NewsAdapter2(listPin, mContext)
                holder.binding.rvPin.layoutManager =
                    LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
            }
        } else if (holder is BannerItemViewHolder) {
            holder.binding.viewPager.adapter = bannerAdapter
            // Moves the pager forward one page. It captures this holder, so it acts on the pager
            // bound here.
            val runnable = Runnable {
                holder.binding.viewPager.currentItem =
                    holder.binding.viewPager.currentItem + 1
            }

            // dotsadapter
            holder.binding.recyclerView.adapter = dotsAdapter
            holder.binding.recyclerView.layoutManager =
                LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)

            // Jumps to page 1 without animation before the timer starts, so the first banner shown
            // is not the padding page at index 0.
            holder.binding.viewPager.setCurrentItem(1, false)

            // The first auto-advance comes 5 s after binding. Later ones are scheduled 5 s after
            // each page selection. A rebind replaces the last bind's auto-advance and listener.
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed(runnable, 5000)

            // Wraps around at the padded ends, restarts the auto-advance and redraws the dots.
            holder.pageChangeListener?.let { holder.binding.viewPager.unregisterOnPageChangeCallback(it) }
            // Unregistering the old callback first keeps a recycled holder from having several
            // page callbacks registered at once.
            holder.pageChangeListener = BannerPageChangeListener(this, holder, runnable)
            holder.binding.viewPager.registerOnPageChangeCallback(holder.pageChangeListener!!)
            holder.binding.viewPager.isNestedScrollingEnabled = false

        } else if (holder is NewsViewHolder) {
            // On failure the plain date part (or an empty string) is shown
            var baseDate = ""
            // The try covers splitting, parsing and formatting, and any exception there falls back
            // to baseDate. That includes a ParseException from parse on text that is not
            // yyyy-MM-dd.
            val dateText: String? = try {
                val item = listNews[position]
                // Keeps only the text before the first whitespace. For example, "2023-05-14
                // 10:20:00" becomes "2023-05-14", which is also what is shown if parsing fails.
                baseDate = item.creationdate.split("\\s".toRegex())[0]
                val date: Date = SimpleDateFormat("yyyy-MM-dd").parse(baseDate)!!
                // Thai Buddhist-era year (getYear() is years since 1900)
                val strDate = "dd MMM ${date.year + 2443}"
                // The year is spliced into the pattern as literal digits. For 2023-05-14,
                // getYear() is 123, so the pattern becomes "dd MMM 2566", and only the day and the
                // Thai month name come from the formatter.
                val dateFormat = SimpleDateFormat(strDate, Locale("th", "THA"))
                dateFormat.format(date)
            } catch (e: Exception) {
                SvConst.loge("SvAdapterSollemex", "e $position :" + e.printStackTrace())
                baseDate
            }
            holder.binding.date.text = dateText
            holder.binding.totalView.text = "View : ${listNews[position].total_view}"
            holder.binding.title.text = listNews[position].newsappTitle
            // The handler captures the bound position and passes it to checkIntersAds.
            holder.itemView.setOnClickListener {
                checkIntersAds(position, it)
            }
            Glide.with(holder.binding.image).load(listNews[position].newsappImgNews)
                .into(holder.binding.image)
        } else if (holder is AdViewHolder) {
            // isUnlock is read once. Null leaves the ad row untouched, true strips its views, and
            // false fills the row only if SvGetViews.nativeContent already holds a native ad.
            val unlock = SvConst.isUnlock
            if (unlock != null) {
                if (unlock) {
                    holder.binding.root.removeAllViews()
                } else {
                    val nativeAd = SvGetViews.nativeContent
                    if (nativeAd != null) {
                        holder.binding.apply {

                            // The asset views are registered on the NativeAdView before
                            // setNativeAd is called, which the Google Mobile Ads SDK needs to tie
                            // clicks and impressions to those views.
                            adView.headlineView = adView.findViewById(R.id.contentad_headline)
                            val mediaView = adView.findViewById<MediaView>(R.id.contentad_image)
                            adView.mediaView = mediaView
                            adView.bodyView = adView.findViewById(R.id.contentad_body)
                            adView.callToActionView =
                                adView.findViewById(R.id.contentad_call_to_action)

                            (adView.headlineView as TextView).text = nativeAd.headline
                            (adView.bodyView as TextView).text = nativeAd.body
                            (adView.callToActionView as TextView).text = nativeAd.callToAction
                            mediaView.setMediaContent(nativeAd.mediaContent)

                            adView.setNativeAd(nativeAd)

                        }
                    }
                }
            }
        } else if (holder is AppViewHolder2) {
            // The app list is attached only when isInstallSDK is exactly false. Null or true
            // leaves the row without an adapter.
            if (SvConst.isInstallSDK == false) {
                holder.binding.recyclerView.adapter = appAdapter
                holder.binding.recyclerView.layoutManager =
                    LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
            }
            holder.binding.recyclerView.isNestedScrollingEnabled = false
        } else if (holder is ContactViewHolder) {
            // Contacts show only when isSection is true and the list has entries. In every other
            // case the whole row is set to GONE.
            if (SvConst.isSection == true) {
                if (contactList.isEmpty()) {
                    holder.binding.root.visibility = View.GONE
                } else {
                    holder.binding.recyclerView.layoutManager =
                        LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
                    holder.binding.recyclerView.adapter = contactAdapter
                }
            } else {
                holder.binding.root.visibility = View.GONE
            }
        } else if (holder is RecommendedCardViewHolder) {
            // Same rule as the app row: the recommended list is attached only when isInstallSDK is
            // exactly false.
            if (SvConst.isInstallSDK == false) {
                holder.binding.recyclerView.adapter = recommendedAdapter
                holder.binding.recyclerView.layoutManager =
                    LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
            }
            holder.binding.recyclerView.isNestedScrollingEnabled = false
        }
    }

    /**
     * Each branch inflates a layout without attaching it, then checks its required children in
     * order. missingId tracks the one being checked, so the thrown exception names the first
     * absent ID. Some of the checked views are not kept in the binding.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int

    ): RecyclerView.ViewHolder {

        // The header layout must contain line, line2, rvPin, tvHeader and tv_More, although only
        // the root and rvPin go into HeaderBinding.
        if (viewType == TYPE_HEADER) {
            val itemView =
                LayoutInflater.from(parent.context).inflate(R.layout.item_news_header, parent, false)
            var missingId = R.id.line
            if (ViewBindings.findChildViewById<View>(itemView, missingId) != null) {
                missingId = R.id.line2
                if (ViewBindings.findChildViewById<View>(itemView, missingId) != null) {
                    missingId = R.id.rvPin
                    val rvPin = ViewBindings.findChildViewById<RecyclerView>(itemView, missingId)
                    if (rvPin != null) {
                        missingId = R.id.tvHeader
                        if (ViewBindings.findChildViewById<TextView>(itemView, missingId) != null) {
                            missingId = R.id.tv_More
                            if (ViewBindings.findChildViewById<TextView>(itemView, missingId) != null) {
                                val binding = HeaderBinding(itemView as LinearLayout, rvPin)
                                return HeaderViewHolder(binding)
                            }
                        }
                    }
                }
            }
            throw NullPointerException(
                "Missing required view with ID: " + itemView.resources.getResourceName(missingId)
            )
        }
        if (viewType == TYPE_BANNER) {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.page_banner_apps, parent, false)
            var missingId = R.id.dotTab
            val dotTab = ViewBindings.findChildViewById<RecyclerView>(itemView, missingId)
            if (dotTab != null) {
                missingId = R.id.imageSlider
                val imageSlider = ViewBindings.findChildViewById<ViewPager2>(itemView, missingId)
                if (imageSlider != null) {
                    val binding = PagerBinding(itemView as LinearLayout, dotTab, imageSlider)
                    return BannerItemViewHolder(binding)
                }
            }
            throw NullPointerException(
                "Missing required view with ID: " + itemView.resources.getResourceName(missingId)
            )
        }
        // The ad row builds its binding through AdBinding.inflate with the parent, with no child
        // checks here.
        if (viewType == TYPE_AD) {
            val binding: AdBinding =
                AdBinding.inflate(LayoutInflater.from(parent.context), parent)
            return AdViewHolder(binding)
        }
        if (viewType == TYPE_CONTACT) {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.page_contact, parent, false)
            var missingId = R.id.recyclerView
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(itemView, missingId)
            if (recyclerView != null) {
                missingId = R.id.tvHeader
                if (ViewBindings.findChildViewById<TextView>(itemView, missingId) != null) {
                    val binding = ConstraintListBinding(itemView as ConstraintLayout, recyclerView)
                    return ContactViewHolder(binding)
                }
            }
            throw NullPointerException(
                "Missing required view with ID: " + itemView.resources.getResourceName(missingId)
            )
        }
        // Recommended and app rows share the same layout and binding class. They differ only in
        // holder type, which decides which child adapter onBindViewHolder attaches.
        if (viewType == TYPE_RECOMMENDED) {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.page_app_sollemex, parent, false)
            val appListId = R.id.appList
            val appList = ViewBindings.findChildViewById<RecyclerView>(itemView, appListId)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + itemView.resources.getResourceName(appListId)
                )
            val binding = ListBinding(itemView as ConstraintLayout, appList)
            return RecommendedCardViewHolder(binding)
        }
        if (viewType == TYPE_APP) {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.page_app_sollemex, parent, false)
            val appListId = R.id.appList
            val appList = ViewBindings.findChildViewById<RecyclerView>(itemView, appListId)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + itemView.resources.getResourceName(appListId)
                )
            val binding = ListBinding(itemView as ConstraintLayout, appList)
            return AppViewHolder2(binding)
        }
        // Any other view type, including TYPE_NEWS, gets the news card. It needs nine children
        // present but keeps only the root, the image and three text views.
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_new, parent, false)
        var missingId = R.id.cardViewImg
        if (ViewBindings.findChildViewById<CardView>(itemView, missingId) != null) {
            missingId = R.id.container
            if (ViewBindings.findChildViewById<LinearLayout>(itemView, missingId) != null) {
                missingId = R.id.imgNews
                val imgNews = ViewBindings.findChildViewById<ImageView>(itemView, missingId)
                if (imgNews != null) {
                    missingId = R.id.img_pin_news
                    if (ViewBindings.findChildViewById<ImageView>(itemView, missingId) != null) {
                        missingId = R.id.tvDate
                        val tvDate = ViewBindings.findChildViewById<TextView>(itemView, missingId)
                        if (tvDate != null) {
                            missingId = R.id.tvTitle
                            val tvTitle = ViewBindings.findChildViewById<TextView>(itemView, missingId)
                            if (tvTitle != null) {
                                missingId = R.id.tvTotalView
                                val tvTotalView =
                                    ViewBindings.findChildViewById<TextView>(itemView, missingId)
                                if (tvTotalView != null) {
                                    missingId = R.id.view5
                                    if (ViewBindings.findChildViewById<View>(itemView, missingId) != null) {
                                        missingId = R.id.view6
                                        if (ViewBindings.findChildViewById<View>(itemView, missingId) != null) {
                                            val binding = NewsBinding(
                                                itemView as ConstraintLayout,
                                                imgNews,
                                                tvDate,
                                                tvTitle,
                                                tvTotalView
                                            )
                                            return NewsViewHolder(binding)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + itemView.resources.getResourceName(missingId)
        )
    }

    /**
     * Runs only while SvConst.clickAble is true, then clears it, so further taps on any card are
     * ignored here until the flag is true again.
     */
    private fun checkIntersAds(position: Int, it: View?) {
        if (SvConst.clickAble == true) {
            // The close listener is assigned before the interstitial is requested. It replaces any
            // listener set earlier; it opens the item in SvWebViewActivity.
            SvGetViews.setOnCloseInterstitialAd(NewsItemCloseHandler(this, position))
            // setInterstitialAd receives the activity. What happens after the ad closes is left to
            // the handler registered above.
            SvGetViews.setInterstitialAd(mContext)
            SvConst.clickAble = false
        }
    }
}
