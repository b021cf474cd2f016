/*
 * Turns a JSON response of draw dates into two parallel lists on the fragment: fragment.rewards
 * gets each raw date string and fragment.items gets a matching Thai-locale label. It then shows
 * the first label and calls requestReward with the first raw date. A failed request is only
 * logged.
 */
package dialog2

import app.core.ResultCallback
import com.google.gson.Gson
import com.sollemex.centersdk.R
import com.sollemex.data.SvConst
import com.sollemex.view.center.sub.models.SvSubSmileLottoDateModels
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

class LottoDateCallback2(val fragment: SubLottoCheckFragment): ResultCallback {
    override fun onFailed(s: String) {
        SvConst.loge(fragment.tags,"t : ${s}")
    }

    override fun onSuccess(body: String)  {
        try {
            val resultsDate = Gson().fromJson(body, SvSubSmileLottoDateModels::class.java)
            fragment.rewards = ArrayList<String>()
            fragment.items = ArrayList<String>()
            var s = ""
            for (i in resultsDate.lottoDate.indices) {
                val lottoDate = resultsDate.lottoDate[i]
                fragment.rewards?.add(lottoDate)
                val sdf: SimpleDateFormat
                try {
                    sdf = SimpleDateFormat("yyyy-MM-dd")
                    val date = sdf.parse(lottoDate)
                    // Date.year counts from 1900; this gives the Buddhist Era year
                    val year = 2443 + date.year
                    val strPattern: String = " dd MMMM $year"
                    val sdfd = SimpleDateFormat(
                        strPattern,
                        Locale("th", "THA")
                    )
                    s = sdfd.format(date)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                fragment.items?.add(
                    "  " + fragment.resources.getString(R.string.text_date_off) + "" + s
                )
            }
            // On an empty date list, this[0] throws, the outer catch swallows it, and no label is
            // shown and no reward is requested.
            fragment.items?.apply {
                fragment.binding.value.i.setText(this[0])
            }

            fragment.rewards?.apply {
                fragment.requestReward(this[0])
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
}
