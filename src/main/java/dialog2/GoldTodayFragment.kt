/*
 * Shows gold prices in a fragment. When the view is created, it requests the gold URL held in
 * SvConst.linkSub. The inner callback parses the JSON reply with Gson and fills the price, change
 * and date views of the lazy binding. Two parallel price pairs are handled the same way: each is
 * compared with its old price to set a signed change text and a green or purple tint on its icon.
 * The request is cancelled in onDestroyView. The back button forwards the click to mClickListener,
 * which must be assigned before that click, and then dismisses that listener's dialog.
 */
package dialog2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.GoldBinding
import app.core.RequestSender
import app.core.ResultCallback
import app.dialog.CameraBoxFragment
import com.google.gson.Gson
import com.sollemex.centersdk.R
import com.sollemex.data.SvConst
import com.sollemex.data.SvGetViews
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class GoldTodayFragment : Fragment() {
    /**
     * Inner, so it reaches the fragment's binding, requireContext and formatPrice; an instance is
     * only created in onViewCreated, after the view exists.
     */
    private inner class GoldPriceCallback : ResultCallback {
        override fun onSuccess(body: String) {
            try {
                val models: GoldTodayModels = Gson()
                    .fromJson(body, GoldTodayModels::class.java)
                if (models.getStatus() == "True") {
                    val buy1: String = models.getPricebuy().replace(",", "")
                    val buy2: String = models.getPricebuyS().replace(",", "")
                    val buy3 = buy1.toDouble()
                    val sell1: String = models.getPricesell().replace(",", "")
                    val sell2: String = models.getPricesellS().replace(",", "")
                    val sell3 = sell1.toDouble()
                    val buyOld: String = models.getOldpricebuy().replace(",", "")
                    val buyOld2: String = models.getOldpricebuyS().replace(",", "")
                    val buyOld3 = buyOld.toDouble()
                    val sellOld1: String = models.getOldpricesell().replace(",", "")
                    val sellOld2: String = models.getOldpricesellS().replace(",", "")
                    val sellOld3 = sellOld1.toDouble()
                    // A zero change counts as neither up nor down for buy, but as up for sell, so
                    // an unchanged sell price still takes the first branch below.
                    val pUpBuy = (buy3 - buyOld3) > 0
                    val pDownBuy = (buy3 - buyOld3) < 0
                    val pDownSell = (sell3 - sellOld3) <= 0
                    val pUpSell = (sell3 - sellOld3) >= 0
                    // Worked example: buy 30,150 against old 30,050 gives 100.0, which toInt
                    // truncates to 100, printed "+100" with a green tint. Sell 30,000 against old
                    // 30,100 gives -100, printed "-100" with a purple tint. A difference of 99.9
                    // shows as 99.
                    if (pUpBuy || pUpSell) {
                        binding.tvProgressBuy.text =
                            (if (pDownBuy) "" else "+") + formatPrice((buy3 - buyOld3).toInt().toString())
                        binding.tvProgressSell.text =
                            (if (pUpSell) "+" else "") + formatPrice((sell3 - sellOld3).toInt().toString())
                        binding.imgBuy.setColorFilter(
                            requireContext().getColor(if (pDownBuy) R.color.sollemex_purple_gradient_start else R.color.sollemex_green_gradient_start))
                        binding.imgSell.setColorFilter(
                            requireContext().getColor(if (pUpSell) R.color.sollemex_green_gradient_start else R.color.sollemex_purple_gradient_start))
                    } else if (pDownSell || pDownBuy) {
                        // A negative Int already prints its own minus sign, so neither gets an
                        // added prefix here.
                        binding.tvProgressBuy.text =
                            formatPrice((buy3 - buyOld3).toInt().toString())
                        binding.tvProgressSell.text = formatPrice((
                            sell3 - sellOld3).toInt().toString())
                        // Reached when buy fell or stayed the same and sell fell, so both icons go
                        // purple.
                        binding.imgBuy.setColorFilter(
                            requireContext().getColor(R.color.sollemex_purple_gradient_start))
                        binding.imgSell.setColorFilter(
                            requireContext().getColor(R.color.sollemex_purple_gradient_start))
                    } else {
                        binding.tvProgressBuy.text =
                            formatPrice((buy3 - buyOld3).toInt().toString())
                        binding.tvProgressSell.text =
                            formatPrice((sell3 - sellOld3).toInt().toString())
                    }
                    val pUpBuy2 = (buy2.toDouble() - buyOld2.toDouble()) > 0
                    val pDownBuy2 = (buy2.toDouble() - buyOld2.toDouble()) < 0
                    val pDownSell2 = (sell2.toDouble() - sellOld2.toDouble()) <= 0
                    val pUpSell2 = (sell2.toDouble() - sellOld2.toDouble()) >= 0
                    if (pUpBuy2 || pUpSell2) {
                        binding.tvProgressBuy2.text = (if (pDownBuy2) "" else "+") + formatPrice((buy2.toDouble() - buyOld2.toDouble()).toInt().toString())
                        binding.tvProgressSell2.text = (if (pUpSell2) "+" else "") + formatPrice((sell2.toDouble() - sellOld2.toDouble()).toInt().toString())
                        binding.imgBuy2.setColorFilter(
                            requireContext().getColor(if (pDownBuy2) R.color.sollemex_purple_gradient_start else R.color.sollemex_green_gradient_start))
                        binding.imgSell2.setColorFilter(
                            requireContext().getColor(if (pUpSell2) R.color.sollemex_green_gradient_start else R.color.sollemex_purple_gradient_start))
                    } else if (pDownSell2 || pDownBuy2) {
                        binding.tvProgressBuy2.text = formatPrice((buy2.toDouble() - buyOld2.toDouble()).toInt().toString())
                        binding.tvProgressSell2.text = formatPrice((sell2.toDouble() - sellOld2.toDouble()).toInt().toString())
                        binding.imgBuy2.setColorFilter(
                            requireContext().getColor(R.color.sollemex_purple_gradient_start))
                        binding.imgSell2.setColorFilter(
                            requireContext().getColor(R.color.sollemex_purple_gradient_start))
                    } else {
                        binding.tvProgressBuy2.text = formatPrice((buy2.toDouble() - buyOld2.toDouble()).toInt().toString())
                        binding.tvProgressSell2.text = formatPrice((sell2.toDouble() - sellOld2.toDouble()).toInt().toString())
                    }
                    binding.tvPriceBuy.text = models.getPricebuy()
                    binding.tvPriceBuy2.text = models.getPricebuyS()
                    binding.tvPriceSell.text = models.getPricesell()
                    binding.tvPriceSell2.text = models.getPricesellS()
                    // showNewestDate only catches ParseException itself; any other error it throws
                    // ends up in the catch below.
                    showNewestDate(models.getModificationdate())
                }
            } catch (error: Exception) {
                // Catches Gson, number and date errors alike; a failure part way leaves the views
                // already set before it as they are.
                error.printStackTrace()
                SvConst.loge(logTag, "callback :" + error.message)
            }
        }

        override fun onFailed(message: String) {
            SvConst.loge(logTag, "message :$message")
        }
    }

    private val logTag: String = "r"
    /**
     * Created on first access and kept for the fragment's lifetime, so onCreateView returns the
     * same root on every call and the callback writes to these same views.
     */
    private val binding: GoldBinding by lazy { GoldBinding.inflate(layoutInflater) }
    private var loader: RequestSender? = null
    /**
     * Must be assigned from outside before the back button is used; onCloseClick catches the error
     * if it was not.
     */
    lateinit var mClickListener: CameraBoxFragment

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loader = RequestSender(requireActivity())
        // No request is sent when linkSub or its gold URL is null, and then nothing fills the
        // price views.
        SvConst.linkSub?.url_gold?.let { loader?.getRequest(it, "", GoldPriceCallback()) }

        binding.apply {
            tvNameApp.isSelected = true
            tvDesApp.isSelected = true
            cvApp.setOnClickListener { SvConst.openAnotherApp(
                requireContext(), getString(R.string.goldToday_package)) }
            imgBack.setOnClickListener { onCloseClick(it) }
            if (SvConst.isSdkAd == true) { SvGetViews.getBannerSmall(viewBannerSmall) }
            // A null isInstallSDK leaves the card visible, just as a null isSdkAd skips the
            // banner.
            if (SvConst.isInstallSDK == true) cvApp.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the request started in onViewCreated. clickAble is reset here too, so it is true
        // however the view goes away, not only through the back button.
        loader?.cancelRequest()
        SvConst.clickAble = true
    }

    /* Bind onClick action */

    private fun onCloseClick(v: View?) {
        // The click is forwarded first, then clickAble is reset, then the dialog is dismissed. An
        // unset mClickListener or a null dialog throws and is caught, which leaves the later steps
        // undone.
        try {
            mClickListener.onClick(v)
            SvConst.clickAble = true
            mClickListener.binding.dialog!!.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /* Local functions */

    /** Groups the thousands of a whole number: "1500" gives "1,500", "-50" gives "-50". */
    private fun formatPrice(price: String): String = DecimalFormat("#,###").format(price.toLong())

    private fun showNewestDate(oldDate: String) {
        val oldDateString = oldDate.split("\\ ").toTypedArray()
        var newDate: String
        try {
            // The first element of the split is parsed as yyyy-MM-dd; a parse failure leaves
            // newDate empty, so the label shows just the prefix string.
            val date = oldDateString[0]
            val format1: DateFormat = SimpleDateFormat("yyyy-MM-dd")
            val d = format1.parse(date)!!
            // Date.year counts from 1900; shift it to the Buddhist era
            val thDate = d.year + 2443
            // The year enters the pattern as literal digits, not a pattern letter: 2024-03-15
            // gives year 124, thDate 2567, and the output " 15 <Thai month name> 2567", whose
            // leading space follows the prefix.
            val sdf: DateFormat = SimpleDateFormat(" dd MMMM $thDate", Locale("th", "THA"))
            newDate = sdf.format(d)
        } catch (e: ParseException) {
            newDate = ""
            e.printStackTrace()
        }
        binding.apply { tvRound.text = getString(R.string.tv_gold_newest) + newDate }
    }

}
