/*
 * Opens as a full-screen dialog, fills its views from stored values at once, then asks the server
 * for the current profile. Each sub-dialog (edit name, unlock, logout) goes into the child
 * fragment manager with a handler built around this fragment, so replies can reach its binding and
 * httpClient. Delete taps and dismissal go straight to mClickListener. fetchProfile is the one
 * reload path, and handleLoggedIn reaches it too.
 */
package app.center

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding.FullProfileBinding
import app.core.AesCrypto
import app.core.AppPrefs
import app.core.Md5Utils
import app.core.RequestSender
import app.core.UserPrefs
import com.sollemex.centersdk.R
import com.sollemex.data.SvConst
import com.sollemex.data.SvParamUtil
import dialog2.UnlockPopupDialog

/**
 * The logged-in user's profile: name, avatar, idx, coins and the ads-free date, with edit name,
 * remove ads, logout and delete account. What the host does on each action is [mClickListener]'s.
 */
class ProfileFragment : DialogFragment() {

    /**
     * Must be assigned before a delete tap or a dismissal, since both call it and an unset
     * lateinit throws.
     */
    lateinit var mClickListener: ConfirmActions

    val binding by lazy { FullProfileBinding.inflate(layoutInflater) }

    var httpClient: RequestSender? = null

    val tags = "ProfileFragment"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog!!.window!!.setBackgroundDrawableResource(R.color.sv_transparent)
        httpClient = RequestSender(requireActivity())

        // Shows the stored profile before any network reply arrives, so the page is not blank
        // while fetchProfile runs.
        LoadingViewController(this).refreshView()

        binding.imgBack.setOnClickListener { dismiss() }
        binding.imgEditName.setOnClickListener {
            val editName = EditNameDialog()
            // A new controller around this fragment, so closing the name dialog redraws this
            // profile page.
            editName.mClickConfirmListener = LoadingViewController(this)
            editName.show(childFragmentManager, "edit_name")
        }
        binding.tvUnlockAd.setOnClickListener {
            val unlock = UnlockPopupDialog("full")
            unlock.buyListener = BuyActionHandler(this)
            unlock.show(childFragmentManager, "unlock")
        }
        binding.layoutLogout.setOnClickListener {
            val logout = LogoutConfirmDialog("", "logout")
            logout.confirmListener = LogoutHandler(this)
            logout.show(childFragmentManager, "logout")
        }
        binding.layoutDelete.setOnClickListener { mClickListener.onDelete() }
        fetchProfile()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mClickListener.onDismiss()
    }

    override fun onDestroy() {
        httpClient?.cancelRequest()
        super.onDestroy()
    }

    /** Without a token, one is asked for first (TokenCheckCallback goes on to the profile). */
    fun fetchProfile() {
        // Without a loaded link config nothing is requested, and the page keeps the stored values.
        val link = SvConst.linkSdk ?: return
        val params = SvParamUtil.paramsUid
        // An empty token and the literal text "null" both count as missing, and either one sends
        // the token request first.
        if (SvConst.token == "" || SvConst.token == "null") {
            params["gid"] = AesCrypto.encrypt(AppPrefs.appId)
            params["sign"] = Md5Utils.md5("Sollemex|" + UserPrefs.idx + "|GenToken|" + AppPrefs.appId)
            httpClient?.postRequest(link.url_gettokenLG, params, TokenCheckCallback(this))
        } else {
            // With a token, the sign uses the CheckProfile step and the current timestamp instead
            // of the app id. The token is appended to the profile URL rather than sent as a
            // parameter.
            params["sign"] = Md5Utils.md5("Sollemex|" + UserPrefs.idx + "|CheckProfile|" + SvConst.timeStamp)
            httpClient?.postRequest(link.url_profile + SvConst.token, params, ProfileRefreshCallback(this))
        }
    }

    fun handleLoggedIn() {
        fetchProfile()
    }
}
