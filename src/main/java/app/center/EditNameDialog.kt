/*
 * Shows a name-editing dialog filled in with the stored name, and its OK button starts a token
 * request whose reply handler receives this dialog. Dismissing the dialog asks the opener's
 * controller to redraw its view. The request sender lives from view creation until onDestroy,
 * which cancels any pending call.
 */
package app.center

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding.EditNameBinding
import app.core.AesCrypto
import app.core.AppPrefs
import app.core.Md5Utils
import app.core.RequestSender
import app.core.UserPrefs
import com.sollemex.centersdk.R
import com.sollemex.data.SvConst
import com.sollemex.data.SvParamUtil

/**
 * Changes the user's name: a fresh token, then url_changprofile (ProfileUpdateSubmitListener).
 * Closing it shows the stored name and avatar on the profile again.
 */
class EditNameDialog : DialogFragment() {

    /**
     * Must be set before the dialog is dismissed, because onDismiss calls refreshView on it and an
     * unset lateinit throws.
     */
    lateinit var mClickConfirmListener: LoadingViewController

    val binding by lazy { EditNameBinding.inflate(layoutInflater) }

    var apiClient: RequestSender? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog!!.window!!.setBackgroundDrawableResource(R.color.sv_transparent)
        apiClient = RequestSender(requireActivity())
        binding.edtName.setText(UserPrefs.name)
        binding.cvCancel.setOnClickListener { dismiss() }
        binding.cvOk.setOnClickListener {
            // With no link config loaded the tap does nothing and no request is sent.
            val url = SvConst.linkSdk?.url_gettokenLG ?: return@setOnClickListener
            val params = SvParamUtil.paramsUid
            params["gid"] = AesCrypto.encrypt(AppPrefs.appId)
            // The sign is an MD5 of the user idx and the app id joined with fixed parts, the same
            // form ProfileFragment.fetchProfile uses for its token request.
            params["sign"] = Md5Utils.md5("Sollemex|" + UserPrefs.idx + "|GenToken|" + AppPrefs.appId)
            apiClient?.postRequest(url, params, ProfileUpdateSubmitListener(this))
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mClickConfirmListener.refreshView()
    }

    override fun onDestroy() {
        apiClient?.cancelRequest()
        super.onDestroy()
    }
}
