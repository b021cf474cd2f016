/*
 * Shows a full-screen dialog built from a fixed layout, with a card that opens another app and a
 * back image that asks to be closed. onCreateDialog swaps in ExchangeDialog, so the hardware back
 * button and imgBack both go through mClickListener.onClickDismiss() and, if that call throws,
 * fall back to dismissing the dialog directly. The binding is inflated lazily on first read in
 * onCreateView. When SvConst.isSdkAd is true a small banner is loaded once per view creation, and
 * tearing down the view sets the shared SvConst.clickAble flag back to true.
 */
package dialog2

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TableRow
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ExchangeSubBinding
import com.sollemex.centersdk.R
import com.sollemex.data.SvConst
import com.sollemex.data.SvGetViews

class ExchangeSubFragment : DialogFragment() {

    /**
     * Inflated once on first read, with a null parent, so the window size is set in onViewCreated
     * instead.
     */
    private val binding: ExchangeSubBinding by lazy { inflateBinding() }

    private fun inflateBinding(): ExchangeSubBinding {

        val view =
            layoutInflater.inflate(R.layout.page_exhange_sub, null, false)

        // Every listed child view must exist in the layout, checked in this order
        fun <T : View> findRequired(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Only views kept in a val reach the binding; the others are checked for presence alone.
        findRequired<TextView>(R.id.TvBuy)
        val ViewBannerSmall = findRequired<LinearLayout>(R.id.ViewBannerSmall)
        val cv_app = findRequired<CardView>(R.id.cv_app)
        findRequired<ImageView>(R.id.imageView2)
        val imgBack = findRequired<ImageView>(R.id.imgBack)
        findRequired<ImageView>(R.id.mIvFragR)
        findRequired<LinearLayout>(R.id.mL1)
        val mProgressBar = findRequired<ProgressBar>(R.id.mProgressBar)
        findRequired<TableRow>(R.id.mTrCountryR)
        findRequired<TextView>(R.id.mTvCurrencryR)
        val rvExchange = findRequired<RecyclerView>(R.id.rvExchange)
        val tabHeader = findRequired<LinearLayout>(R.id.tabHeader)
        val tableCurrency = findRequired<TableRow>(R.id.tableCurrency)
        findRequired<TextView>(R.id.textView)
        findRequired<TextView>(R.id.tvBank)
        findRequired<TextView>(R.id.tvClick)
        val tv_des_app = findRequired<TextView>(R.id.tv_des_app)
        val tv_name_app = findRequired<TextView>(R.id.tv_name_app)
        findRequired<TextView>(R.id.tvSell)

        // The layout root must be a ConstraintLayout or this cast throws ClassCastException.
        return ExchangeSubBinding(
            rootView = view as ConstraintLayout,
            viewBannerSmall = ViewBannerSmall,
            cvApp = cv_app,
            imgBack = imgBack,
            progressBar = mProgressBar,
            rvExchange = rvExchange,
            tabHeader = tabHeader,
            tableCurrency = tableCurrency,
            tvDesApp = tv_des_app,
            tvNameApp = tv_name_app
        )
    }

    /**
     * Internal so ExchangeDialog can call it on back press; the holder is expected to dismiss the
     * dialog, and leaving it unset makes both close paths use their fallback.
     */
    internal lateinit var mClickListener: DismissCallback

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Passing this fragment lets the dialog reach mClickListener and the fragment's own dialog
        // field.
        return ExchangeDialog(this, requireActivity(), theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View  = binding.rootView

    override fun onDestroyView() {
        super.onDestroyView()
        // Set on every view teardown, however the dialog was closed, so code that checks this
        // shared flag is enabled again.
        SvConst.clickAble = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawableResource(R.color.sv_transparent)

        SvConst.linkSub?.url_ex
        binding.rvExchange.isSelected = true
        binding.progressBar.isSelected = true
        binding.cvApp.setOnClickListener(::openExchangeApp)
        binding.imgBack.setOnClickListener(::onCloseClick)
        if (SvConst.isSdkAd == true){
            SvGetViews.getBannerSmall(binding.viewBannerSmall)
        }
        dialog?.show()


    }


    companion object {

    }

    private fun openExchangeApp(view: View){
        // The target package name comes from the exchange_package string resource.
        SvConst.openAnotherApp(requireActivity(), getString(R.string.exchange_package))
    }

    private fun onCloseClick(view: View) {
        // An unset listener raises UninitializedPropertyAccessException, a RuntimeException, so
        // the catch also covers that case; any exception from the listener itself ends the same
        // way.
        try {
            mClickListener.onClickDismiss()
        } catch (e: Exception) {
            e.printStackTrace()
            dialog?.dismiss()
        }
    }
}
