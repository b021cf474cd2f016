/*
 * Fills the gold price views of a GoldTodayFragment from a result string. onSuccess parses the
 * text into SvSubGoldToDayModels and, only when status is "True", writes the price texts and
 * change values of the first data row, styles each of the four change fields by its sign, passes
 * date_update to fragment.showNewestDate and then replaces the loader with the content and footer
 * views. onFailed only logs the message under fragment.tags and leaves the views as they were. The
 * success path reads the fragment's binding and requireActivity, so the fragment must still be
 * attached when the callback fires.
 */
package dialog2

import android.view.View
import app.core.ResultCallback
import com.sollemex.centersdk.R
import com.sollemex.data.GsonParser
import com.sollemex.data.SvConst
import com.sollemex.view.center.sub.models.SvSubGoldToDayModels

internal class GoldPriceCallback(private val fragment: GoldTodayFragment) : ResultCallback {
    override fun onFailed(t: String?) {
        // No view changes here, so the loader stays visible after a failure.
        SvConst.loge(fragment.tags, "t $ $t")
    }

    override fun onSuccess(data: String?) {
        // The parsed result is cast straight to SvSubGoldToDayModels; any other type throws
        // ClassCastException.
        val body = GsonParser.fromJson2(data, "body", data, SvSubGoldToDayModels::class.java) as SvSubGoldToDayModels
        // Case-sensitive string match; any other status, such as "true", leaves every view
        // untouched and the loader showing.
        if (body.status == "True") {
            // Positive changes get an explicit plus sign, others print as they are: 5 becomes
            // "+5", -3 stays "-3" and 0 shows "0".
            val v4 = if (body.datarow[0].gbb_change > 0) "+" + body.datarow[0]
                    .gbb_change else body.datarow[0].gbb_change.toString()
            val v5 = if (body.datarow[0].gbs_change > 0) "+" + body.datarow[0]
                    .gbs_change else body.datarow[0].gbs_change.toString()
            // Only datarow[0] is used, so the row list must hold at least one entry.
            fragment.binding.gbBuy.text = body.datarow[0].gbbuy
            fragment.binding.gbSell.text = body.datarow[0].gbsell
            fragment.binding.gbbChange.text = v4
            fragment.binding.gbsChange.text = v5
            // Below zero gives red text with the red down arrow, exactly zero gives grey text with
            // a horizontal rule, and above zero gives green text.
            if (body.datarow[0].gbb_change < 0) {
                fragment.binding.gbbChange.setTextColor(
                    fragment.requireActivity().getColor(R.color.sv_red)
                )
                fragment.binding.gbbArrow.setImageResource(R.drawable.baseline_arrow_drop_down_24_red)
            } else if (body.datarow[0].gbb_change == 0) {
                fragment.binding.gbbChange.setTextColor(
                    fragment.requireActivity().getColor(R.color.sv_grey_text)
                )
                fragment.binding.gbbArrow.setImageResource(R.drawable.baseline_horizontal_rule_24)
            } else {
                fragment.binding.gbbChange.setTextColor(
                    fragment.requireActivity().getColor(R.color.sv_green)
                )
                fragment.binding.gbbArrow.setImageResource(R.drawable.baseline_arrow_drop_down_24_green)
                // The green drawable points down, so flipping it 180 degrees about the X axis
                // makes it point up for a rise.
                fragment.binding.gbbArrow.rotationX = 180f
            }
            // Same three-way styling, applied to gbs_change and its arrow.
            if (body.datarow[0].gbs_change < 0) {
                fragment.binding.gbsChange.setTextColor(
                    fragment.requireActivity().getColor(R.color.sv_red)
                )
                fragment.binding.gbsArrow.setImageResource(R.drawable.baseline_arrow_drop_down_24_red)
            } else if (body.datarow[0].gbs_change == 0) {
                fragment.binding.gbsChange.setTextColor(
                    fragment.requireActivity().getColor(R.color.sv_grey_text)
                )
                fragment.binding.gbsArrow.setImageResource(R.drawable.baseline_horizontal_rule_24)
            } else {
                fragment.binding.gbsChange.setTextColor(
                    fragment.requireActivity().getColor(R.color.sv_green)
                )
                fragment.binding.gbsArrow.setImageResource(R.drawable.baseline_arrow_drop_down_24_green)
                fragment.binding.gbsArrow.rotationX = 180f
            }
            // Same plus-sign formatting as above: a gob_change of 2 gives "+2".
            val v6 = if (body.datarow[0].gob_change > 0) "+" + body.datarow[0]
                    .gob_change else body.datarow[0].gob_change.toString()
            val v7 = if (body.datarow[0].gos_change > 0) "+" + body.datarow[0]
                    .gos_change else body.datarow[0].gos_change.toString()
            fragment.binding.goBuy.text = body.datarow[0].gobuy
            fragment.binding.goSell.text = body.datarow[0].gosell
            fragment.binding.gobChange.text = v6
            fragment.binding.gosChange.text = v7
            // Same styling rule for gob_change; for example -1 gives red text and the red arrow.
            if (body.datarow[0].gob_change < 0) {
                fragment.binding.gobChange.setTextColor(
                    fragment.requireActivity().getColor(R.color.sv_red)
                )
                fragment.binding.gobArrow.setImageResource(R.drawable.baseline_arrow_drop_down_24_red)
            } else if (body.datarow[0].gob_change == 0) {
                fragment.binding.gobChange.setTextColor(
                    fragment.requireActivity().getColor(R.color.sv_grey_text)
                )
                fragment.binding.gobArrow.setImageResource(R.drawable.baseline_horizontal_rule_24)
            } else {
                fragment.binding.gobChange.setTextColor(
                    fragment.requireActivity().getColor(R.color.sv_green)
                )
                fragment.binding.gobArrow.setImageResource(R.drawable.baseline_arrow_drop_down_24_green)
                fragment.binding.gobArrow.rotationX = 180f
            }
            // gos_change follows the same rule; 0 gives grey text and the horizontal rule.
            if (body.datarow[0].gos_change < 0) {
                fragment.binding.gosChange.setTextColor(
                    fragment.requireActivity().getColor(R.color.sv_red)
                )
                fragment.binding.gosArrow.setImageResource(R.drawable.baseline_arrow_drop_down_24_red)
            } else if (body.datarow[0].gos_change == 0) {
                fragment.binding.gosChange.setTextColor(
                    fragment.requireActivity().getColor(R.color.sv_grey_text)
                )
                fragment.binding.gosArrow.setImageResource(R.drawable.baseline_horizontal_rule_24)
            } else {
                fragment.binding.gosChange.setTextColor(
                    fragment.requireActivity().getColor(R.color.sv_green)
                )
                fragment.binding.gosArrow.setImageResource(R.drawable.baseline_arrow_drop_down_24_green)
                fragment.binding.gosArrow.rotationX = 180f
            }
            fragment.showNewestDate(body.datarow[0].date_update)
            // The content and footer appear only after every field above has been written, so the
            // user never sees partly filled prices.
            fragment.binding.loader.visibility = View.GONE
            fragment.binding.contentView.visibility = View.VISIBLE
            fragment.binding.footerView.visibility = View.VISIBLE
        }
    }
}
