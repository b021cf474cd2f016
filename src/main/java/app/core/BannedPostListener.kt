/*
 * This is the logout handler that PostResponseCallback attaches to its banned and double-login
 * dialogs. It reports a failed login check and sends the user to SvLoginActivity, closing the
 * current screen.
 */
package app.core

import android.content.Intent
import app.center.LogoutListener
import com.sollemex.data.SvCenterShow
import com.sollemex.data.SvConst
import com.sollemex.view.login.SvLoginActivity

class BannedPostListener(private val request: RequestSender) : LogoutListener {

    override fun onCancel() {}

    override fun onLogout() {

        if (SvCenterShow.mCheckListener != null) {
            SvCenterShow.mCheckListener?.onCheckLogin(false)
        }

        val loginIntent = Intent(request.activity, SvLoginActivity::class.java)

        SvConst.loge(request.tag, "mContext : ${request.activity}")

        // A toString match on the class name keeps a second login screen from opening over the
        // first.
        if (!request.activity.toString().contains("SvLoginActivity")) {
            request.activity.startActivity(loginIntent)
            request.activity.finish()
        }
    }

}
