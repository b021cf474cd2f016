/*
 * Shows a registration form, checks its fields on the main thread and posts the new account to the
 * register URL from SvConst.linkSdk. The binding is built lazily on first access in onCreateView,
 * so every view exists before onViewCreated attaches the click handlers that read it. A submit
 * click disables the register card for one second and runs the field checks in a fixed order,
 * stopping at the first failure with a short toast. If all checks pass, it builds hashed, signed
 * parameters and sends them through RequestSender. The reply goes to SimpleCrypto.snlog, and a
 * success dialog returns to login through mClickListener once it is dismissed. apiClient is
 * created in onViewCreated and cancelled in onDestroy.
 */
package app.login

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings

import app.binding.RegisterBinding
import app.core.Md5Utils
import app.core.RequestSender
import app.core.ResultCallback

import com.sollemex.centersdk.R
import com.sollemex.data.SvConst
import com.sollemex.data.SvParamUtil
import com.sollemex.models.SvCheckVersionModels

import java.util.Locale

/**
 * The logo bitmap passed to the constructor is put into img_logo once the view is created.
 */
class RegisterFragment(private val logo: Bitmap) : Fragment() {
    // Inflates page_register and binds its views, failing on the first missing one
    val binding: RegisterBinding by lazy {
        // Inflated with no parent, and the root is later cast to ConstraintLayout, so the cast
        // throws ClassCastException if page_register's root is any other type.
        val view = layoutInflater.inflate(R.layout.page_register, null, false)

        // Looks up a child by id and throws with the resource name when it is absent, so a layout
        // missing any listed view fails on the first access to binding.
        fun <T : View> findRequired(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val backButton = findRequired<ImageView>(R.id.btn_back)
        val acceptPolicyCheckBox = findRequired<CheckBox>(R.id.checkbox_accept_policy)
        // Views looked up without a name are only checked for presence and are not kept in the
        // binding.
        findRequired<CardView>(R.id.cv_confirm_password)
        findRequired<CardView>(R.id.cv_email)
        findRequired<CardView>(R.id.cv_password)
        val registerCard = findRequired<CardView>(R.id.cv_register)
        findRequired<CardView>(R.id.cv_username)
        val confirmPasswordEdit = findRequired<EditText>(R.id.edit_Confirm_Password)
        val emailEdit = findRequired<EditText>(R.id.edit_email)
        val passwordEdit = findRequired<EditText>(R.id.edit_Password)
        findRequired<TextView>(R.id.edit_register)
        val usernameEdit = findRequired<EditText>(R.id.edit_username)
        val logoImage = findRequired<ImageView>(R.id.img_logo)
        findRequired<LinearLayout>(R.id.ln_accept_policy)
        findRequired<LinearLayout>(R.id.ln_policy)
        findRequired<LinearLayout>(R.id.ln_register)
        findRequired<LinearLayout>(R.id.ln_top_bar)
        findRequired<TextView>(R.id.name_page)
        val seeConfirmPasswordIcon = findRequired<ImageView>(R.id.see_confirm_password)
        val seePasswordIcon = findRequired<ImageView>(R.id.see_password)
        findRequired<TextView>(R.id.tv_askRegis)
        findRequired<TextView>(R.id.tv_by)
        findRequired<TextView>(R.id.tv_policy)
        val policyRegisterText = findRequired<TextView>(R.id.tv_policy_register)
        findRequired<TextView>(R.id.tv_register)

        // The binding keeps the root plus the eleven views that this fragment's listeners and
        // methods read.
        RegisterBinding(
            view as ConstraintLayout,
            backButton,
            acceptPolicyCheckBox,
            registerCard,
            confirmPasswordEdit,
            emailEdit,
            passwordEdit,
            usernameEdit,
            logoImage,
            seeConfirmPasswordIcon,
            seePasswordIcon,
            policyRegisterText
        )
    }
    /**
     * Main-looper handler that runs the one-second re-enable of the register card and the policy
     * link.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val TAG: String = "p"
    private var apiClient: RequestSender? = null
    /**
     * Must be assigned before the success dialog is dismissed or the back button is tapped;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mClickListener: LoginHost

    /**
     * Compares the icon's current drawable with a freshly loaded eye-off drawable by constant
     * state: a match means the confirm text is masked, so it is revealed and the plain eye icon is
     * shown; anything else masks it again.
     */
    private fun toggleConfirmPasswordVisibility(view: View?) {
        val drawable = binding.seeConfirmPasswordIcon.drawable
        // The icon must already have a drawable with a constant state, or the !! here throws.
        if (drawable.constantState!! == requireActivity().getDrawable(R.drawable.baseline_eye_visibility_off_24)!!
                .getConstantState()
        ) {
            binding.seeConfirmPasswordIcon.setImageDrawable(requireActivity().getDrawable(R.drawable.baseline_eye_24_grey))
            binding.confirmPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance())
        } else {
            binding.seeConfirmPasswordIcon.setImageDrawable(requireActivity().getDrawable(R.drawable.baseline_eye_visibility_off_24))
            binding.confirmPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance())
        }
    }

    /**
     * Same icon-state toggle as the confirm field, applied to the main password field and its eye
     * icon.
     */
    private fun togglePasswordVisibility(view: View?) {
        val drawable = binding.seePasswordIcon.drawable
        if (drawable.constantState!! == requireActivity().getDrawable(R.drawable.baseline_eye_visibility_off_24)!!
                .getConstantState()
        ) {
            binding.seePasswordIcon.setImageDrawable(requireActivity().getDrawable(R.drawable.baseline_eye_24_grey))
            binding.passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance())
        } else {
            binding.seePasswordIcon.setImageDrawable(requireActivity().getDrawable(R.drawable.baseline_eye_visibility_off_24))
            binding.passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The first read of binding here inflates the layout; after that the same root view is
        // returned.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // RequestSender is built from the host activity and stored so that onDestroy can cancel
        // it.
        apiClient = RequestSender(requireActivity())
        binding.logoImage.setImageBitmap(logo)

        binding.registerCard.setOnClickListener { v -> // Disable the button to prevent multiple clicks
            binding.registerCard.setEnabled(false)

            // Enable the button again after 1 second

            handler.postDelayed({ enableSubmitButton() }, 1000)
            // Checks run in this order: username at least 6 chars, password at least 6,
            // confirmation equal to password, email at least 8 chars and containing "@", policy
            // box checked. For example, username "abc12" (5 chars) stops here whatever the other
            // fields hold.
            if (binding.usernameEdit.length() < 6) {
                val toast: Toast = Toast.makeText(
                    requireContext(), getString(R.string.text_alert_user_min), Toast.LENGTH_SHORT
                )
                toast.show()
                // The toast is cancelled after 1000 ms, so it closes before its LENGTH_SHORT time
                // is up.
                android.os.Handler(Looper.getMainLooper()).postDelayed({ dismissUsernameToast(toast) }, 1000)
                return@setOnClickListener
            } else if (binding.passwordEdit.length() < 6) {
                val toast: Toast = Toast.makeText(
                    requireContext(), getString(R.string.text_alert_password_min), Toast.LENGTH_SHORT
                )
                toast.show()
                android.os.Handler(Looper.getMainLooper()).postDelayed({ dismissPasswordToast(toast) }, 1000)
                return@setOnClickListener
            } else if (binding.confirmPasswordEdit.text.toString() != binding.passwordEdit.text.toString()) {
                val toast: Toast = Toast.makeText(
                    requireContext(),
                    getString(R.string.text_alert_password_not_same),
                    Toast.LENGTH_SHORT
                )
                toast.show()
                android.os.Handler(Looper.getMainLooper()).postDelayed({ dismissPasswordMismatchToast(toast) }, 1000)
                return@setOnClickListener
            } else if (binding.emailEdit.length() < 8) {
                val toast: Toast = Toast.makeText(
                    requireContext(), getString(R.string.text_alert_email_min), Toast.LENGTH_SHORT
                )
                toast.show()
                android.os.Handler(Looper.getMainLooper()).postDelayed({ dismissEmailToast(toast) }, 1000)
                return@setOnClickListener
            } else if (!binding.emailEdit.getText().contains("@")) {
                val toast: Toast = Toast.makeText(
                    requireContext(), getString(R.string.text_alert_email_wrong), Toast.LENGTH_SHORT
                )
                toast.show()
                android.os.Handler(Looper.getMainLooper()).postDelayed({ dismissEmailFormatToast(toast) }, 1000)
                return@setOnClickListener
            } else if (!binding.acceptPolicyCheckBox.isChecked) {
                val toast: Toast = Toast.makeText(
                    requireContext(), getString(R.string.text_alert_policy_uncheck), Toast.LENGTH_SHORT
                )
                toast.show()
                android.os.Handler(Looper.getMainLooper()).postDelayed({ dismissPolicyToast(toast) }, 1000)
                return@setOnClickListener
            }
            // Lowercased with the default locale, so "Alice" and "alice" send the same acc_name
            // and the same signature.
            val userLower: String =
                binding.usernameEdit.getText().toString().lowercase(Locale.getDefault())
            val passwordMd5: String = Md5Utils.md5(binding.passwordEdit.getText().toString())
            val confirmPasswordMd5: String = Md5Utils.md5(binding.confirmPasswordEdit.getText().toString())
            // Signature over the pipe-joined fields, for example md5("Examplesoft|alice|Register|"
            // + md5(password)), so it uses the lowercased name and the password hash.
            val sign: String = Md5Utils.md5("Examplesoft|$userLower|Register|$passwordMd5")
            val email = binding.emailEdit.getText().toString()

            // The fixed keys below are written into the map returned by SvParamUtil.paramsUid; a
            // key it already holds is overwritten.
            val params = SvParamUtil.paramsUid
            params.put("email", email)
            params.put("acc_name", userLower)
            params.put("password", passwordMd5)
            params.put("confirmpassword", confirmPasswordMd5)
            params.put("sign", sign)
            params.put("account_type", "s1")
            params.put("ChannelId", "Examplesoft")
            // No phone number is collected, so an empty value is sent.
            params.put("phonenumber", "")
            // Hashed passwords are left out of the log
            SvConst.loge(TAG, "params : ${params.filterKeys { it != "password" && it != "confirmpassword" }}")
            // With no SDK link config, the click ends silently; the card is still re-enabled by
            // the pending timer.
            val linkModel: SvCheckVersionModels.DataRow.SdkConfig? = SvConst.linkSdk
            if (linkModel == null) {
                return@setOnClickListener
            }
            // A null url_register also ends the click without a request or message.
            val url: String = linkModel.url_register ?: return@setOnClickListener
            // The safe call sends nothing if apiClient has not been created yet.
            apiClient?.postRequest(url, params, object : ResultCallback {
                override fun onSuccess(data: String) {
                    if (data == null) {
                        return
                    }
                    SvConst.loge(TAG, "res : $data")

                    // The raw response body is passed to SimpleCrypto.snlog, whose callback
                    // receives a DcryptSignal model.
                    SimpleCrypto.snlog(data, object : SvCallback<DcryptSignal>() {
                        override fun onResponse(model: DcryptSignal?) {
                            // Success only when result equals SvConst.ResultCode.SUCCESS; a null
                            // model fails this test and reaches the toast path.
                            if (model?.result == SvConst.ResultCode.SUCCESS) {
                                val builder: StringBuilder = StringBuilder()
                                builder.append(getString(R.string.msgRegisterSuccess))
                                builder.append("\n")
                                builder.append("Account :")
                                // The dialog shows the username as typed, not the lowercased value
                                // that was sent.
                                builder.append(binding.usernameEdit.getText().toString())
                                AlertDialog.Builder(requireContext())
                                    .setMessage(builder.toString()).setPositiveButton(
                                        "OK"
                                    ) { dialog, arg1 ->
                                        dialog.dismiss()
                                    }.setOnDismissListener { dialog ->
                                        dialog.dismiss()
                                        // Pressing OK also dismisses the dialog, so every way of
                                        // closing it leads back to login.
                                        mClickListener.activity.backToLogin()
                                    }.show()
                                SvConst.loge(TAG, "data account " + model?.result)
                                return
                            }
                            // On any non-success result the server's msg is shown; model!! throws
                            // if the callback delivered null.
                            Toast.makeText(
                                requireContext(), model!!.msg, Toast.LENGTH_SHORT
                            ).show()
                            SvConst.loge(TAG, "msg : ${model.msg}")
                        }
                    })
                }

                // Failures are only logged; the user sees no message, and the card comes back on
                // the one-second timer.
                override fun onFailed(message: String?) {
                    SvConst.loge(TAG, "message : $message")
                }
            })
        }
        // The policy link uses the same one-second disable and re-enable guard as the register
        // card.
        binding.policyRegisterText.setOnClickListener(View.OnClickListener { view ->
            binding.policyRegisterText.setEnabled(false)

            // Enable the button again after 1 second

            handler.postDelayed({ enablePolicyButton() }, 1000)
            // The policy dialog is shown as a child fragment tagged "policy", and its close
            // callback is given this fragment.
            val policyFragment: PolicyDialogFragment = PolicyDialogFragment("")
            policyFragment.mClickClose = ConsentDialogCallback(this@RegisterFragment)
            policyFragment.mode = 1
            policyFragment.show(childFragmentManager, "policy")
        })

        binding.seePasswordIcon.setOnClickListener(View.OnClickListener { view ->
            togglePasswordVisibility(view)
        })
        binding.seeConfirmPasswordIcon.setOnClickListener(View.OnClickListener { view ->
            toggleConfirmPasswordVisibility(view)
        })

        // Back goes to the login page through the host's activity without touching the form.
        binding.backButton.setOnClickListener(View.OnClickListener { view ->
            mClickListener.activity.backToLogin()
        })
    }

    override fun onDestroy() {
        if (apiClient != null)
            // Asks the client to cancel its request before the fragment is torn down.
            apiClient!!.cancelRequest()
        super.onDestroy()
    }

    // Method to enable the button after the timeout
    private fun enablePolicyButton() {
        binding.policyRegisterText.setEnabled(true)
    }

    // Method to enable the button after the timeout
    private fun enableSubmitButton() {
        binding.registerCard.setEnabled(true)
    }

    /**
     * Each dismiss helper below only cancels the toast passed to it; there is one per validation
     * message.
     */
    private fun dismissUsernameToast(toast: Toast) {
        toast.cancel()
    }

    private fun dismissPasswordToast(toast: Toast) {
        toast.cancel()
    }

    private fun dismissPasswordMismatchToast(toast: Toast) {
        toast.cancel()
    }

    private fun dismissEmailToast(toast: Toast) {
        toast.cancel()
    }

    private fun dismissEmailFormatToast(toast: Toast) {
        toast.cancel()
    }

    private fun dismissPolicyToast(toast: Toast) {
        toast.cancel()
    }
}
