/*
 * Shows a news tab. onCreate asks SvCenterShow for three news URLs, and on success builds an
 * SvListAppNewsLayout page and sets it as the content of a ViewPager2 whose swiping is turned off.
 * That page gets a callback that inserts native-ad rows (view type 99) into incoming news batches,
 * builds their view holders, and hides or fills them depending on SvConst.isUnlock. A second path,
 * ExecuteLoadContent, fetches a JSON feed on a background executor and rebuilds listdata on the UI
 * thread, adding an ad copy after every eighth row. ExecuteCallClick raises a row's shown view
 * count after openBrowserActivity opens it in WebviewActivity.
 */
package com.sollemex.lottocalendar.view.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.sollemex.centersdk.R as SdkR
import com.sollemex.data.SvCenterShow
import com.sollemex.data.SvConst
import com.sollemex.lottocalendar.R
import com.sollemex.lottocalendar.commonclass.AppPreference
import com.sollemex.lottocalendar.commonclass.ChkInternet
import com.sollemex.lottocalendar.commonclass.Consts
import com.sollemex.lottocalendar.databinding.AdsNativeBinding
import com.sollemex.lottocalendar.databinding.ItemBannerBinding
import com.sollemex.lottocalendar.model.NewsInfo
import com.sollemex.lottocalendar.okhttpNextworking.ApiCall
import com.sollemex.lottocalendar.view.activities.WebviewActivity
import com.sollemex.lottocalendar.view.adapter.NewsAdapter
import com.sollemex.lottocalendar.view.adapter.ViewPagerAdapter
import com.sollemex.view.news.SvListAppNewsLayout
import java.io.IOException
import java.util.concurrent.Executors
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * newInstance takes no arguments, so the fragment carries no Bundle state and builds everything in
 * its lifecycle callbacks.
 */
class Menu5Fragment : Fragment() , View.OnClickListener {
    var newsAdapter: NewsAdapter? = null
    var rlProgress: RelativeLayout? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null

    private var rootView: View? = null
    private var mRecyclerView: RecyclerView? = null
    private var context: Context? = null
    private var mChkInternet: ChkInternet? = null
    private var mAppPreference: AppPreference? = null


    private var appPreference: AppPreference? = null

    /**
     * Reset to false at the end of every ExecuteLoadContent UI pass that finishes without an
     * exception; nothing shown here sets it true.
     */
    var booCheckLoademode = false

    /**
     * Rows in display order: articles are built with 1 and the extra ad copies with 3.
     * ExecuteLoadContent, ExecuteCallClick and openBrowserActivity all dereference this list with
     * !!, so it must be assigned before they run.
     */
    var listdata: ArrayList<NewsInfo>? = null
    /**
     * Reflects only the last row of the most recent batch: true when that row got an ad copy,
     * false otherwise, and also false after a full reload clears a non-empty list.
     */
    var isHaveAdsInList = false


    private var viewPager: ViewPager2? = null
    /**
     * Backs the ViewPager2 adapter; each onSuccess from setLoadNews appends one more news page to
     * it.
     */
    private val fragmentList = ArrayList<Fragment>()



    companion object {
        private val TAG = Menu5Fragment::class.java.name
        @JvmStatic
        fun newInstance(): Menu5Fragment {
            return Menu5Fragment()
        }

    }
    /**
     * First assigned in setNews during onCreate, then replaced by a new instance in onViewCreated;
     * onResume reads it with !!.
     */
    private  var centerShow: SvCenterShow? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mAppPreference = AppPreference(requireActivity())
        mChkInternet = ChkInternet(activity)
        context = activity
        // Starts the URL request before any view exists; the success path later uses viewPager and
        // rlProgress, which are only assigned in onViewCreated.
        setNews()
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.menu5_fragment, container, false)

        return rootView
    }

    override fun onClick(view: View?) {

    }
    override fun  onResume() {
        super.onResume()

        // centerShow is non-null here because setNews assigned it in onCreate.
        Consts.loge("OnResume Menu5 Fragment statusLogin " + centerShow!!.statusLogin())
        Consts.loge("OnResume Menu5 Fragment isUnlock " + SvConst.isUnlock)
        Consts.loge("OnResume Menu5 Fragment isHaveAdsInList " + isHaveAdsInList)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewPager = view.findViewById(R.id.viewPager)
        rlProgress = view.findViewById(R.id.rlProgress)

        // This new instance replaces the one setNews registered its news listener on, and no
        // listener is set on it here.
        centerShow = SvCenterShow(requireActivity())

    }

    /**
     * data is the request URL prefix and data2 is both the suffix and the mode: "false" replaces
     * the list, "true" appends to it. The network call runs on a new single-thread executor, and
     * every list and view change is posted back through runOnUiThread, so context must be a
     * FragmentActivity.
     */
    fun ExecuteLoadContent(data: String?, data2: String, context: Context?) {
        val executor = Executors.newSingleThreadExecutor()
        executor.execute(object : Runnable {
            val loadmore: String = data2
            var response: String? = null
            var jsonObject: JSONObject? = null
            var jsonArray: JSONArray? = null
            override fun run() {

                try {
                    // An IOException leaves response null, so the UI pass skips parsing and only
                    // stops the refresh indicator and clears booCheckLoademode.
                    response = ApiCall.GET("Menu5FRAG", data + loadmore)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                (context as FragmentActivity).runOnUiThread(Runnable {
                    try {
                        if (response != null) {
                            jsonObject = JSONObject(response)
                            if (jsonObject != null) {
                                // Status is trimmed and then compared case-sensitively, so " True"
                                // passes but "true" does not.
                                if (jsonObject!!.getString("Status").trim { it <= ' ' } == "True") {
                                    if (loadmore == "false") {
                                        if (listdata!!.size > 0) {
                                            listdata!!.clear()
                                            isHaveAdsInList = false
                                        }
                                    }
                                    if (loadmore == "true") {
                                        // In append mode the last row is dropped before new rows
                                        // are added, but only when the list holds more than five
                                        // rows; with five or fewer nothing is removed.
                                        if (listdata!!.size > 5) {
                                            listdata!!.removeAt(listdata!!.size - 1)
                                            newsAdapter!!.notifyItemRemoved(listdata!!.size)
                                        }
                                    }
                                    jsonArray = jsonObject!!.getJSONArray("Datarow")
                                    // Each Datarow object becomes one row. getString throws
                                    // JSONException on a missing key, which stops the batch: rows
                                    // already added stay in listdata, and the adapter notify and
                                    // booCheckLoademode reset are skipped.
                                    for (x in 0 until jsonArray!!.length()) {
                                        var info: NewsInfo
                                        val jsonObject2 = jsonArray!!.getJSONObject(x)
                                        val id = jsonObject2.getString("artide_id").trim { it <= ' ' }
                                        val title = jsonObject2.getString("title").trim { it <= ' ' }
                                        val image = jsonObject2.getString("image").trim { it <= ' ' }
                                        val total_view = jsonObject2.getString("total_view").trim { it <= ' ' }
                                        // toBoolean gives true only for "true" in any letter case;
                                        // any other text, such as "1", gives false.
                                        val pin = jsonObject2.getString("pin").trim { it <= ' ' }.toBoolean()
                                        val date = jsonObject2.getString("artide_date").trim { it <= ' ' }
                                        val strLangTH = jsonObject2.getString("artide_thai").trim { it <= ' ' }

                                        info = NewsInfo(
                                            id,
                                            title,
                                            image,
                                            "",
                                            total_view,
                                            pin,
                                            1,
                                            strLangTH
                                        )

                                        listdata!!.add(info)

                                        // After rows 8, 16, 24 and so on of this batch, a second
                                        // copy of the same article built with 3 is added; row 0 is
                                        // excluded. For example, a batch of 20 rows adds 22
                                        // entries. Indexes restart at 0 for each batch, so
                                        // appended pages count from their own start.
                                        if (x%8==0 && x != 0 && !SvConst.isUnlock!!){
                                            info = NewsInfo(
                                                id,
                                                title,
                                                image,
                                                "",
                                                total_view,
                                                pin,
                                                3,
                                                strLangTH
                                            )
                                            listdata!!.add(info)

                                            isHaveAdsInList = true
                                        }else{
                                            isHaveAdsInList = false
                                        }

                                    }
                                    // A whole-list refresh is used because one pass may clear,
                                    // remove and add rows.
                                    newsAdapter!!.notifyDataSetChanged()
                                    swipeRefreshLayout!!.isRefreshing = false
                                    newsAdapter!!.setLoaded()
                                    rlProgress!!.visibility = View.GONE
                                } else {
                                    // When Status is not True, only the trailing row is dropped,
                                    // and only if more than five rows exist; the progress overlay
                                    // is hidden only in that case.
                                    if (listdata!!.size > 5) {
                                        listdata!!.removeAt(listdata!!.size - 1)
                                        newsAdapter!!.notifyItemRemoved(listdata!!.size)
                                        rlProgress!!.visibility = View.GONE
                                    }
                                }
                            }
                        }
                        // Runs for every response that parses, including a null one, so the
                        // refresh spinner stops even when nothing was loaded.
                        swipeRefreshLayout!!.isRefreshing = false
                        booCheckLoademode = false
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                })
            }
        })
    }

    /**
     * Opens the article with the extras "link" and "name", then raises that row's view count.
     * position must be a valid listdata index, because the lookup runs outside any try block.
     */
    private fun openBrowserActivity(url: String, title: String, position: Int) {
        val browserintent = Intent(activity, WebviewActivity::class.java)
        browserintent.putExtra("link", url)
        browserintent.putExtra("name", title)
        startActivity(browserintent)
        ExecuteCallClick(
            position.toString(),
            listdata!![position].strTotal_view
        )
    }

    /**
     * data is the row index and data2 its current view count, both decimal strings; for "3" and
     * "12", row 3 ends up showing "13". A string that fails to parse leaves its value, and any
     * value parsed after it, at 0.
     */
    fun ExecuteCallClick(data: String, data2: String) {
        val executor = Executors.newSingleThreadExecutor()
        executor.execute(object : Runnable {
            var index = 0
            var totalClick = 0
            override fun run() {
                try {
                    index = data.toInt()
                    totalClick = data2.toInt()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                requireActivity().runOnUiThread(Runnable {
                    try {
                        // An index outside the list throws here and is caught, leaving the list
                        // unchanged.
                        listdata!![index].strTotal_view = (totalClick + 1).toString()
                        newsAdapter!!.notifyDataSetChanged()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                })
            }
        })
    }

    /**
     * The layout work happens only when onSuccess delivers the three URLs; onFailed does nothing,
     * so the progress overlay stays as it was.
     */
    private fun setNews() {
        // Holder for native-ad rows, declared locally so the callbacks below can create it and
        // recognise it with an is check.
        class VHNativeAd(val vBinding: AdsNativeBinding) : RecyclerView.ViewHolder(vBinding.root)

        centerShow = SvCenterShow(requireActivity())
        centerShow?.setLoadNews(object : SvCenterShow.ListenerLoadNews {
            override fun onSuccess(
                urlTab: String,
                urlNewsCat: String,
                urlNewsApp: String
            ) {

                SvConst.loge("getColor(R.color.sv_white) : " + SdkR.color.sv_white)

                val frag = SvListAppNewsLayout.ListAppNewsLayoutFragment(
                    object : SvListAppNewsLayout.FragmentListener {
                        override fun setupDataOnViewCreated(
                            listAppNewsLayout: SvListAppNewsLayout,
                            listAppNewsLayoutFragment: SvListAppNewsLayout.ListAppNewsLayoutFragment
                        ) {

                            listAppNewsLayout.setBackgroundColor(requireActivity().getColor(SdkR.color.sv_white))

                            // view type 99 marks the native ad rows in the news list
                            listAppNewsLayout.setCallback(object : SvListAppNewsLayout.Callback() {
                                override fun beforeSubmitListItemNews(
                                    type: SvListAppNewsLayout.ViewType,
                                    listItemNews: ArrayList<SvListAppNewsLayout.BaseItemData>,
                                    positionInsert: Int
                                ): ArrayList<SvListAppNewsLayout.BaseItemData>? {

                                    for (index in 0 until listItemNews.size) {
                                        val itemData = listItemNews[index]
                                        when (itemData) {
                                            is SvListAppNewsLayout.ItemNewsData -> {

                                            }

                                            is SvListAppNewsLayout.ItemListHighlightAppNewsData -> {

                                            }
                                        }
                                    }

                                    // adsList is the same object as listItemNews, so the
                                    // insertions below change the caller's list in place, and that
                                    // same list is returned.
                                    val adsList = listItemNews
                                    // On the first batch an ad is inserted at index 5 only when
                                    // exactly five items arrived, making it the sixth row; with 4
                                    // or 10 items nothing is inserted and null is returned. Later
                                    // batches get the ad at positionInsert itself, which must not
                                    // exceed the list size or add throws.
                                    if (positionInsert == 0) {
                                        if (adsList.size == 5) {
                                            val admodObj = object : SvListAppNewsLayout.BaseItemData(
                                                99,
                                                false,
                                                0,
                                                -1
                                            ) {}
                                            adsList.add(5, admodObj)
                                            return adsList
                                        }
                                    } else if (positionInsert > 0) {
                                        val admodObj = object : SvListAppNewsLayout.BaseItemData(
                                            99,
                                            false,
                                            0,
                                            -1
                                        ) {}
                                        adsList.add(positionInsert, admodObj)
                                        return adsList
                                    }
                                    // Also reached for a negative positionInsert.
                                    return null
                                }

                                override fun onCreateViewHolderForAdapterNews(
                                    parent: ViewGroup,
                                    viewType: Int
                                ): RecyclerView.ViewHolder? {
                                    // Only view type 99 is built here; null is returned for every
                                    // other type.
                                    if (viewType == 99) {
                                        val vBinding = AdsNativeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                                        return VHNativeAd(vBinding)
                                    }
                                    return null
                                }

                                override fun onBindOtherViewHolderForAdapterNews(
                                    holder: RecyclerView.ViewHolder,
                                    position: Int
                                ) {
                                    when (holder) {
                                        is VHNativeAd -> {
                                            holder.vBinding.let { vBinding ->
                                                val params = vBinding.root.layoutParams as ViewGroup.MarginLayoutParams
                                                // isUnlock == true is false for both false and null,
                                                // so an unset flag still shows the ad.
                                                if (SvConst.isUnlock == true) {
                                                    vBinding.adContent.nativeContentAdView.visibility = View.GONE
                                                    vBinding.nativeBanner.visibility = View.GONE
                                                    vBinding.root.visibility = View.GONE
                                                    params.setMargins(0, 0, 0, 0)
                                                } else {
                                                    // Set back to VISIBLE because holders are recycled,
                                                    // and this one may have been hidden in an earlier
                                                    // bind.
                                                    vBinding.root.visibility = View.VISIBLE
                                                    Consts.bannerShow2?.showNativeList("8", 0,vBinding.root, 0)
                                                }
                                                // Reassigning layoutParams makes the view apply the
                                                // margin change.
                                                vBinding.root.layoutParams = params
                                            }
                                        }
                                    }
                                }

                                override fun getWebViewOnDialogCallback(): SvListAppNewsLayout.WebViewOnDialogCallback? {
                                    return object : SvListAppNewsLayout.WebViewOnDialogCallback() {
                                        override fun onCreatedWebView(layoutWebView: SvListAppNewsLayout.LayoutWebView) {
                                            // The banner view is added only when Consts.bannerShow
                                            // exists; getShowBannerSmall(0) is then called on that
                                            // object.
                                            if (Consts.bannerShow != null) {
                                                val vBinding = ItemBannerBinding.inflate(LayoutInflater.from(requireContext()), layoutWebView.flBanner, false)
                                                layoutWebView.flBanner.addView(vBinding.root)

                                                Consts.bannerShow?.getShowBannerSmall(0)
                                            }
                                        }
                                    }
                                }

                                override fun onClickItemNews(onClickItemNewsData: SvListAppNewsLayout.OnClickItemNewsData): Boolean {
                                    return false
                                }
                            })

                            // setData receives the inner page's own lifecycle and this fragment's
                            // childFragmentManager.
                            val lifecycle = listAppNewsLayoutFragment.lifecycle
                            val manager = childFragmentManager
                            val fontNewsTitle = SdkR.font.psl_kandaextra_pro_regular
                            // getDrawable on a color resource returns a drawable of that color,
                            // which is passed below as listCategoryBg.
                            val colorNewsTitle = requireContext().getDrawable(SdkR.color.sv_black_trin)
                            val colorNewsDate = SdkR.color.sv_grey_text
                            val iconNewsPin = SdkR.mipmap.ic_pin
                            val iconNewsView = SdkR.mipmap.ic_eye_gray
                            val logoNewsApp = SdkR.mipmap.ic_news
                            val iconBackWebView = SdkR.mipmap.ic_back_black
                            val iconShareWebView = SdkR.mipmap.ic_share_black
                            val iconCloseWebView = SdkR.mipmap.ic_close_black
                            // An unset app_name_title gives an empty toolbar name.
                            val appNameToolbarWebView = SvConst.app_name_title ?: ""
                            val colorBgToolbarWebView = SdkR.color.sv_white
                            // The three URL fields take the values onSuccess received; appId is
                            // passed as the string "18".
                            listAppNewsLayout.setData(
                                appId = "18",
                                lifecycle = lifecycle,
                                fragmentManager = manager,
                                attrLayoutData = SvListAppNewsLayout.AttrLayoutData(
                                    URL_PATH_LIST_CATEGORY = urlTab,
                                    URL_PATH_LIST_CATEGORY_NEWS = urlNewsCat,
                                    URL_PATH_LIST_APP_NEWS = urlNewsApp,
                                    allTextViewFontFamily = fontNewsTitle,
                                    listCategoryBg = colorNewsTitle,
                                    itemNewsTextDateColor = colorNewsDate,
                                    itemNewsTextTitleSize = 21f,
                                    itemNewsPinImageResId = iconNewsPin,
                                    itemNewsIconTotalView = iconNewsView,
                                    webViewDialogTopBarImageResId = logoNewsApp,
                                    webViewDialogTopBarBtnBackResId = iconBackWebView,
                                    webViewDialogTopBarBtnShareResId = iconShareWebView,
                                    webViewDialogTopBarBtnCloseResId = iconCloseWebView,
                                    appName = appNameToolbarWebView,
                                    webViewDialogTopBarBg = colorBgToolbarWebView
                                )
                            )
                        }
                    })

                // Each onSuccess appends another page and installs a new adapter over the whole
                // list.
                fragmentList.add(frag)
                // Swiping is disabled, so pages change only from code.
                viewPager!!.isUserInputEnabled = false
                viewPager!!.isNestedScrollingEnabled = true
                // viewPager and rlProgress are used with !!, so this path needs onViewCreated to
                // have run first.
                viewPager!!.adapter = ViewPagerAdapter(requireActivity(), fragmentList)
                viewPager!!.visibility = View.VISIBLE
                rlProgress!!.visibility = View.GONE
            }

            override fun onFailed(t: String) {

            }
        })

    }
}
