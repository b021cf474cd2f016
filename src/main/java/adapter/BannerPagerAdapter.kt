/*
 * Builds one page that holds an auto-scrolling banner slider, a two-column grid of list items and
 * an event button. onCreateViewHolder inflates the page and wires its binding by hand. bindPager
 * then gives the slider a fresh LgBannerAdapter, a PageChangeListener, a peek-and-shrink page
 * transformer and an auto-scroll runnable on the shared main-thread handler. The listener and the
 * runnable drive each other: each page selection reposts the runnable 5000 ms out, and each run
 * moves the slider one page forward. Tapping the event button sends a request, and
 * EventDataCallback reads this adapter's activity and the holder when the reply arrives.
 */
package adapter

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import binding.UnlockListener
import com.sollemex.centersdk.R
import com.sollemex.data.SvConst
import com.sollemex.view.center.models.SvCenterModels
import app.core.AppPrefs
import app.core.RequestSender
import kotlin.math.abs

class BannerPagerAdapter(
    val items: ArrayList<SvCenterModels.CenterData.PageData.LGData.ListLG>,
    val banners: ArrayList<Any>,
    val activity: FragmentActivity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced by a new LgBannerAdapter on every bindPager call. PageChangeListener reads this
     * adapter's banners size to find the loop edges.
     */
    var lgAdapter: LgBannerAdapter? = LgBannerAdapter(banners, activity)
    /**
     * Recreated on each bind and read by openEventLink; until the first bind it is null and a tap
     * sends nothing.
     */
    var client: RequestSender? = null
    /**
     * Shared by every bind. bindPager clears all of its pending posts, so only the latest
     * auto-scroll runnable stays queued.
     */
    val handler = Handler(Looper.getMainLooper())

    override fun getItemCount(): Int {
        // Always exactly one page; the slider and the grid both live inside it.
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.page_lg, parent, false)
        // id follows the view last looked up, so a failed lookup makes the exception below name
        // that view's resource.
        var id = R.id.footerLayout
        // footerLayout, pgb1 and tvTitle are only checked for presence; only the root, slider,
        // grid and event button go into the binding.
        if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
            id = R.id.imageSlider
            val imageSlider = ViewBindings.findChildViewById<ViewPager2>(view, id)
            if (imageSlider != null) {
                id = R.id.pgb1
                if (ViewBindings.findChildViewById<ProgressBar>(view, id) != null) {
                    id = R.id.rvList
                    val rvList = ViewBindings.findChildViewById<RecyclerView>(view, id)
                    if (rvList != null) {
                        id = R.id.tvEvent
                        val tvEvent = ViewBindings.findChildViewById<TextView>(view, id)
                        if (tvEvent != null) {
                            id = R.id.tvTitle
                            if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                val binding = UnlockListener(view as LinearLayout, imageSlider, rvList, tvEvent)
                                val holder = BannerPageHolder(binding)
                                return holder;
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        this.bindPager(holder as BannerPageHolder)
    }

    fun bindPager(holder: BannerPageHolder) {
        client = RequestSender(activity)

        val autoScroll = Runnable { advancePage(holder) }

        val offsetPx = activity.resources.getDimension(R.dimen.viewpager_next_item_visible)
        val marginPx = activity.resources.getDimension(R.dimen.viewpager_current_item_horizontal_margin)
        // Shift per page of distance used by applyPageTransform: the visible part of the next page
        // plus the current page's side margin.
        val pageWidthPx = offsetPx + marginPx

        val pageTransformer = ViewPager2.PageTransformer { page, position ->
            applyPageTransform(pageWidthPx, page, position)
        }

        val decoration = AdHelper(
            activity,
            R.dimen.viewpager_current_item_horizontal_margin
        )

        lgAdapter = LgBannerAdapter(
            banners,
            activity
        )

        // Adds the AdHelper spacing only when the count isn't already 1, so rebinding this holder
        // doesn't stack a second copy on the first.
        if (holder.binding.imageSlider.itemDecorationCount != 1) {
            holder.binding.imageSlider.addItemDecoration(decoration)
        }

        holder.binding.imageSlider.adapter = lgAdapter
        // A rebind replaces the last bind's listener and auto-scroll rather than adding to them.
        holder.pageChangeListener?.let { holder.binding.imageSlider.unregisterOnPageChangeCallback(it) }
        holder.pageChangeListener = PageChangeListener(this, holder, autoScroll)
        holder.binding.imageSlider.registerOnPageChangeCallback(holder.pageChangeListener!!)
        holder.binding.imageSlider.setClipToPadding(false)
        holder.binding.imageSlider.setClipChildren(false)
        // Keeps one neighbour laid out on each side, which, with clipping turned off for padding
        // and children, lets the side pages show.
        holder.binding.imageSlider.offscreenPageLimit = 1
        // Child 0 is the slider's inner RecyclerView; turning off its overscroll removes the edge
        // glow.
        holder.binding.imageSlider.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
        holder.binding.imageSlider.setPageTransformer(pageTransformer)

        // Starts on page 1 without animation so there is a page to its left. PageChangeListener
        // handles landing on either edge.
        holder.binding.imageSlider.setCurrentItem(1, false)
        // Drops every pending post, including a previous bind's auto-scroll, before queuing this
        // bind's runnable 5000 ms out.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(autoScroll, 5000)

        activity.let {
            val itemAdapter = LgListAdapter(
                items, it
            )
            holder.binding.rvList.apply {
                adapter = itemAdapter
                layoutManager = GridLayoutManager(activity, 2)
            }
        }
        holder.binding.rvList.isNestedScrollingEnabled = false
        holder.binding.imageSlider.isNestedScrollingEnabled = false

        holder.binding.tvEvent.setOnClickListener { openEventLink(holder, this, it)}

    }

    fun openEventLink(
        holder: BannerPageHolder,
        adapter: BannerPagerAdapter,
        view: View
    ) {
        // Disabled so repeat taps can't send duplicate requests; EventDataCallback.onFailed
        // enables it again.
        holder.binding.tvEvent.isEnabled = false

        try {
            val client = adapter.client
            if (client != null) {
                // Both url_event and linkSdk go through the force-unwrap, so if either is null the
                // NPE is caught below and the user sees a toast instead of a request. The app and
                // gid parameters both carry AppPrefs.appId.
                val url: String =
                    SvConst.linkSdk?.url_event!! + "?app=" + AppPrefs.appId + "&os=android&ver=2.0.5" +
                            "&gid=" + AppPrefs.appId
                client.getRequest(
                    url, "",
                    EventDataCallback(adapter, holder)
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(
                adapter.activity,
                "หน้ากิจกรรมยังไม่พร้อมใช้งาน",
                Toast.LENGTH_SHORT
            )
                .show()
        }
    }

    fun advancePage(holder: BannerPageHolder) {
        // Holds the next page index, not a count. The animated move fires onPageSelected, which
        // queues the next run, so the slider keeps stepping every 5000 ms.
        val itemCount =
            holder.binding.imageSlider.getCurrentItem() + 1
        holder.binding.imageSlider
            .setCurrentItem(itemCount, true)
    }

    fun applyPageTransform(
        pageWidthPx: Float,
        page: View,
        position: Float
    ) {
        // Moves each page by -pageWidthPx × position and cuts its height by a quarter per page of
        // distance. At position 1 the page shifts left by pageWidthPx with scaleY 0.75. At 0.5
        // scaleY is 0.875, and the centred page keeps scaleY 1.
        page.translationX = -pageWidthPx * position
        val newScale = 1 - abs(position) * 0.25f
        page.scaleY = newScale
    }


}
