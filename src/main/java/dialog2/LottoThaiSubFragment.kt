/*
 * Lists the offices' suggested numbers for one draw in a RecyclerView. onViewCreated points an
 * OfficeAdapter at the items list, creates the RequestSender and asks for the draw dates, handing
 * this fragment to LottoDateCallback. showTitle then reads index 0 of titles and codes, clears
 * both row lists and asks for that draw's rows through LottoSuggestCallback. The callbacks and the
 * adapter share codes, titles, items and subItems. Because of that, showTitle must run only after
 * codes and titles are set, and the lists must change in place. onDestroyView cancels the loader
 * and frees clicks again.
 */
package dialog2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.LottoThaiSubBinding
import app.center.SettingsBinding
import app.core.RequestSender
import app.popup.OfficeAdapter
import com.sollemex.centersdk.R
import com.sollemex.data.SvConst
import com.sollemex.data.SvGetViews
import com.sollemex.view.center.sub.models.SvSubLottothaiModels
import com.sollemex.view.center.sub.models.SvSubLottothaiModels.NumberLot

/**
 * The offices' suggested numbers for the coming draw: url_lotthai_date gives the draw (LottoDateCallback),
 * then url_lotthai_office its rows (LottoSuggestCallback).
 */
class LottoThaiSubFragment : Fragment() {

    val tags: String = "t"
    /**
     * Inflated on first use and then kept for the fragment's whole life, so every call of
     * onCreateView returns the same root view.
     */
    val binding: LottoThaiSubBinding by lazy { LottoThaiSubBinding.inflate(layoutInflater) }
    /** The draw dates (yyyy-MM-dd) and their labels, at the same index. */
    var codes: ArrayList<String>? = null
    var titles: ArrayList<String>? = null
    /**
     * Cleared along with items whenever a new draw is asked for, so rows of two draws never mix.
     */
    val subItems: ArrayList<NumberLot> = arrayListOf()
    /**
     * The same list object is handed to OfficeAdapter, so callbacks must fill it in place:
     * assigning a new list would leave the adapter showing the old one.
     */
    val items: ArrayList<SvSubLottothaiModels> = arrayListOf()
    /**
     * Null until onViewCreated creates it, which is why every use goes through ?.
     */
    private var loader: RequestSender? = null
    /**
     * Must be set by whoever shows this page before the back arrow is tapped; reading it unset
     * throws UninitializedPropertyAccessException, which the catch in onCloseClick logs.
     */
    lateinit var clickListener: SettingsBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = OfficeAdapter(items)
        loader = RequestSender(requireActivity())
        // With no linkSub or no date url, no request goes out and the list stays empty.
        SvConst.linkSub?.url_lotthai_date?.let { loader?.getRequest(it, "", LottoDateCallback(this)) }

        binding.apply {
            tvNameApp.isSelected = true
            tvDesApp.isSelected = true
            cvApp.setOnClickListener { SvConst.openAnotherApp(
                requireContext(), getString(R.string.lottothai_package)) }
            imgBack.setOnClickListener { onCloseClick() }
            // These flags are nullable Booleans, so the == true check treats null as false.
            if (SvConst.isSdkAd == true) { SvGetViews.getBannerSmall(viewBannerSmall) }
            if (SvConst.isInstallSDK == true) cvApp.visibility = View.GONE
        }
    }

    /** Shows the draw's label and asks for that draw's suggestions. */
    fun showTitle() {
        // Needs codes and titles already filled and non-empty; a null list fails the !! with a
        // NullPointerException. Index 0 is the draw that is shown.
        binding.tvRoundLot.text = titles!![0]
        // Both lists are emptied before the request, so the new draw's rows replace the old ones
        // rather than being added after them.
        items.clear()
        subItems.clear()
        SvConst.linkSub?.url_lotthai_office?.let {
            // The draw code goes in as a query parameter: the url, then ?date= and then codes[0],
            // which is the yyyy-MM-dd date at the same index as the label shown.
            loader?.getRequest(it + "?date=" + codes!![0], "", LottoSuggestCallback(this))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the pending request once the view is gone, and re-enables clicks for the next
        // page.
        loader?.cancelRequest()
        SvConst.clickAble = true
    }

    private fun onCloseClick() {
        try {
            SvConst.clickAble = true
            // clickAble is reset before this line, so it is freed even if the dialog is null and
            // the !! throws into the catch below.
            clickListener.dialog!!.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
