/*
 * Shows one lottery draw and checks ticket numbers against it, inside a dialog.
 * SubLottoCheckFragment starts a date request once its view exists. It draws the result table in
 * bindLottoView from listLotto, which must be assigned first, and it fetches rewards by code
 * through requestReward. Both requests go through one RequestSender that is cancelled when the
 * view is destroyed. The static buildResultText compares a six-character number with every prize
 * list and encodes the outcome as "number_text_flag", where the flag is P, T or F.
 */
package dialog2

import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.binding.SubLottoBinding
import app.core.RequestSender
import listener.DialogClickListener
import com.sollemex.centersdk.R
import com.sollemex.data.SvConst
import com.sollemex.data.SvGetViews
import com.sollemex.view.center.sub.models.SvSubSmileLottoRewardModels

/**
 * Several callers reach this fragment from outside: the callbacks it is handed to, the dialog
 * behind mClickListener, and code that sets listLotto before calling bindLottoView.
 */
class SubLottoCheckFragment : Fragment() {

    /**
     * The binding is inflated on the first read of binding.value, which onCreateView triggers;
     * later reads return the same instance.
     */
    @JvmField
    val binding = lazy { createBinding(this) }

    /**
     * Must be assigned before bindLottoView runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listLotto: SvSubSmileLottoRewardModels
    val tags: String = "A"

    var title: String = ""
    var items: ArrayList<String>? = null
    lateinit var mDb: SQLiteDatabase
    var rewards: ArrayList<String>? = null

    /**
     * Stays null until onViewCreated, so requestReward called earlier sends nothing because of the
     * safe call.
     */
    private var loader: RequestSender? = null

    /**
     * onCloseClick reads this to reach the dialog that hosts the fragment; an unset value is
     * caught there and logged.
     */
    lateinit var mClickListener: DialogClickListener


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.value.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels any request still pending on this sender, then sets the shared SvConst.clickAble
        // flag back to true.
        loader?.cancelRequest()
        SvConst.clickAble = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built per view, so each view lifetime owns a fresh sender that onDestroyView cancels.
        loader = RequestSender(requireActivity())

        //Request Date
        val config = SvConst.linkSub
        // Nothing is requested when SvConst.linkSub is null; the reply goes to LottoDateCallback2,
        // which receives this fragment.
        config?.let { loader?.getRequest(it.url_lotcheck_date,":9999",LottoDateCallback2(this)) }

        binding.value.tvNameApp.isSelected = true
        binding.value.tvDesApp.isSelected = true
        // The progress bar stays visible until bindLottoView hides it and shows mLnHome.
        binding.value.mProgressBar.visibility = View.VISIBLE

        binding.value.cvApp.setOnClickListener { onCheckAppClick(it) }
        binding.value.imgBack.setOnClickListener { onCloseClick(it) }

        // The comparison with true lets a nullable flag through; null is treated as false, so no
        // banner is shown.
        if (SvConst.isSdkAd == true) {
            SvGetViews.getBannerSmall(binding.value.viewBannerSmall)
        }

        if (SvConst.isInstallSDK == true) {
            binding.value.cvApp.visibility = View.GONE
        }
    }

    /**
     * Rebuilds the result table from listLotto: it clears the container, inflates the old or new
     * layout according to form_new and then fills and sizes each prize field.
     */
    fun bindLottoView() {

        binding.value.mLnHome.visibility = View.VISIBLE
        binding.value.mProgressBar.visibility = View.GONE
        // Clearing first means repeated calls replace the table instead of stacking copies.
        binding.value.mLnHome.removeAllViews()
        val inflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With a null root the attach flag has no effect, and inflate returns the layout's own
        // root, which is added to mLnHome below.
        var view: View = if (!listLotto.form_new) {
            inflater.inflate(R.layout.layout_home_lotto_old, null, true)
        } else {
            inflater.inflate(R.layout.layout_home_lotto_new, null, true)
        }
        val layoutCutLotto = view.findViewById<View>(R.id.layout_cut_lotto) as LinearLayout

        binding.value.mLnHome.addView(view)

        val mTvOne = view.findViewById<View>(R.id.mTvOne) as TextView
        val mTvTwo = view.findViewById<View>(R.id.mTvTwo) as TextView
        val mTvThree = view.findViewById<View>(R.id.mTvThree) as TextView
        val mTvFour = view.findViewById<View>(R.id.mTvfour) as TextView
        val mTvFive = view.findViewById<View>(R.id.mTvfive) as TextView
        val mTvOneBy = view.findViewById<View>(R.id.mTvOneBy) as TextView
        val mTvTwoEnd = view.findViewById<View>(R.id.mTvTwoEnd) as TextView
        val mTvThreeEnd = view.findViewById<View>(R.id.mTvThreeEnd) as TextView

        // Prizes with several numbers arrive separated by single spaces; doubling the spaces
        // widens the gaps on screen, so "123456 654321" becomes "123456  654321".
        val txt2 = listLotto.second.replace(" ", "  ")
        val txt3 = listLotto.third.replace(" ", "  ")
        val txt4 = listLotto.forth.replace(" ", "  ")
        val txt5 = listLotto.fifth.replace(" ", "  ")
        val txtby = listLotto.near_one.replace(" ", "  ")
        mTvOne.text = listLotto.first
        mTvTwo.text = txt2
        mTvThree.text = txt3
        mTvFour.text = txt4
        mTvFive.text = txt5
        mTvOneBy.text = txtby
        mTvTwoEnd.text = listLotto.last_two
        mTvThreeEnd.text = listLotto.last_three

        // Only the new layout contains mTvThreeStr, so looking it up in the old one would fail the
        // cast.
        if (listLotto.form_new) {
            val mTvThreeStr = view.findViewById<View>(R.id.mTvThreeStr) as TextView
            mTvThreeStr.text = listLotto.first_three
            mTvThreeStr.textSize = 34f
        }

        layoutCutLotto.visibility = View.VISIBLE
        // setTextSize(float) takes scaled pixels, so these sizes follow the user's font scale.
        mTvOne.textSize = 38f
        mTvTwoEnd.textSize = 36f
        mTvThreeEnd.textSize = 34f
        mTvOneBy.textSize = 29f
        mTvTwo.textSize = 23f
        mTvThree.textSize = 23f
        mTvFour.textSize = 23f
        mTvFive.textSize = 23f

        val mTvGlo = view.findViewById<View>(R.id.mTvGlo) as TextView

        // The link text is rebound on each call because the view is inflated again every time.
        mTvGlo.setOnClickListener { onGloClick(it) }
    }


    private fun onGloClick(view: View) {
        // The address comes from a string resource and opens in whatever activity handles
        // ACTION_VIEW.
        val url = getString(R.string.text_web_glo)
        val webpage: Uri = Uri.parse(url)
        startActivity(Intent(Intent.ACTION_VIEW, webpage))
    }


    private fun onCloseClick(view: View?) {
        // An unset mClickListener or a null dialog throws inside the try and is only logged;
        // clickAble has already been reset whenever the listener itself was read.
        try {
            val listener = mClickListener
            SvConst.clickAble = true
            listener.binding.dialog!!.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the reward URL by appending the code and ".json" to url_lotcheck_reward; the reply is
     * handled by LottoResultCallback.
     */
    fun requestReward(code:String){
        val config = SvConst.linkSub
        loader?.getRequest(config?.url_lotcheck_reward + code + ".json",":9943",LottoResultCallback(this))

    }

    private fun onCheckAppClick(view: View?) {
        // Opens the app whose package name is stored in a string resource, using the shared
        // SvConst helper.
        SvConst.openAnotherApp(requireContext(), getString(R.string.checklotto_package))
    }


    companion object {
        /**
         * Uses the fragment's own inflater with no parent view.
         */
        fun createBinding(context: SubLottoCheckFragment) = SubLottoBinding.inflate(context.layoutInflater)

        /**
         * Returns "number_text_flag". P means the draw dates differ, the results are not out yet
         * or parsing threw; T means at least one prize matched; F means none did. For "123456"
         * with last_two "56" and "456" in last_three, the result is "123456_" plus the result2end
         * and result3end texts joined by a comma, plus "_T".
         */
        fun buildResultText(context:Context,dateLotto:String,numLotto:String,listLotto:SvSubSmileLottoRewardModels):String{

            // These index reads are outside the try, so numLotto needs at least six characters or
            // the exception reaches the caller; for "123456" they give tres1 "456", two "56" and
            // tres2 "123".
            val tres1 = numLotto[3].toString() + numLotto[4].toString() + numLotto[5].toString()
            val two = numLotto[4].toString() + numLotto[5].toString()
            val tres2 = numLotto[0].toString() + numLotto[1].toString() + numLotto[2].toString()

            try {
                // A different date skips every check and falls through to the P result at the end.
                if (dateLotto == listLotto.result_date){
                    val arlNearOne = listLotto.near_one.split(" ")
                    val arlTres1 = listLotto.last_three.split(" ")
                    val arlTres2 = listLotto.first_three.split(" ")
                    val arl2 = listLotto.second.split(" ")
                    val arl3 = listLotto.third.split(" ")
                    val arl4 = listLotto.forth.split(" ")
                    val arl5 = listLotto.fifth.split(" ")

                    // Splitting an empty near_one gives [""], so an empty field or an xxxxxx
                    // placeholder is read as results not yet published.
                    if (arlNearOne[0].equals("") || arlNearOne[0].equals("xxxxxx") || arlNearOne[0].equals("XXXXXX")) {
                        return numLotto + "_" + context.getString(R.string.sub_check_number_pause) + "_" + "P"
                    }

                    // isGreate is set only on a match, so it alone decides between T and F at the
                    // end.
                    var isSuccess = false
                    var isGreate = false
                    var status = ""

                    //1
                    if (numLotto == listLotto.first) {
                        // A first-prize hit still goes on to the later checks, so the same number
                        // can collect several labels.
                        status = context.getString(R.string.sub_check_number_result1)
                        isSuccess = true
                        isGreate = true
                    }

                    //2
                    if (two == listLotto.last_two) {
                        // Every match appends its label after a comma once status is not empty,
                        // and the labels keep the order the checks run in.
                        if (status == "") {
                            status = context.getString(R.string.sub_check_number_result2end)
                        } else {
                            status += "," + context.getString(R.string.sub_check_number_result2end)
                        }
                        isGreate = true
                    } else {
                        isSuccess = false
                    }
                    //3
                    for (tres in arlTres1) {
                        // Each listed three-digit ending is checked, and a label is added for
                        // every equal entry.
                        if (tres1 == tres) {
                            if (status == "") {
                                status = context.getString(R.string.sub_check_number_result3end)
                            } else {
                                status += "," + context.getString(R.string.sub_check_number_result3end)
                            }
                            isGreate = true
                        } else {
                            isSuccess = false
                        }
                    }

                    for (tres in arlTres2) {
                        // The first three characters of the number are compared with the
                        // first_three entries.
                        if (tres2 == tres) {
                            if (status == "") {
                                status = context.getString(R.string.sub_check_number_result3endup)
                            } else {
                                status += "," + context.getString(R.string.sub_check_number_result3endup)
                            }
                            isGreate = true
                        } else {
                            isSuccess = false
                        }
                    }

                    // Unlike the checks above, this one and the ones after it compare the whole
                    // number with each listed entry.
                    for (nearOne in arlNearOne) {
                        if (numLotto == nearOne) {
                            if (status == "") {
                                status = context.getString(R.string.sub_check_number_result1by)
                            } else {
                                status += "," + context.getString(R.string.sub_check_number_result1by)
                            }
                            isGreate = true
                        } else {
                            isSuccess = false
                        }
                    }

                    for (a in arl2) {
                        if (numLotto == a) {
                            if (status == "") {
                                status = context.getString(R.string.sub_check_number_result2)
                            } else {
                                status += "," + context.getString(R.string.sub_check_number_result2)
                            }
                            isGreate = true
                        } else {
                            isSuccess = false
                        }
                    }

                    for (a in arl3) {
                        if (numLotto == a) {
                            if (status == "") {
                                status = context.getString(R.string.sub_check_number_result3)
                            } else {
                                status += "," + context.getString(R.string.sub_check_number_result3)
                            }
                            isGreate = true
                        } else {
                            isSuccess = false
                        }
                    }

                    for (a in arl4) {
                        if (numLotto == a) {
                            if (status == "") {
                                status = context.getString(R.string.sub_check_number_result4)
                            } else {
                                status += "," + context.getString(R.string.sub_check_number_result4)
                            }
                            isGreate = true
                        } else {
                            isSuccess = false
                        }
                    }

                    for (a in arl5) {
                        if (numLotto == a) {
                            if (status == "") {
                                status = context.getString(R.string.sub_check_number_result5)
                            } else {
                                status += "," + context.getString(R.string.sub_check_number_result5)
                            }
                            isGreate = true
                        } else {
                            isSuccess = false
                        }
                    }

                    // Since any match sets isGreate, this yields F only when no list contained the
                    // number.
                    return if (!isSuccess && !isGreate) {
                        numLotto + "_" + context.getString(R.string.sub_check_number_result_out) + "_" + "F"
                    } else {
                        numLotto + "_" + status + "_" + "T"
                    }
                }

            }catch (e:Exception){
                e.printStackTrace()
            }

            // Reached when the dates differ or when an exception was caught above.
            return numLotto + "_" + context.getString(R.string.sub_check_number_pause) + "_" + "P"
        }


    }
}
