/*
 * Handles the reward response for the selected draw by storing it in fragment.listLotto, binding
 * the view and attaching the check handler. The check handler caches the draw in CheckLotto once
 * per date and builds a result string for the entered number. It logs that result in HistoryLotto,
 * shows a CheckResultDialog and starts a ResetCountDownTimer. Input shorter than six characters
 * only opens a dialog with empty fields and a false flag.
 */
package dialog2

import android.view.View
import app.core.ResultCallback
import app.database.DatabaseHelper
import com.google.gson.Gson
import com.sollemex.data.SvConst
import com.sollemex.view.center.sub.models.SvSubSmileLottoRewardModels

class LottoResultCallback(val fragment:SubLottoCheckFragment): ResultCallback {

    companion object{

         /**
          * Relies on fragment.listLotto being set, which onSuccess does before it attaches this
          * handler.
          */
         fun onCheckClick(fragment:SubLottoCheckFragment,view:View){
            if (fragment.binding.value.f.length() >= 6) {
                fragment.mDb = DatabaseHelper(fragment.requireActivity()).writableDatabase
                val cuDailylottos =
                    fragment.mDb.rawQuery("SELECT * FROM CheckLotto WHERE date = ?; " , arrayOf("${fragment.listLotto.result_date}"))
                // A count of zero means no cached row exists for this result_date, so repeated
                // checks of the same draw add only one CheckLotto row.
                if (cuDailylottos.count == 0) {
                    fragment.mDb.execSQL(
                        "INSERT INTO CheckLotto (date, one, one_by, two, two_end, three, first_three_end, three_end, four, five, linklotto, form_new) " +
                                "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);",
                        arrayOf(
                            "${fragment.listLotto.result_date}", "${fragment.listLotto.first}", "${fragment.listLotto.near_one}",
                            "${fragment.listLotto.second}", "${fragment.listLotto.last_two}", "${fragment.listLotto.third}",
                            "${fragment.listLotto.first_three}", "${fragment.listLotto.last_three}",
                            "${fragment.listLotto.forth}", "${fragment.listLotto.fifth}", "${fragment.listLotto.link_list_lotto_result}", "${fragment.listLotto.form_new}"
                        )
                    )
                }
                cuDailylottos.close()
                val dataResult = SubLottoCheckFragment.buildResultText(fragment.requireContext(),fragment.listLotto.result_date,fragment.binding.value.f.text.toString() , fragment.listLotto)
                // An empty string from buildResultText skips the history insert, the dialog and
                // the timer.
                if(dataResult != ""){
                    fragment.binding.value.f.setText(fragment.title)
                    // Parts 0, 1 and 2 are stored as StrNumber, StrText and StrResult, so the
                    // string needs at least three underscore-separated parts.
                    val array = dataResult.split("_").toTypedArray()
                    fragment.mDb  = DatabaseHelper(fragment.requireActivity()).writableDatabase
                    if (array[2] == "P") {

                        fragment.mDb.execSQL(
                            "INSERT INTO HistoryLotto (StrDate, StrResult, StrNumber, StrText) " +
                                    "VALUES (?, ?, ?, ?);",
                            arrayOf("${fragment.listLotto.result_date}", array[2], array[0], array[1])
                        )
                        val cuTextNumbers = fragment.mDb.rawQuery("SELECT * FROM HistoryLotto", null)
                        cuTextNumbers.moveToLast()
                        cuTextNumbers.close()
                    }else{
                        fragment.mDb.execSQL(
                            "INSERT INTO HistoryLotto (StrDate, StrResult, StrNumber, StrText) " +
                                    "VALUES (?, ?, ?, ?);",
                            arrayOf("${fragment.listLotto.result_date}", array[2], array[0], array[1])
                        )
                        val cuTextNumbers = fragment.mDb.rawQuery("SELECT * FROM HistoryLotto", null)
                        cuTextNumbers.moveToLast()
                        cuTextNumbers.close()
                    }
                    fragment.items?.apply {
                        // this[0] is the first formatted date label that LottoDateCallback2 built.
                        CheckResultDialog(array[0],array[1],array[2],this[0],true).show( fragment.childFragmentManager, "")
                    }
                    ResetCountDownTimer(fragment).start()
                }
            } else {
                fragment.items?.apply {
                    CheckResultDialog("","","",this[0],false ).show( fragment.childFragmentManager, "")
                }

            }
        }
    }

    override fun onFailed(s: String) {
        SvConst.loge(fragment.tags,"t : ${s}")
    }

    override fun onSuccess(body: String) {
        // Each successful response replaces the previous listLotto. Calling setOnClickListener
        // again replaces the earlier listener, so only one check handler is active.
        fragment.listLotto = Gson().fromJson(body,SvSubSmileLottoRewardModels::class.java)
        fragment.bindLottoView()
        fragment.binding.value.c.setOnClickListener {
            onCheckClick(fragment,it)
        }
    }
}
