/*
 * Fills LottoThaiSubFragment's lists from the suggest reply. On a "True" status, each row is
 * copied into a new NumberLot appended to subItems; then the progress bar is hidden and the list
 * scrolled to the top.
 */
package dialog2

import android.view.View
import app.core.ResultCallback
import com.google.gson.Gson
import com.sollemex.data.SvConst
import com.sollemex.view.center.sub.models.SvSubLottothaiModels
import com.sollemex.view.center.sub.models.SvSubLottothaiModels.NumberLot

class LottoSuggestCallback(private val fragment: LottoThaiSubFragment) : ResultCallback {
    override fun onSuccess(body: String) {
        val models: SvSubLottothaiModels = Gson().fromJson(body, SvSubLottothaiModels::class.java)
        if (models.getStatus() == "True") {
            // Nothing clears the lists first, so a later reply appends to them. items gains one
            // wrapper per row, each built with the fragment's subItems list.
            for (i in 0 until models.getDatarow().size) {
                val martialLine = models.getDatarow()[i] as NumberLot
                fragment.subItems.add(NumberLot(martialLine.getSuggest_id(), martialLine.getSuggest_date(),
                    martialLine.getSuggest_name(), martialLine.getTop_second(), martialLine.getBottom_second(),
                    martialLine.getTop_third(), martialLine.getCreationdate(), martialLine.getModificationdate(),
                    martialLine.getCompare_lotto_resault()))
                fragment.items.add(SvSubLottothaiModels(models.getStatus(), models.getErrorCode(), fragment.subItems))
            }
            fragment.binding.progressBar.visibility = View.GONE
            fragment.binding.recyclerView.scrollToPosition(0)
        }
    }

    override fun onFailed(message: String) {
        SvConst.loge(fragment.tags, "t : $message")
    }
}
