package app.purchase

import android.content.Intent
import app.core.ResultCallback
import com.google.gson.Gson
import com.sollemex.data.SvConst
import com.sollemex.view.SvWebViewLGActivity
import com.sollemex.view.lgsdk.models.SvGettokenModels

class LinkOpenCallbackAlt(val controller: HalfInAppDialog) : ResultCallback {
    override fun onSuccess(body: String) {
        if (SvConst.clickAble == true) {
            SvConst.clickAble = false
            val response = Gson().fromJson(body, SvGettokenModels::class.java)
            // Sent from the dialog's onDestroy, so the answer comes after it has lost its context;
            // the context it kept still starts the page.
            val intent = Intent(
                controller.mContext,
                SvWebViewLGActivity::class.java
            )
            intent.putExtra("link", response.data.url)
            intent.putExtra("fromTab", controller.checkTab)
            controller.mContext.startActivity(intent)
        }
    }

    override fun onFailed(t: String?) {}
}
