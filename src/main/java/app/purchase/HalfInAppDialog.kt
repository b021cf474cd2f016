/*
 * Shows a full-screen purchase dialog with a transparent background. When its view is created it
 * requests a product list, shows the user's idx and coin balance, and offers an ads button that
 * opens an unlock popup. Its views come from a lazily built binding that checks each required
 * child of sv_page_inapp_half and throws if one is missing. When the dialog is destroyed, the type
 * argument decides the outcome: a profile check or token request is posted, the buy listener is
 * called, or nothing is sent. SvConst flags read in onViewCreated decide which controls are
 * visible.
 */
package app.purchase

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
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
import app.core.RequestSender
import app.core.AesCrypto
import app.core.AppPrefs
import app.core.UserPrefs
import app.core.Md5Utils.md5
import adapter2.BannerAdapter
import adapter2.IndicatorAdapter
import adapter2.ProductListAdapter
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.sollemex.centersdk.R
import com.sollemex.data.SvConst
import com.sollemex.data.SvParamUtil
import com.sollemex.view.lgsdk.models.SvInAppDataModels
import dialog2.UnlockPopupDialog
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * showAds lets the ads button appear when SvConst.isBtn is false; type picks the branch taken in
 * onDestroy.
 */
class HalfInAppDialog(val showAds: Boolean, val type: String?, val checkTab: String) :
    DialogFragment() {

    @JvmField
    val binding: Lazy<BuyFragmentBinding> = lazy {
        val rootView = layoutInflater.inflate(R.layout.sv_page_inapp_half, null, false)
        // Id of the view being looked up; reported when that view is missing
        var missingId = R.id.btn_ads
        // do-while(false) runs once: any lookup that returns null breaks to the throw with
        // missingId still naming that view, so views not kept in the binding, such as
        // cardView_coin, are still required.
        lookup@ do {
            val btnAds = ViewBindings.findChildViewById<FrameLayout>(rootView, missingId) ?: break@lookup
            missingId = R.id.cardView_coin
            ViewBindings.findChildViewById<CardView>(rootView, missingId) ?: break@lookup
            missingId = R.id.cardview_progress_bar
            val cardviewProgressBar = ViewBindings.findChildViewById<CardView>(rootView, missingId) ?: break@lookup
            // A root that is not a ConstraintLayout fails here with ClassCastException, not with
            // the missing-view error below.
            val root = rootView as ConstraintLayout
            missingId = R.id.dotTab
            val dotTab = ViewBindings.findChildViewById<RecyclerView>(rootView, missingId) ?: break@lookup
            missingId = R.id.frameLayout_bg
            ViewBindings.findChildViewById<FrameLayout>(rootView, missingId) ?: break@lookup
            missingId = R.id.img_btn_ads
            val imgBtnAds = ViewBindings.findChildViewById<ShapeableImageView>(rootView, missingId) ?: break@lookup
            missingId = R.id.imgGoBack
            val imgGoBack = ViewBindings.findChildViewById<ImageView>(rootView, missingId) ?: break@lookup
            missingId = R.id.layoutUser
            ViewBindings.findChildViewById<LinearLayout>(rootView, missingId) ?: break@lookup
            missingId = R.id.linearLayout10
            val linearLayout10 = ViewBindings.findChildViewById<LinearLayout>(rootView, missingId) ?: break@lookup
            missingId = R.id.linearLayout9
            ViewBindings.findChildViewById<LinearLayout>(rootView, missingId) ?: break@lookup
            missingId = R.id.progressBar6
            ViewBindings.findChildViewById<ProgressBar>(rootView, missingId) ?: break@lookup
            missingId = R.id.recyclerView
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, missingId) ?: break@lookup
            missingId = R.id.relativeLayout
            ViewBindings.findChildViewById<RelativeLayout>(rootView, missingId) ?: break@lookup
            missingId = R.id.shapeableImageView
            ViewBindings.findChildViewById<ShapeableImageView>(rootView, missingId) ?: break@lookup
            missingId = R.id.shapeableImageViewBottom
            ViewBindings.findChildViewById<ShapeableImageView>(rootView, missingId) ?: break@lookup
            missingId = R.id.tv_ad_years
            val tvAdYears = ViewBindings.findChildViewById<TextView>(rootView, missingId) ?: break@lookup
            missingId = R.id.tv_coinnum
            val tvCoinnum = ViewBindings.findChildViewById<TextView>(rootView, missingId) ?: break@lookup
            missingId = R.id.tv_idx
            val tvIdx = ViewBindings.findChildViewById<TextView>(rootView, missingId) ?: break@lookup
            missingId = R.id.tv_idx_hint
            ViewBindings.findChildViewById<TextView>(rootView, missingId) ?: break@lookup
            missingId = R.id.tv_textalert
            val tvTextalert = ViewBindings.findChildViewById<TextView>(rootView, missingId) ?: break@lookup
            missingId = R.id.viewPager
            val viewPager = ViewBindings.findChildViewById<ViewPager2>(rootView, missingId) ?: break@lookup
            return@lazy BuyFragmentBinding(
                root, btnAds, cardviewProgressBar, root,
                dotTab, imgBtnAds, imgGoBack, linearLayout10, recyclerView,
                tvAdYears, tvCoinnum, tvIdx, tvTextalert, viewPager
            )
        } while (false)
        // Reached only through a break; for example, if tv_idx is absent the message gives that
        // resource's full name.
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }

    /**
     * Both are set in onViewCreated; reading either one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mActivity: FragmentActivity
    lateinit var mContext: Context

    /**
     * Created in onViewCreated. Until then the ?. calls in onDestroy skip their requests, so a
     * dialog destroyed before its view exists sends nothing.
     */
    var apiClient: RequestSender? = null
    var bannerData: ProductListAdapter? = null
    var pagerData: BannerAdapter? = null
    var dotAdapter: IndicatorAdapter? = null

    val banners = ArrayList<SvInAppDataModels.Data.BannerList>()
    val tabList = ArrayList<SvInAppDataModels.Data.ProductList>()
    /**
     * Called only from onDestroy and only when type is "PP"; if it is null the call is skipped.
     */
    @JvmField var buyListener: BuyListener? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The first access to binding happens here and triggers the inflation and view checks
        // above.
        return binding.value.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sizes the window to match its parent, sets the animation style and makes the background
        // transparent before any content logic runs.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        dialog?.window?.setWindowAnimations(R.style.DialogAnimation)
        dialog?.window?.setBackgroundDrawableResource(R.color.sv_transparent)
        dialog?.show()

        mActivity = requireActivity()
        apiClient = RequestSender(mActivity)
        mContext = requireContext()

        // Order matters: the block after setupViews makes btnAds visible again when isBtn is false
        // and showAds is true, even if booPopLock hid it here.
        if (SvConst.booPopLock == true) {
            binding.value.btnAds.visibility = View.GONE
        }
        // Only an explicit true in either flag hides linearLayout10.
        if (SvConst.isInstallSDK == true || SvConst.istup==true) {
            binding.value.linearLayout10.visibility = View.GONE
        }
        setupViews()
        // Only an explicit false for isBtn, together with showAds, loads the icon and shows the
        // button.
        if (SvConst.isBtn == false && showAds) {
            Glide.with(requireActivity()).load(SvConst.btn_ad_icon)
                .into(binding.value.imgBtnAds)
            binding.value.btnAds.visibility = View.VISIBLE
        }

    }

    fun setupViews() {
        // The product request sends appid, os=android and ver=2.0.5 as query parameters, and
        // InAppHalfResponseHandler is given this dialog to handle the reply.
        apiClient?.getRequest(SvConst.linkSdk?.url_product  + "?appid=" + AppPrefs.appId + "&os=android&ver=2.0.5", "",
            InAppHalfResponseHandler(this)
        )
        binding.value.imgGoBack.setOnClickListener {
            this@HalfInAppDialog.dismiss()
        }
        binding.value.closeArea.setOnClickListener {
            this@HalfInAppDialog.dismiss()
        }
        binding.value.btnAds.setOnClickListener {
            // Disabling the button for 1000 ms and enabling it again on the main looper stops
            // rapid taps from opening several unlock popups.
            binding.value.btnAds.isEnabled = false

            Handler(Looper.getMainLooper()).postDelayed({
                binding.value.btnAds.isEnabled = true
            }, 1000L) // 1 secs

            // The popup is shown in childFragmentManager with a BuyHandler wrapping this dialog as
            // its listener.
            UnlockPopupDialog(
                "half"
            ).apply {
                buyListener = BuyHandler(this@HalfInAppDialog)
            }.show(childFragmentManager, "")
        }
        binding.value.tvIdx.text = UserPrefs.idx
        // The coin value is formatted with US grouping, so 12345 shows as 12,345; if converting it
        // to Int throws, the value is shown unformatted.
        try {
            binding.value.tvCoinNum.text =
                NumberFormat.getNumberInstance(
                    Locale.US).format((UserPrefs.coin).toInt())
        } catch (e: Exception) {
            e.printStackTrace()
            binding.value.tvCoinNum.text = UserPrefs.coin
        }
    }


    override fun onDestroy() {
        // clickAble is released before any branch, so it is true again even when no request
        // follows.
        SvConst.clickAble = true
        // Branches are checked in this order: "Tup", then "PP", then a non-null lgid, then any
        // other non-null type. If type is null and lgid is null, nothing is sent.
        if (type=="Tup"){
            // A token that is empty or the literal string "null" counts as missing, so a new token
            // is requested instead of running the profile check.
            if (SvConst.token!=""&&SvConst.token!="null"){
                val simple: SimpleDateFormat?
                val time = Date()
                // The pattern gives 14 digits, hour-minute-second then day-month-year, in the
                // default locale and time zone; the result goes into the signed CheckProfile
                // string along with the user idx.
                simple = SimpleDateFormat("HHmmssddMMyyyy")
                val daystamp = simple.format(time)
                val str1 = daystamp
                val str2 = "Sollemex|${UserPrefs.idx}|CheckProfile|$str1"
                val result = md5(str2)
                val mapUid = SvParamUtil.paramsUid
                mapUid["sign"] = result
                // The token is appended directly to url_profile, and ProfileResponseHandler
                // handles the reply.
                apiClient?.postRequest(SvConst.linkSdk?.url_profile + SvConst.token,mapUid, ProfileResponseHandler())
            }else{
                val mapUid = SvParamUtil.paramsUid
                // A token request encrypts the id into gid and signs a GenToken string built from
                // the same id; it is sent only when url_gettokenLG is non-null.
                mapUid["gid"] = AesCrypto.encrypt(AppPrefs.appId, "YOUR_AES_KEY", "0000000000000000")
                mapUid["sign"] = md5("Sollemex|${UserPrefs.idx}|GenToken|${AppPrefs.appId}")
                SvConst.linkSdk?.url_gettokenLG?.let { apiClient?.postRequest(it,mapUid,
                    ProfileTokenCallback(this)
                ) }

            }
        }else if(type=="PP"){
            // The buy listener fires as the dialog goes away; this branch sends no request.
            buyListener?.onClickBuy()

        }else if (SvConst.lgid!=null){
            val mapUid = SvParamUtil.paramsUid
            // Same token request as the one above, but keyed by lgid, with LinkOpenCallback
            // handling the reply.
            mapUid["gid"] = AesCrypto.encrypt(SvConst.lgid!!, "YOUR_AES_KEY", "0000000000000000")
            mapUid["sign"] = md5("Sollemex|${UserPrefs.idx}|GenToken|${SvConst.lgid}")
            SvConst.linkSdk?.url_gettokenLG?.let { apiClient?.postRequest(it,mapUid,
                LinkOpenCallback(this)
            ) }
        } else if (type != null) {
            val mapUid = SvParamUtil.paramsUid
            // Here the type string itself is encrypted and signed as the id, and
            // LinkOpenCallbackAlt gets the reply.
            mapUid["gid"] = AesCrypto.encrypt(type, "YOUR_AES_KEY", "0000000000000000")
            mapUid["sign"] = md5("Sollemex|${UserPrefs.idx}|GenToken|$type")
            SvConst.linkSdk?.url_gettokenLG?.let { apiClient?.postRequest(it,mapUid,
                LinkOpenCallbackAlt(this)
            ) }

        }
        SvConst.loge("SvWebViewDialogFragment", "onDestroy")
        super.onDestroy()
    }



    override fun onResume() {
        super.onResume()
        // KEY_PREFS_FIRST_TUP defaults to false, so tvAdYears stays visible until that preference
        // is stored as true; the cast throws if the stored value is not a Boolean.
        val preferences = UserPrefs.prefs.getPreferences(UserPrefs.context, "KEY_PREFS_FIRST_TUP", false)
        if (!(preferences as Boolean)) {

            binding.value.tvAdYears.visibility = View.VISIBLE
        }else{
            binding.value.tvAdYears.visibility = View.GONE
        }
        // clickAble is reset on every resume as well as in onDestroy.
        SvConst.clickAble = true
    }

}
