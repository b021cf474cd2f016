/*
 * Shows a full-screen purchase dialog. It fills the page with a product request and the user's idx
 * and coin balance, and offers an ad-unlock popup. onViewCreated runs first: it sizes the window,
 * creates the RequestSender and then calls setupViews, which needs httpClient set or it skips the
 * request. The product answer goes to InAppHalfDialogPresenter, which is given this fragment.
 * onResume shows or hides the years label from a stored preference and reopens the shared
 * SvConst.clickAble gate. onDestroy cancels the request.
 */
package app.purchase

import adapter2.BannerAdapter
import adapter2.IndicatorAdapter
import adapter2.ProductListAdapter
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.binding.BuyFragmentBinding
import app.core.AppPrefs
import app.core.RequestSender
import app.core.UserPrefs
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.sollemex.centersdk.R
import com.sollemex.data.SvConst
import com.sollemex.view.lgsdk.models.SvInAppDataModels
import dialog2.UnlockPopupDialog
import java.text.NumberFormat
import java.util.Locale

class InAppPageFragment : DialogFragment() {
    /**
     * Stays null until onViewCreated, so setupViews sends nothing if it is called earlier;
     * onDestroy cancels through it.
     */
    var httpClient: RequestSender? = null
    // Use the 'by lazy' delegate to initialize the binding.
    // It will only be created when it's first accessed.
    val binding: BuyFragmentBinding by lazy {
        // Inflate the layout XML into a View object.
        val root = layoutInflater.inflate(R.layout.sv_page_inapp, null, false)
        // Look up every required view in turn; the id of the first missing one is reported.
        var id = R.id.btn_ads
        // Each `?: return@lookup` leaves only this run block, not the lazy initializer, so a
        // missing view falls through to the throw below with id still holding that view's
        // resource.
        run lookup@{
            val btnAds = ViewBindings.findChildViewById<FrameLayout>(root, id) ?: return@lookup
            id = R.id.cardView_coin
            // Views whose result is discarded are not stored in the binding, but the layout must
            // still contain them or inflation fails here.
            ViewBindings.findChildViewById<CardView>(root, id) ?: return@lookup
            id = R.id.cardview_progress_bar
            val cardviewProgressBar = ViewBindings.findChildViewById<CardView>(root, id) ?: return@lookup
            id = R.id.dotTab
            val dotTab = ViewBindings.findChildViewById<RecyclerView>(root, id) ?: return@lookup
            id = R.id.frameLayout_bg
            ViewBindings.findChildViewById<FrameLayout>(root, id) ?: return@lookup
            id = R.id.img_btn_ads
            val imgBtnAds = ViewBindings.findChildViewById<ShapeableImageView>(root, id) ?: return@lookup
            id = R.id.imgGoBack
            val imgGoBack = ViewBindings.findChildViewById<ImageView>(root, id) ?: return@lookup
            id = R.id.layoutUser
            ViewBindings.findChildViewById<LinearLayout>(root, id) ?: return@lookup
            id = R.id.linearLayout10
            val linearLayout10 = ViewBindings.findChildViewById<LinearLayout>(root, id) ?: return@lookup
            id = R.id.linearLayout9
            ViewBindings.findChildViewById<LinearLayout>(root, id) ?: return@lookup
            id = R.id.progressBar6
            ViewBindings.findChildViewById<ProgressBar>(root, id) ?: return@lookup
            id = R.id.recyclerView
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(root, id) ?: return@lookup
            id = R.id.relativeLayout
            ViewBindings.findChildViewById<RelativeLayout>(root, id) ?: return@lookup
            id = R.id.shapeableImageView
            ViewBindings.findChildViewById<ShapeableImageView>(root, id) ?: return@lookup
            id = R.id.shapeableImageViewBottom
            ViewBindings.findChildViewById<ShapeableImageView>(root, id) ?: return@lookup
            id = R.id.tv_ad_years
            val tvAdYears = ViewBindings.findChildViewById<TextView>(root, id) ?: return@lookup
            id = R.id.tv_coinnum
            val tvCoinnum = ViewBindings.findChildViewById<TextView>(root, id) ?: return@lookup
            id = R.id.tv_idx
            val tvIdx = ViewBindings.findChildViewById<TextView>(root, id) ?: return@lookup
            id = R.id.tv_idx_hint
            ViewBindings.findChildViewById<TextView>(root, id) ?: return@lookup
            id = R.id.tv_textalert
            val tvTextalert = ViewBindings.findChildViewById<TextView>(root, id) ?: return@lookup
            id = R.id.viewPager
            val viewPager = ViewBindings.findChildViewById<ViewPager2>(root, id) ?: return@lookup
            // Leaves the whole lazy block with the binding, the only path that avoids the throw;
            // the cast fails if the layout's root is not a ConstraintLayout.
            return@lazy BuyFragmentBinding(
                root as ConstraintLayout,
                btnAds,
                cardviewProgressBar,
                dotTab,
                imgBtnAds,
                imgGoBack,
                linearLayout10,
                recyclerView,
                tvAdYears,
                tvCoinnum,
                tvIdx,
                tvTextalert,
                viewPager
            )
        }
        // getResourceName gives the full package, type and entry name of the first id not found.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }
    @JvmField var adHelper: BuyListener? = null
    var pagerAdapter: IndicatorAdapter? = null
    var adsLoader: ProductListAdapter? = null
    var pageData: BannerAdapter? = null

    var mContext: Context? = null
    var mActivity: FragmentActivity? = null

    val tabs = ArrayList<SvInAppDataModels.Data.BannerList>()
    val items = ArrayList<SvInAppDataModels.Data.ProductList>()

    private fun enableAdsButton() {
        binding.btnAds.isEnabled = true
    }

    /**
     * The button is disabled and re-enabled 1000 ms later, so repeated taps within that second
     * cannot open several popups; the popup reports purchases through a PurchaseBuyHandler bound
     * to this fragment.
     */
    private fun onAdsClick(view: View) {
        binding.btnAds.isEnabled = false
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({ enableAdsButton() }, 1000L)
        val dialog = UnlockPopupDialog("full")
        dialog.buyListener = PurchaseBuyHandler(this)
        // Shown through childFragmentManager, so the popup belongs to this fragment rather than
        // the activity.
        dialog.show(this.childFragmentManager, "")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // First access of binding happens here, so inflation and every view lookup run now and a
        // missing view throws from onCreateView.
        return binding.root
    }

    override fun onDestroy() {
        // Cancels any request still in flight before the fragment is torn down.
        httpClient?.cancelRequest()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The flag defaults to false when absent, so the label is shown until the flag is stored
        // as true; the cast throws if the stored value is not a Boolean.
        if (!(UserPrefs.prefs.getPreferences(
                UserPrefs.context,
                "KEY_PREFS_FIRST_TUP",
                false
            ) as Boolean)
        ) {
            binding.tvAdYears.visibility = View.VISIBLE
        } else {
            binding.tvAdYears.visibility = View.GONE
        }
        // Reopens the shared gate that the link callbacks check and clear, so one tap after
        // returning can start one web page.
        SvConst.clickAble = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog window exists by this point; MATCH_PARENT on both axes plus a transparent
        // background makes the dialog cover the screen.
        dialog?.getWindow()?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.getWindow()?.setBackgroundDrawableResource(R.color.sv_transparent)
        // Must come before setupViews, which reads httpClient to send the product request.
        httpClient = RequestSender(requireActivity())
        mContext = requireContext()
        mActivity = requireActivity()
        // The row is hidden only when either flag is exactly true; a null flag leaves it visible.
        if (SvConst.isInstallSDK == true || SvConst.istup == true) {
            binding.linearLayout10.setVisibility(View.GONE)
        }
        setupViews()

        // The ad button appears only when isBtn is exactly false; null leaves the visibility set
        // by the layout. Glide ties the icon load to the activity.
        if (SvConst.isBtn != null && SvConst.isBtn == false) {
            Glide.with(requireActivity()).load(SvConst.btn_ad_icon).into(binding.imgBtnAds)
            binding.btnAds.visibility = View.VISIBLE
        }
    }

    fun setupViews() {
        val client = httpClient
        if (client != null) {
            // The query carries the app id and a fixed os and version. The empty second argument
            // is passed as is, and the answer goes to a presenter holding this fragment.
            client.getRequest(
                SvConst.linkSdk?.url_product + "?appid=" + AppPrefs.appId + "&os=android&ver=2.0.5",
                "",
                InAppHalfDialogPresenter(this)
            )
        }
        binding.imgGoBack.setOnClickListener(this::onCloseClick)
        binding.btnAds.setOnClickListener(this::onAdsClick)
        // Shown from UserPrefs as stored, with no formatting.
        binding.tvIdx.text = UserPrefs.idx
        // A balance of "12345" is shown as "12,345" with US grouping. Text that is not an integer,
        // or is beyond Int range such as "3000000000", throws, and the catch shows the raw string
        // instead.
        try {
            val formatter =
                NumberFormat.getNumberInstance(Locale.US).format(
                    Integer.parseInt(UserPrefs.coin)
                )
            binding.tvCoinnum.text = formatter
        } catch (ex: Exception) {
            ex.printStackTrace()
            binding.tvCoinnum.text = UserPrefs.coin
        }
    }

    private fun onCloseClick(view: View) {
        // Closing goes through dismiss, which then runs onDestroy and its request cancel.
        dismiss()
    }
}
