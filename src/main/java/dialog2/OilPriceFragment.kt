/*
 * Shows today's oil prices in a RecyclerView. onViewCreated points an OilAdapter at the items
 * list, creates the RequestSender and fetches url_oil once, with the inner OilPriceCallback. On
 * success, the callback copies the reply's datarow array into items in place, refreshes the
 * adapter and hides the progress bar. Parse errors and failed requests are only logged, so the
 * progress bar keeps spinning. onDestroyView cancels the loader; onCloseClick frees clicks and
 * dismisses the dialog held by listener.
 */
package dialog2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.OilSubBinding
import app.center.TabBinding
import app.core.RequestSender
import app.core.ResultCallback
import app.popup.OilAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sollemex.centersdk.R
import com.sollemex.data.SvConst
import com.sollemex.data.SvGetViews
import com.sollemex.view.center.sub.models.SvSubOilTodayModels
import org.json.JSONObject

/**
 * Lists today's oil prices of url_oil, footer rows included. Data is fetched once, when the view
 * is created.
 */
class OilPriceFragment : Fragment() {
    /**
     * Fills the list only when the response status is "True"; otherwise the progress bar stays.
     */
    private inner class OilPriceCallback : ResultCallback {
        /**
         * For example, the body {"status":"True","datarow":[...]} fills the list. "true", "False"
         * or a missing status leave the list alone, because optString returns an empty string for
         * a missing key.
         */
        override fun onSuccess(body: String) {
            try {
                val reply = JSONObject(body)
                if (reply.optString("status") == "True") {
                    // The TypeToken carries the full ArrayList<SvSubOilTodayModels> type for Gson;
                    // a plain class literal could not name the element type of a generic list.
                    val rows: ArrayList<SvSubOilTodayModels> = Gson().fromJson(
                        reply.getJSONArray("datarow").toString(),
                        object : TypeToken<ArrayList<SvSubOilTodayModels>>() {}.type)
                    // Clear and addAll keep the list object the adapter already holds, so the
                    // adapter sees the new rows.
                    items.clear()
                    items.addAll(rows)
                    // Every row may have changed, so the whole adapter is refreshed rather than
                    // single positions.
                    binding.recyclerView.adapter?.notifyDataSetChanged()
                    binding.progressBar.visibility = View.GONE
                }
            } catch (error: Exception) {
                error.printStackTrace()
                SvConst.loge(tags, "callback :" + error.message)
            }
        }

        /**
         * Only logs; nothing on screen changes, so the progress bar keeps spinning.
         */
        override fun onFailed(message: String) {
            SvConst.loge(tags, "message :$message")
        }
    }

    /**
     * The tag for both log lines in OilPriceCallback.
     */
    val tags: String = "o"
    /**
     * Inflated once on first use; onCreateView returns the same root each time.
     */
    val binding: OilSubBinding by lazy { OilSubBinding.inflate(layoutInflater) }
    /**
     * Shared by reference with OilAdapter, so it must only be changed in place.
     */
    val items: ArrayList<SvSubOilTodayModels> = arrayListOf()
    private var loader: RequestSender? = null
    lateinit var listener: TabBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The adapter gets the items list itself, still empty; rows appear only when the callback
        // fills it.
        binding.recyclerView.adapter = OilAdapter(requireContext(), items)
        loader = RequestSender(requireActivity())
        // Skipped when linkSub or url_oil is null, and then the page keeps its progress bar.
        SvConst.linkSub?.url_oil?.let { loader?.getRequest(it, "", OilPriceCallback()) }

        binding.apply {
            tvNameApp.isSelected = true
            tvDesApp.isSelected = true
            cvApp.setOnClickListener { SvConst.openAnotherApp(
                requireContext(), getString(R.string.oil_package)) }
            imgBack.setOnClickListener { onCloseClick() }
            // Null flags count as false here and on the next line.
            if (SvConst.isSdkAd == true) { SvGetViews.getBannerSmall(viewBannerSmall) }
            if (SvConst.isInstallSDK == true) cvApp.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the request so its callback does not run after the view is gone, and frees
        // clicks again.
        loader?.cancelRequest()
        SvConst.clickAble = true
    }

    private fun onCloseClick() {
        try {
            SvConst.clickAble = true
            // clickAble is set first, so a null dialog failing the !! still leaves clicks enabled.
            listener.dialog!!.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
