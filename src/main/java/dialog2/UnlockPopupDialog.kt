/*
 * Presents a full-screen dialog that lists unlock details for the given screen, loaded from the
 * hide-ads endpoint. onViewCreated creates the RequestSender, sends the first request through
 * loadUnlockDetails and raises SvConst.booPopLock if the dialog is showing. UnlockDetailCallback
 * then fills the binding and unlockAdapter. Each return after onPause sends a fresh request, so
 * the details are re-read when the user comes back. Dismissal notifies buyListener, clears
 * booPopLock and cancels the outstanding request.
 */
package dialog2

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import app.binding.PopupUnlockBinding
import app.core.AppPrefs
import app.core.Md5Utils
import app.core.RequestSender
import app.core.UserPrefs
import app.popup.UnlockAdapter
import com.sollemex.centersdk.R
import com.sollemex.data.SvConst
import com.sollemex.data.SvParamUtil
import com.sollemex.data.StringResolver

class UnlockPopupDialog(val screen : String) : DialogFragment () {
    val binding by lazy { inflateBinding() }
    /**
     * Set in onPause and consumed in onResume, so the first resume after creation does not repeat
     * onViewCreated's request.
     */
    var resumedFromPause = false
    /**
     * Created in onViewCreated. Until then, the safe calls in loadUnlockDetails and onDismiss do
     * nothing.
     */
    var apiClient: RequestSender? = null
    var unlockAdapter: UnlockAdapter? = null
    /**
     * Invoked on every dismissal, whichever way the dialog is closed.
     */
    var buyListener: BuyCallback? = null

    // Binds the views of page_popup_unlock, failing on the first required view that is missing
    private fun inflateBinding(): PopupUnlockBinding {
        val view = layoutInflater.inflate(R.layout.page_popup_unlock, null, false)
        // Only the views passed to PopupUnlockBinding are kept. cardView3, img_ad, progressBar5,
        // tv_des_top, tv_des_bottom and tv_head_page are only checked for presence.
        var id = R.id.btn_close
        val btnClose = ViewBindings.findChildViewById<ImageView>(view, id)
        if (btnClose != null) {
            id = R.id.cardView3
            if (ViewBindings.findChildViewById<CardView>(view, id) != null) {
                id = R.id.cv_progressBar
                val cvProgressBar = ViewBindings.findChildViewById<CardView>(view, id)
                if (cvProgressBar != null) {
                    id = R.id.img_ad
                    if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                        id = R.id.img_ic_app
                        val imgIcApp = ViewBindings.findChildViewById<ImageView>(view, id)
                        if (imgIcApp != null) {
                            id = R.id.ln_ad_years
                            val lnAdYears = ViewBindings.findChildViewById<LinearLayout>(view, id)
                            if (lnAdYears != null) {
                                id = R.id.progressBar5
                                if (ViewBindings.findChildViewById<ProgressBar>(view, id) != null) {
                                    id = R.id.recycleView
                                    val recycleView = ViewBindings.findChildViewById<RecyclerView>(view, id)
                                    if (recycleView != null) {
                                        id = R.id.tv_ad_years
                                        val tvAdYears = ViewBindings.findChildViewById<TextView>(view, id)
                                        if (tvAdYears != null) {
                                            id = R.id.tv_condition
                                            val tvCondition = ViewBindings.findChildViewById<TextView>(view, id)
                                            if (tvCondition != null) {
                                                id = R.id.tv_des_bottom
                                                if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                                    id = R.id.tv_des_top
                                                    if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                                        id = R.id.tv_head_condition
                                                        val tvHeadCondition = ViewBindings.findChildViewById<TextView>(view, id)
                                                        if (tvHeadCondition != null) {
                                                            id = R.id.tv_head_page
                                                            if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                                                return PopupUnlockBinding(
                                                                    view as ConstraintLayout, btnClose, cvProgressBar,
                                                                    imgIcApp, lnAdYears, recycleView, tvAdYears,
                                                                    tvCondition, tvHeadCondition
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }
    override fun onDismiss(dialog: DialogInterface) {
        // Runs before super.onDismiss, so the listener is notified while this fragment is still
        // attached.
        buyListener?.onBuy()
        SvConst.booPopLock = false
        // The callback of this request writes into this dialog's views, so it is asked to cancel
        // here.
        apiClient?.cancelRequest()
        super.onDismiss(dialog)
    }

    override fun onPause() {
        // Marks that the next onResume follows a pause and should reload the details.
        resumedFromPause = true
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (resumedFromPause) {
            resumedFromPause = false
            loadUnlockDetails()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.let { dialog ->
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        dialog?.window?.setBackgroundDrawableResource(R.color.sv_transparent)
        dialog?.show()
        // Must exist before loadUnlockDetails runs two lines below; otherwise the request is
        // skipped.
        apiClient = RequestSender(requireActivity())
        binding.btnClose.setOnClickListener(::onCloseClicked)
        loadUnlockDetails()
        // A failed icon load is printed and ignored, so the lock flag below is still set.
        try {
            binding.imgIcApp.visibility = View.VISIBLE
            Glide.with(requireActivity()).load(SvConst.imageFromApp).into(binding.imgIcApp)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // The flag is raised only if the dialog is actually showing, and onDismiss lowers it
        // again.
        if(dialog!=null){
            if(dialog!!.isShowing){ SvConst.booPopLock = true}
        }


    }
    /**
     * Builds the signed request and posts it to linkSdk.url_hideads. If that link or apiClient is
     * null, nothing is sent and the progress card is never hidden.
     */
    fun loadUnlockDetails() {
        val params = SvParamUtil.paramsUid
        val timestamp: String = SvConst.timeStamp
        val ts = StringResolver.resolve("0000000000000000", "IV", timestamp, "encrypt(...)")
        // sign is the MD5 of "HideAdsinfo|<idx>|<appId>|<timeStamp>". For example, idx 7 and appId
        // 3 hash "HideAdsinfo|7|3|" followed by the timestamp.
        val sign = Md5Utils.md5(StringBuilder().apply {
            append("HideAdsinfo|")
            append(UserPrefs.idx)
            append("|")
            append(AppPrefs.appId)
            append("|")
            append(SvConst.timeStamp)
        }.toString())
        // ts and sign are written into the map returned by SvParamUtil.paramsUid, next to whatever
        // it already holds.
        params["ts"] = ts
        params["sign"] = sign
        val apiUrl = SvConst.linkSdk?.url_hideads
        apiUrl?.let {
            apiClient?.postRequest(it, params, UnlockDetailCallback(this@UnlockPopupDialog))
        }
    }
    private fun onCloseClicked(view: View) {
        // dismiss() also goes through onDismiss, so the buy callback, the lock reset and the
        // cancel run on this path too.
        dismiss()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
