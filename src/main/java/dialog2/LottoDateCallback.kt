/*
 * Handles the lotto date reply for LottoThaiSubFragment. It parses the JSON with Gson and replaces
 * the fragment's codes and titles with new lists. On a "True" status, it adds the first row's raw
 * suggest date to codes and a Buddhist-era label to titles, then calls showTitle.
 */
package dialog2

import app.core.ResultCallback
import com.google.gson.Gson
import com.sollemex.centersdk.R
import com.sollemex.data.SvConst
import com.sollemex.view.center.sub.models.SvSubLottothaiDateModels
import com.sollemex.view.center.sub.models.SvSubLottothaiDateModels.Date
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

class LottoDateCallback(private val fragment: LottoThaiSubFragment) : ResultCallback {
    override fun onSuccess(body: String) {
        try {
            val models = Gson().fromJson(body, SvSubLottothaiDateModels::class.java)
            // Both lists are reset before the status check. A reply whose status is not "True"
            // leaves them empty and showTitle uncalled, as does an empty datarow, whose index
            // error the outer catch takes.
            fragment.codes = ArrayList()
            fragment.titles = ArrayList()
            val oldDate: String
            var newDate: String? = ""
            if (models.getStatus() == "True") {
                oldDate = (models.getDatarow()[0] as Date).getSuggestdate()
                fragment.codes?.add(oldDate)
                try {
                    val date: DateFormat = SimpleDateFormat("yyyy-MM-dd")
                    val d: java.util.Date? = date.parse("$oldDate")
                    // Date.year counts from 1900; shift it to the Buddhist era
                    val buddishDate:Int = 2443 + d!!.year
                    val sdf: DateFormat = SimpleDateFormat(" dd MMMM $buddishDate", Locale("th", "THA"))
                    newDate = sdf.format(d)
                } catch (e: ParseException) {
                    // On a ParseException newDate stays "", so the title is just the prefix text.
                    e.printStackTrace()
                }
                fragment.titles?.add("  " + fragment.resources.getString(R.string.text_date_off) + newDate)
                fragment.showTitle()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFailed(message: String) {
        SvConst.loge(fragment.tags, "t : $message")
    }
}
