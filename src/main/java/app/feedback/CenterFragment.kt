/*
 * Shows a vertical, pull-to-refresh list over the shared list and banners, fetching a first load
 * and then more pages as the user reaches the bottom. reachedEnd works as a gate: while it is
 * true, the scroll listener never calls loadMore. It is set before requests and cleared by
 * InitialLoadCallback, LoadDelayTimer or a failed page load. page holds the next page to request,
 * and reload sets it back to 1. A back callback is added on every resume and removed on pause.
 */
package app.feedback

import android.os.Bundle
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
import adapter.BannerPagerAdapter
import app.binding.RefreshListBinding
import app.core.RequestSender
import com.sollemex.centersdk.R
import com.sollemex.data.SvConst
import com.sollemex.view.center.models.SvCenterModels.CenterData.PageData.LGData.ListLG

/**
 * list and banners are the same objects the adapter and the callbacks change in place, and baseUrl
 * is overwritten by InitialLoadCallback once the first load succeeds.
 */
class CenterFragment(
    var baseUrl: String = "",
    val list: ArrayList<ListLG> = ArrayList(),
    val banners: ArrayList<Any> = ArrayList()
) : Fragment() {

    val TAG: String = "g"
    var backCallback: LogoutOnBackCallback? = null
    var loader: RequestSender? = null
    /**
     * Next page number sent as "?p="; LgListCallback raises it only after a non-empty page.
     */
    var page = 1
    /**
     * Inflated on first access, which is onCreateView, so every later access gets the same views.
     */
    val binding by lazy {
        inflateBinding(this)
    }
    var adapter: BannerPagerAdapter? = null
    var reachedEnd = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loader = RequestSender(requireActivity())
        binding.recyclerView.addOnScrollListener(LoadMoreScrollListener(this))
        binding.refreshLayout.setOnRefreshListener { reload(this) }
        // Built over lists that are still empty; InitialLoadCallback replaces this adapter after a
        // successful first load.
        adapter = BannerPagerAdapter(list, banners, requireActivity())
        val recyclerView = binding.recyclerView
        recyclerView.adapter = adapter
        val orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = LinearLayoutManager(requireActivity(), orientation, false)
        // No page is asked for before the first one has come
        reachedEnd = true
        loadCenterList()
    }

    /**
     * The URL is built from baseUrl, so this is only meaningful after InitialLoadCallback has set
     * it; for example, page 3 appends "?p=3" and a fixed query to baseUrl.
     */
    fun loadMore() {
        SvConst.loge(TAG, "loadmore run")
        val link = "?p=${page}"
        val timer = LoadDelayTimer(this)
        // Shows the footer and closes the gate so further scroll events do not send the same
        // request again; the request is sent either way.
        if (!reachedEnd) {
            binding.container.visibility = View.VISIBLE
            reachedEnd = true
        }
        loader?.getRequest(baseUrl + link + "&ver=2.0.5", "", LgListCallback(this, timer))
    }

    /**
     * Both lists are emptied before the request, so the adapter sees no items until the callback
     * refills them.
     */
    fun loadCenterList() {
        list.clear()
        banners.clear()
        loader?.getRequest(SvConst.linkSdk?.url_center + "?ver=2.0.5", "", InitialLoadCallback(this))
    }

    override fun onDestroy() {
        // Cancels the loader's pending request before the fragment is destroyed.
        loader?.cancelRequest()
        super.onDestroy()
    }

    override fun onPause() {
        SvConst.loge(TAG, "onPause")
        backCallback!!.remove()
        super.onPause()
    }

    override fun onResume() {
        SvConst.loge(TAG, "onResume")
        // A new callback is made on every resume, with this fragment as its lifecycle owner.
        backCallback = LogoutOnBackCallback(this)
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback!!)
        super.onResume()
    }

    companion object {
        // Inflates the page and binds its required child views, failing with the id of the first missing one
        private fun inflateBinding(fragment: CenterFragment): RefreshListBinding {
            // Inflated without a parent; the root must be a LinearLayout because of the cast
            // below.
            val view = fragment.layoutInflater.inflate(R.layout.l_g_page, null, false)
            // id always holds the view being looked up, so the exception names the one that
            // failed. pgb1 is required but not kept in the binding.
            var id = R.id.footerLayout
            val container = ViewBindings.findChildViewById<LinearLayout>(view, id)
            if (container != null) {
                id = R.id.pgb1
                if (ViewBindings.findChildViewById<ProgressBar>(view, id) != null) {
                    id = R.id.recycleView
                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id)
                    if (recyclerView != null) {
                        id = R.id.swipeRefresh
                        val refreshLayout = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, id)
                        if (refreshLayout != null) {
                            return RefreshListBinding(view as LinearLayout, container, recyclerView, refreshLayout)
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        private fun reload(fragment: CenterFragment) {
            // Shows the spinner and hides the list while the first load is fetched again.
            fragment.binding.refreshLayout.isRefreshing = true
            fragment.binding.recyclerView.visibility = View.INVISIBLE
            fragment.page = 1
            // Unlike onViewCreated, the gate is opened at once, so scrolling may call loadMore
            // before the new first load has arrived.
            fragment.reachedEnd = false
            fragment.loadCenterList()
            ProgressTimer(fragment).start()
        }
    }
}
