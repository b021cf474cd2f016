package app.center

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding.LogoutConfirmBinding
import com.sollemex.centersdk.R

/**
 * Asks before logging out ([type] "logout"), or tells of a ban ("banned") or of a login on another
 * device ("double_login") with the server's [msg]; those two have OK only and log out either way.
 */
class LogoutConfirmDialog(private val msg: String, private val type: String) : DialogFragment() {
    /** Used only when the system re-creates the shown dialog; what its opener handed it is gone, so onCreate closes it. */
    constructor() : this("", "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    var confirmListener: LogoutListener? = null

    private val binding by lazy { LogoutConfirmBinding.inflate(layoutInflater) }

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
        when (type) {
            "logout" -> binding.tvMessage.text = getString(R.string.confirm_logout)
            else -> {
                isCancelable = false
                binding.cvCancel.visibility = View.GONE
                binding.tvMessage.text =
                    if (msg != "") msg else getString(R.string.text_alert_double_login)
            }
        }
        binding.cvOk.setOnClickListener {
            dismiss()
            confirmListener?.onLogout()
        }
        binding.cvCancel.setOnClickListener {
            dismiss()
            confirmListener?.onCancel()
        }
    }
}
