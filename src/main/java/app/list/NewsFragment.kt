/*
 * Shows the news center as a vertical list backed by CenterAdapter, whose data lists this fragment
 * owns and the response callbacks fill. resetLists clears those lists and fetches the first page
 * through CenterLoader, NewsScrollListener calls loadNextPage for later pages, and the swipe
 * gesture runs refresh to start over from page one. endReached gates paging: while it is true no
 * further page is asked for, and both loadNextPage and refresh set it before a request goes out.
 * The back callback is attached in onResume and detached in onPause.
 */
package app.list

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.base.CenterAdapter
import app.binding.CenterBinding
import app.core.RequestSender
import com.sollemex.centersdk.R
import com.sollemex.data.SvConst
import com.sollemex.view.center.models.SvCenterModels

class NewsFragment(var moreNews: String = "", val newsList: ArrayList<SvCenterModels.CenterData.PageData.NewsData.News> = ArrayList(),
                   val pinList: ArrayList<SvCenterModels.CenterData.PageData.NewsData.Pin> = ArrayList(),
                   val bannerList: ArrayList<SvCenterModels.CenterData.PageData.BannerData> = ArrayList(),
                   val appList: ArrayList<SvCenterModels.CenterData.PageData.listIconApp.IconData> = ArrayList(),
                   val contactList: ArrayList<SvCenterModels.CenterData.PageData.listIconApp.contactStar> = ArrayList(),
                   val recommended: ArrayList<SvCenterModels.CenterData.PageData.listIconApp.recommended> = ArrayList())
    : Fragment(){

    private var requestSender: RequestSender? = null
    /**
     * Lazy, so the view is inflated on first access in onCreateView and the same binding is
     * returned if the view is created again.
     */
    val binding by lazy{
        inflateBinding(this)
    }
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * One-based page number sent as the p query value; NewsResponseCallback raises it after each
     * non-empty page.
     */
    var page = 1
    var endReached = false
    var adapter: CenterAdapter? = null
    val tags = "g"
    /**
     * Kept so refresh can remove a page request that is posted but has not yet run.
     */
    private var mRun: Runnable? = null
    private var backCallback: ExitOnBackCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = binding.root

    override fun onDestroy() {
        requestSender?.cancelRequest()
        super.onDestroy()
    }

    override fun onPause() {
        SvConst.loge(tags,"onPause")
        // Pairs with onResume so the back callback is only registered while the fragment is
        // resumed.
        backCallback?.remove()
        super.onPause()
    }

    override fun onResume() {
        SvConst.loge(tags,"onResume")

        backCallback = ExitOnBackCallback(this)
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback!!)

        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requestSender = RequestSender(requireActivity())

        binding.rvMain.addOnScrollListener(NewsScrollListener(this))
        binding.swipeRefresh.setOnRefreshListener { refresh(this) }

        adapter = CenterAdapter(requireActivity(), newsList, pinList, bannerList, appList, contactList, recommended)
        binding.rvMain.adapter = adapter
        binding.rvMain.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        // No page is asked for before the first one has come
        endReached = true
        resetLists()
    }

    fun loadNextPage() {
        // With page 3 the request URL becomes moreNews + "?p=3" + "&ver=2.0.5".
        val pageText = "?p=$page"
        val loadTimer = AdapterRefreshTimer(this)

        if (endReached.not()) {
            binding.footerLayout.visibility = View.VISIBLE
            endReached = true
        }

        mRun = Runnable {
            requestPage(this, pageText, "&ver=2.0.5", loadTimer)
        }
        // A zero delay still defers the request to a later main-thread turn, outside the scroll
        // callback that asked for it.
        handler.postDelayed(mRun!!, 0)
    }

    fun resetLists() {
        newsList.clear()
        bannerList.clear()
        appList.clear()
        pinList.clear()
        contactList.clear()
        recommended.clear()

        requestSender?.getRequest(SvConst.linkSdk?.url_center+"?ver=2.0.5","",
            CenterLoader(this))
    }

    companion object {
        // Inflates the page layout and binds its required child views
        fun inflateBinding(fragment: NewsFragment): CenterBinding {
            val view = fragment.layoutInflater.inflate(R.layout.page_sollemex, null, false)
            var id = R.id.footerLayout
            val footerLayout = ViewBindings.findChildViewById<LinearLayout>(view, id)
            if (footerLayout != null) {
                id = R.id.pgb1
                if (ViewBindings.findChildViewById<ProgressBar>(view, id) != null) {
                    id = R.id.rvMain
                    val rvMain = ViewBindings.findChildViewById<RecyclerView>(view, id)
                    if (rvMain != null) {
                        id = R.id.swipeRefresh
                        val swipeRefresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, id)
                        if (swipeRefresh != null) {
                            return CenterBinding(view as LinearLayout, footerLayout, rvMain, swipeRefresh)
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        fun refresh( fragment: NewsFragment ){
            fragment.binding.apply {
                swipeRefresh.isRefreshing = true
                rvMain.visibility = View.INVISIBLE
                footerLayout.visibility = View.GONE
            }
            fragment.page = 1
            fragment.endReached = true
            // The outstanding request and any page request still posted on the handler are dropped
            // first, so no old page request runs against the lists that resetLists is about to
            // clear.
            fragment.requestSender?.cancelRequest()
            fragment.mRun?.let {
                fragment.handler.removeCallbacks(it)
            }
            SvConst.loge(fragment.tags,"swipeRefresh mRun : " + fragment.mRun)
            fragment.resetLists()
            SwipeRefreshTimer(fragment).start()
        }

        /**
         * s1 and s2 are appended to moreNews in that order; NewsResponseCallback adds the results
         * to newsList and then starts the given timer.
         */
        fun requestPage(fragment: NewsFragment,s1: String, s2: String, callback: AdapterRefreshTimer){
            fragment.requestSender?.getRequest(
                fragment.moreNews+s1+s2, "",
                NewsResponseCallback(
                    fragment,
                    callback
                )
            )
        }
    }
}
