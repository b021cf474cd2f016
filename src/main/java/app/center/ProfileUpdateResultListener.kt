/*
 * Handles the reply to the profile update: on success it saves the edited name, shows it in the
 * owning fragment's tvName and closes the edit dialog; on failure it toasts the message.
 */
package app.center

import app.core.ResultCallback
import app.core.UserPrefs
import com.sollemex.data.SvConst

class ProfileUpdateResultListener(
    private val dialog: EditNameDialog
) : ResultCallback {
    override fun onFailed(message: String?) {
        SvConst.showToast(message!!)
    }

    override fun onSuccess(body: String) {
        // The name is read again from the edit box, so the value saved is what the box holds when
        // the reply arrives.
        UserPrefs.name = dialog.binding.edtName.text.toString()
        dialog.mClickConfirmListener.fragment.binding.tvName.text = UserPrefs.name
        dialog.dismiss()
    }
}
