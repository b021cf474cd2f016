/*
 * Handles the delete-account request result for an AlertDialogFragment: on success it shows the
 * server message, marks the user logged out, notifies the login listener and navigates back; on
 * failure it only shows the raw result text.
 */
package dialog2

import android.widget.Toast
import app.core.ResultCallback
import app.core.UserPrefs
import com.sollemex.data.GsonParser
import com.sollemex.data.SvCenterShow
import com.sollemex.view.center.models.SvDeleteAccountModels

class DeleteAccountListener(val adapter : AlertDialogFragment) : ResultCallback {
    override fun onSuccess(result: String?) {
        val gson = GsonParser.fromJson2(result, "body", result, SvDeleteAccountModels::class.java)

        val toast = Toast.makeText(
            adapter.requireContext(), gson.message, Toast.LENGTH_SHORT
        )
        toast.show()
        // Cancels the toast after 1000 ms through the fragment's handler, cutting the LENGTH_SHORT
        // display short.
        adapter.handler.postDelayed({ toast.cancel() }, 1000)
        UserPrefs.isLoggedIn = false
        SvCenterShow.mCheckListener?.onCheckLogin(false)
        adapter.mClickListener.onClickBack()
    }

    override fun onFailed(result: String?) {
        val toast = Toast.makeText(
            adapter.requireContext(), result, Toast.LENGTH_SHORT
        )
        toast.show()
        adapter.handler.postDelayed({ toast.cancel() }, 1000)
    }
}
