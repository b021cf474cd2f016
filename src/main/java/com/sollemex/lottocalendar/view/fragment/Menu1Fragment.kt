/*
 * Shows lotto images fetched from the network in two switchable layouts: a sectioned list built by
 * SectionedExpandableLayoutHelper on one RecyclerView, and a flat two-column grid backed by
 * NotShowHeaderLottoAdapter on a second one. The background CallData task parses the JSON reply,
 * adding one helper section per "professor" entry and filling listdataShow for the grid, with
 * "ads" entries inserted while SvConst.isUnlock is false. onViewCreated must run first, because it
 * binds the views, works out the half-screen cell width and builds the helper and adapter that
 * CallData and onResume later notify. onResume decides whether to fetch again or only strip the ad
 * entries. Tapping an image asks the shared BannerShow for a popup and opens ShowLottoActivity
 * from its close callback.
 */
package com.sollemex.lottocalendar.view.fragment

import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.sollemex.bannersdk.NativeBannerAds
import com.sollemex.data.SvCenterShow
import com.sollemex.data.SvConst
import com.sollemex.lottocalendar.R
import com.sollemex.lottocalendar.commonclass.AppPreference
import com.sollemex.lottocalendar.commonclass.BannerShow
import com.sollemex.lottocalendar.commonclass.Consts
import com.sollemex.lottocalendar.model.Item
import com.sollemex.lottocalendar.model.Section
import com.sollemex.lottocalendar.model.ShowLottoModel
import com.sollemex.lottocalendar.okhttpNextworking.ApiCall
import com.sollemex.lottocalendar.utils.Utils
import com.sollemex.lottocalendar.view.activities.ShowLottoActivity
import com.sollemex.lottocalendar.view.adapter.NotShowHeaderLottoAdapter
import com.sollemex.lottocalendar.view.adapter.sectionheader.ItemClickListener
import com.sollemex.lottocalendar.view.adapter.sectionheader.SectionedExpandableLayoutHelper
import com.sollemex.view.dragable.SvDraggableCustomView

import java.io.Serializable

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements ItemClickListener so the sectioned helper can report taps back here; the flat grid
 * uses its own listener object instead.
 */
class Menu1Fragment : Fragment(), ItemClickListener {

    companion object {
        private val TAG = Menu1Fragment::class.java.name
        fun newInstance(): Menu1Fragment {
            return Menu1Fragment()
        }
    }
    /**
     * mRecyclerView holds the sectioned layout inside swipeRefreshLayout, and mRecyclerView2 holds
     * the flat grid inside swipeRefreshLayout2; only one of the two refresh layouts is visible at
     * a time.
     */
    private var mRecyclerView: RecyclerView? = null
    private var mRecyclerView2: RecyclerView? = null
    private var rootView: View? = null
    /**
     * Created in setData, so CallData and onResume must not run before onViewCreated has finished.
     */
    private lateinit var sectionedExpandableLayoutHelper: SectionedExpandableLayoutHelper
    /**
     * Rebuilt on each switch to the grid, but always over the same listdataShow instance, so
     * notifyDataSetChanged is enough after CallData refills that list.
     */
    var notShowHeaderLottoAdapter: NotShowHeaderLottoAdapter? = null

    /**
     * Flat list for the grid and for ShowLottoActivity; it mixes image entries with placeholder
     * entries whose strProfessor is "ads".
     */
    var listdataShow: ArrayList<ShowLottoModel>? = null
    /**
     * Half the display width in pixels, given to both the helper and the adapter as the cell
     * width.
     */
    private var screenWight: Int = 0
    /**
     * Rebuilt for each JSON section and handed to the helper through addSection, so every section
     * gets its own list.
     */
    private var listdata: ArrayList<Item>? = null
    /**
     * Written by doInBackground and read by onPostExecute, rather than passed through the task
     * result.
     */
    private var response: String? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var swipeRefreshLayout2: SwipeRefreshLayout? = null
    /**
     * Guards the pull-to-refresh listeners so only one refresh started by a swipe runs at a time;
     * onPostExecute clears it in its finally block.
     */
    var isRefresh: Boolean = false
    private var rlProgress: RelativeLayout? = null
    private var imgChangeView: ImageView? = null
    private var imgDrag: SvDraggableCustomView? = null
    private var tvNoData: TextView? = null

    /**
     * True means the next toggle switches to the flat grid; setData flips it once at start-up, so
     * the grid is the first view shown.
     */
    private var booCheckViewHeaderLotto = true

    private var nativeAd: NativeBannerAds? = null
    /**
     * Read by onResume to decide whether a fetch is needed; CallData sets it only when the final
     * image processed lands on an ad slot.
     */
    private var isHaveAdsInList = false

    private lateinit var mAppPreference: AppPreference
    private lateinit var centerShow: SvCenterShow
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.menu1_fragment, container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before setData, which passes screenWight to the helper and the adapter.
        setColumnGridView()
        initComponents()

        mAppPreference = AppPreference(requireActivity())

        centerShow = SvCenterShow(requireActivity())
        centerShow.setRunThreeMin()

        // Consts.bannerShow is a shared static, created only once and reused by later fragment
        // instances.
        if (Consts.bannerShow == null) {
            Consts.bannerShow =
                BannerShow(requireActivity(), AppPreference(requireContext()).getUDID())
        }

        // setData dereferences Consts.bannerShow and the bound views, so it has to follow
        // initComponents and the banner setup above.
        setData()

        // Starts loading popup slot 0 early; the taps below show slot 2.
        Consts.bannerShow?.loadPopupBanner(0)
    }

    /**
     * Binds the two refresh layouts, their RecyclerViews, the progress and no-data views, and
     * wires the layout toggle button.
     */
    fun initComponents() {
        swipeRefreshLayout = rootView!!.findViewById<View>(R.id.swipeRefreshLayout) as SwipeRefreshLayout
        mRecyclerView = rootView!!.findViewById<View>(R.id.recycleView) as RecyclerView
        mRecyclerView!!.setHasFixedSize(true)

        swipeRefreshLayout2 =
            rootView!!.findViewById<View>(R.id.swipeRefreshLayout2) as SwipeRefreshLayout
        mRecyclerView2 = rootView!!.findViewById<View>(R.id.recycleView2) as RecyclerView
        mRecyclerView2!!.setHasFixedSize(true)

        rlProgress = rootView!!
            .findViewById<View>(R.id.rlProgress) as RelativeLayout
        tvNoData = rootView!!
            .findViewById<View>(R.id.tvNoData) as TextView

        imgChangeView =
            rootView!!.findViewById<View>(R.id.imgChangeView) as ImageView
        // Repeats the switching logic from setData: each grid switch builds a new adapter and
        // layout manager, while switching back only swaps which refresh layout is visible.
        imgChangeView!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                Consts.MyLog("Click", "imgChangeView " + booCheckViewHeaderLotto)

                when (booCheckViewHeaderLotto) {
                    true -> {
                        imgChangeView!!.setImageResource(R.drawable.img_grid_header)
                        booCheckViewHeaderLotto = false
                        notShowHeaderLottoAdapter =
                            NotShowHeaderLottoAdapter(
                                "1",
                                activity as Context,
                                listdataShow,
                                screenWight,
                                object : NotShowHeaderLottoAdapter.OnItemClickListener {
                                    override fun onItemClick(view: View?, position: Int) {

                                        // Utils.CheckClick is set before the popup is requested,
                                        // so later taps are ignored while it stays true; this
                                        // class does not clear it.
                                        if (!Utils.CheckClick) {
                                            Utils.CheckClick = true
                                            Consts.bannerShow.showPopupBanner(
                                                2,
                                                object : BannerShow.onAdClosed {
                                                    override fun onAdClosed() {

                                                        val intent = Intent(
                                                            activity as Context,
                                                            ShowLottoActivity::class.java
                                                        )
                                                        // The whole list goes along, ad entries included,
                                                        // with "Current" as the tapped adapter position and
                                                        // "FromMenu" as "1" for the grid.
                                                        intent.putExtra(
                                                            "QuestionListExtra",
                                                            listdataShow as Serializable
                                                        )
                                                        intent.putExtra(
                                                            "Current",
                                                            position
                                                        )
                                                        intent.putExtra("FromMenu", "1")
                                                        startActivity(intent)

                                                    }
                                                })
                                        }
                                    }
                                }, Consts.bannerShow
                            )

                        // Two columns: rows of view type 1 take one column each and every other
                        // type spans both. For example, the leading ad at position 0 fills a full
                        // row, and two images then sit side by side.
                        val mLayoutManager3: RecyclerView.LayoutManager =
                            GridLayoutManager(activity as Context?, 2)
                        (mLayoutManager3 as GridLayoutManager).spanSizeLookup =
                            object : GridLayoutManager.SpanSizeLookup() {
                                override fun getSpanSize(position: Int): Int {
                                    return if (notShowHeaderLottoAdapter!!.getItemViewType(position) == 1) 1 else 2
                                }
                            }
                        mRecyclerView2!!.layoutManager = mLayoutManager3
                        mRecyclerView2!!.adapter = notShowHeaderLottoAdapter
                        // Hiding the outer SwipeRefreshLayout hides the sectioned RecyclerView
                        // with it.
                        swipeRefreshLayout!!.visibility = View.GONE
                        swipeRefreshLayout2!!.visibility = View.VISIBLE
                    }
                    false -> {
                        imgChangeView!!.setImageResource(R.drawable.img_grid)
                        booCheckViewHeaderLotto = true
                        swipeRefreshLayout!!.visibility = View.VISIBLE
                        swipeRefreshLayout2!!.visibility = View.GONE
                    }
                }
            }
        })
    }

    fun setColumnGridView() {
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        // For example, a 1080-pixel-wide display gives 540 for each cell.
        screenWight = displayMetrics.widthPixels / 2
    }

    /**
     * Creates the empty grid list and the section helper, hooks up both refresh listeners, and
     * shows the grid. It performs no fetch; the first CallData run comes from onResume.
     */
    private fun setData() {

        listdataShow = ArrayList()

        // The helper draws into mRecyclerView with 2 columns and calls this fragment's itemClicked
        // overloads on taps.
        sectionedExpandableLayoutHelper = SectionedExpandableLayoutHelper(
            activity as Context,
            mRecyclerView,
            this as ItemClickListener,
            2,
            screenWight,
            Consts.bannerShow
        )

        // The spinner scales in and travels from 50 to 200 pixels, which keeps it clear of content
        // drawn over the top of the list.
        swipeRefreshLayout!!.setProgressViewOffset(true, 50, 200)
        swipeRefreshLayout!!.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // A swipe during a running refresh is dropped and its spinner stopped at once, so
                // two CallData tasks cannot refill the list together through this path.
                if (!isRefresh) {
                    isRefresh = true
                    CallData().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                } else {
                    swipeRefreshLayout!!.isRefreshing = false
                }
            }
        })

        swipeRefreshLayout2!!.setProgressViewOffset(true, 50, 200)
        swipeRefreshLayout2!!.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                if (!isRefresh) {
                    isRefresh = true
                    CallData().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                } else {
                    swipeRefreshLayout2!!.isRefreshing = false
                }
            }
        })


        // booCheckViewHeaderLotto is still true here on the first call, so this always takes the
        // grid branch and leaves the flag false.
        when (booCheckViewHeaderLotto) {
            true -> {
                imgChangeView!!.setImageResource(R.drawable.img_grid_header)
                booCheckViewHeaderLotto = false
                notShowHeaderLottoAdapter =
                    NotShowHeaderLottoAdapter(
                        "1",
                        activity as Context,
                        listdataShow,
                        screenWight,
                        object : NotShowHeaderLottoAdapter.OnItemClickListener {
                            override fun onItemClick(view: View?, position: Int) {

                                if (!Utils.CheckClick) {
                                    Utils.CheckClick = true
                                    Consts.bannerShow.showPopupBanner(
                                        2,
                                        object : BannerShow.onAdClosed {
                                            override fun onAdClosed() {

                                                val intent = Intent(
                                                    activity as Context,
                                                    ShowLottoActivity::class.java
                                                )
                                                intent.putExtra(
                                                    "QuestionListExtra",
                                                    listdataShow as Serializable
                                                )
                                                intent.putExtra("Current", position)
                                                intent.putExtra("FromMenu", "1")
                                                startActivity(intent)

                                            }
                                        })
                                }
                            }
                        }, Consts.bannerShow
                    )

                val mLayoutManager3: RecyclerView.LayoutManager =
                    GridLayoutManager(activity as Context?, 2)
                (mLayoutManager3 as GridLayoutManager).spanSizeLookup =
                    object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            return if (notShowHeaderLottoAdapter!!.getItemViewType(position) == 1) 1 else 2
                        }
                    }
                mRecyclerView2!!.layoutManager = mLayoutManager3
                mRecyclerView2!!.adapter = notShowHeaderLottoAdapter
                swipeRefreshLayout!!.visibility = View.GONE
                swipeRefreshLayout2!!.visibility = View.VISIBLE
            }
            false -> {
                imgChangeView!!.setImageResource(R.drawable.img_grid)
                booCheckViewHeaderLotto = true
                swipeRefreshLayout!!.visibility = View.VISIBLE
                swipeRefreshLayout2!!.visibility = View.GONE
            }
        }

    }

    /**
     * Section taps need no action.
     */
    override fun itemClicked(item: Section) {
    }

    /**
     * Called by the helper for an image tap in the sectioned layout; it opens the same viewer
     * after the popup closes, with "FromMenu" set to "2".
     */
    override fun itemClicked(section: Item, position: Int) {
        Consts.MyLog(
            "VIEW_TYPE_ITEM",
            "itemClicked " + position + " " + section.name + " " + section.curentItem + " " + section.date
        )

        Consts.bannerShow.showPopupBanner(2, object : BannerShow.onAdClosed {
            override fun onAdClosed() {
                val intent = Intent(activity as Context, ShowLottoActivity::class.java)
                intent.putExtra("QuestionListExtra", listdataShow as Serializable)
                // curentItem comes from the pos counter in CallData, which counts only image
                // entries, while the list sent along also holds the ad entries.
                intent.putExtra("Current", section.curentItem)
                intent.putExtra("FromMenu", "2")
                requireActivity().startActivity(intent)
            }
        })
    }

    /**
     * Runs the GET on the thread pool, then rebuilds both data sets on the main thread in
     * onPostExecute.
     */
    inner class CallData : AsyncTask<String?, Void?, String?>() {
        var jsonObject: JSONObject? = null
        var jsonArray: JSONArray? = null

        override fun onPreExecute() {
            super.onPreExecute()
        }

        /**
         * Exceptions are only printed, which leaves response as it was, so onPostExecute works
         * from whatever value the field already holds.
         */
        override fun doInBackground(vararg params: String?): String? {
            try {
                response = ApiCall.GET("Menu1FRAG", Consts.getNumber)
                Consts.loge("OnResume CallData ")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        /**
         * Clears the old data before parsing, so a repeated fetch replaces entries instead of
         * appending to them.
         */
        override fun onPostExecute(result: String?) {
            try {
                // When no response has ever arrived, the loading views are cleared and the
                // no-data text is shown.
                if (response != null) {

                    if (listdataShow!!.size > 0) {
                        listdataShow!!.clear()
                        isHaveAdsInList = false
                        sectionedExpandableLayoutHelper.clear()
                    }

                    // A malformed body throws JSONException here; the catch below prints it and
                    // the finally still stops the spinners and clears isRefresh.
                    this.jsonObject = JSONObject(response!!)

                    // Any Status other than "True" counts as no data: the progress view is hidden
                    // and tvNoData is shown.
                    if (jsonObject!!.getString("Status").trim() == "True") {
                        val date = jsonObject!!.getString("date").trim()
                        jsonArray = jsonObject!!.getJSONArray("Datarow")

                        // A placeholder ad always heads the grid list, whether or not the app is
                        // unlocked; onResume strips it once the app is unlocked.
                        listdataShow?.add(0, ShowLottoModel(0, "ads", "", "", ""))

                        // cnt counts images since the last ad and pos numbers every image; both
                        // run on across all sections rather than restarting per section.
                        var cnt = 0
                        var pos = 0
                        for (i in 0 until jsonArray!!.length()) {
                            val `object` = jsonArray!!.getJSONObject(i)
                            val strProfessor = `object`.getString("professor").trim()
                            val strColor = `object`.getString("color").trim()
                            val objImg = `object`.getJSONArray("data")

                            listdata = ArrayList()
                            for (j in 0 until objImg.length()) {
                                val objectImage = objImg.getJSONObject(j)
                                val id = objectImage.getInt("id")
                                val image = objectImage.getString("image").trim()
                                // Entries with an empty image string are skipped entirely and do
                                // not advance cnt or pos.
                                if (image != "") {

                                    cnt++ // for check ads item

                                    listdata!!.add(Item(image, pos, date))
                                    // Every kept image goes into both the section list and the
                                    // flat list, so the two layouts show the same images.
                                    listdataShow?.add(
                                        ShowLottoModel(
                                            id,
                                            strProfessor,
                                            strColor,
                                            image,
                                            date
                                        )
                                    )
                                    // pos is the image's index among images only. For example, the
                                    // eleventh image gets pos 10, but because of the two ad
                                    // entries before it, it sits at index 12 in listdataShow.
                                    pos++

                                    if (cnt == 10) {
                                        // While locked, an ad follows every tenth image. For
                                        // example, 25 images give ads after the 10th and 20th, so
                                        // the list holds 1 + 25 + 2 = 28 entries, and
                                        // isHaveAdsInList ends false because images 21 to 25 reset
                                        // it.
                                        if (!SvConst.isUnlock!!) {

                                            listdataShow?.add(
                                                ShowLottoModel(
                                                    0,
                                                    "ads",
                                                    "",
                                                    "",
                                                    ""
                                                )
                                            )

                                            isHaveAdsInList = true
                                            cnt = 0
                                            continue
                                        }
                                    }
                                    // Reached for every image that does not close a group of ten
                                    // while locked, so the flag reflects only the last image
                                    // processed.
                                    isHaveAdsInList = false
                                }
                            }

                            // Sections whose images were all empty are not added to the helper.
                            if (listdata!!.size > 0) {
                                sectionedExpandableLayoutHelper
                                    .addSection(strProfessor, strColor, date, listdata)
                                for (i in 0 until listdata!!.size - 1) {
                                    Consts.MyLog("TestList listdata", listdata!![i].name.toString())
                                    Consts.MyLog("TestList listdata", listdata!![i].date.toString())
                                    Consts.MyLog(
                                        "TestList listdata",
                                        listdata!![i].curentItem.toString()
                                    )
                                }
                            }
                        }

                        // The finally block clears the spinners and overlays even if a notify call
                        // throws.
                        try {
                            sectionedExpandableLayoutHelper.notifyDataSetChanged()

                            if (notShowHeaderLottoAdapter != null) {
                                notShowHeaderLottoAdapter!!.notifyDataSetChanged()
                            }

                        } finally {
                            if (swipeRefreshLayout != null) {
                                swipeRefreshLayout!!.isRefreshing = false
                            }
                            if (swipeRefreshLayout2 != null) {
                                swipeRefreshLayout2!!.isRefreshing = false
                            }
                            if (tvNoData != null) {
                                tvNoData!!.visibility = View.GONE
                            }

                            if (rlProgress != null) {
                                rlProgress!!.visibility = View.GONE
                            }
                        }
                    } else {
                        // These use !! while the success path checks for null; both run on the
                        // main thread after the views were bound.
                        rlProgress!!.visibility = View.GONE
                        tvNoData!!.visibility = View.VISIBLE
                        swipeRefreshLayout!!.isRefreshing = false
                        swipeRefreshLayout2!!.isRefreshing = false
                    }
                } else {
                    rlProgress?.visibility = View.GONE
                    tvNoData?.visibility = View.VISIBLE
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Runs on every outcome, so a failed or empty fetch still allows the next swipe to
                // refresh.
                isRefresh = false
                swipeRefreshLayout?.isRefreshing = false
                swipeRefreshLayout2?.isRefreshing = false
            }
            super.onPostExecute(result)
        }
    }

    /**
     * The first resume after onViewCreated always fetches, because listdataShow is empty and
     * isHaveAdsInList is false on every branch. Later resumes fetch only when needed.
     */
    override fun onResume() {
        super.onResume()

        Consts.loge("OnResume Menu1 Fragment statusLogin " + centerShow.statusLogin())
        Consts.loge("OnResume Menu1 Fragment isUnlock " + SvConst.isUnlock)
        Consts.loge("OnResume Menu1 Fragment isHaveAdsInList " + isHaveAdsInList)

        // Called before the null check below; centerShow is lateinit, so it cannot be null here
        // once onViewCreated has run.
        centerShow.setAlertRating()


        if (centerShow != null) {
            // When logged in and unlocked, existing data is kept and only the ad placeholders are
            // removed. Otherwise the list is fetched again whenever the last parse did not end on
            // an ad.
            if (centerShow.statusLogin()) {
                Consts.loge("OnResume Menu1 Fragment statusLogin true")
                if (SvConst.isUnlock == true) {
                    Consts.loge("OnResume Menu1 Fragment isUnlock true")
                    // An empty list means nothing has loaded yet, so a full fetch runs in place of
                    // cleanup.
                    if (listdataShow!!.size <= 0) {
                        Consts.loge("OnResume Menu1 Fragment listdataShow.size() = 0 ")
                        CallData().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                    } else {
                        Consts.loge("OnResume Menu1 Fragment listdataShow.size() > 0 ")

                        // iterate backwards so removals do not shift the indices still to be checked
                        for (i in listdataShow!!.size - 1 downTo 0) {
                            Consts.loge("OnResume Menu1 Fragment for check professor ads ")
                            if (listdataShow!![i].strProfessor == "ads") {
                                isHaveAdsInList = false
                                Consts.loge("OnResume Menu1 Fragment for professor ads remove $i")
                                listdataShow!!.removeAt(i)
                            }
                        }

                        // Both views are notified because the grid reads listdataShow directly;
                        // the helper's own sections never contained ads.
                        sectionedExpandableLayoutHelper.notifyDataSetChanged()

                        if (notShowHeaderLottoAdapter != null) {
                            notShowHeaderLottoAdapter!!.notifyDataSetChanged()
                        }

                        if (rlProgress != null) {
                            rlProgress!!.visibility = View.GONE
                        }
                    }
                } else {
                    Consts.loge("OnResume Menu1 Fragment isUnlock false")
                    // While locked, a fetch runs only if the last parse left isHaveAdsInList
                    // false, which, per the trace above, is the usual case.
                    if (!isHaveAdsInList) {
                        CallData().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                    }
                }
            } else {
                // Logged out follows the same rule as locked: refetch unless the last parse ended
                // on an ad slot.
                if (!isHaveAdsInList) {
                    CallData().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
    }
}
