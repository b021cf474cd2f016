package app.purchase

import app.core.ResultCallback
import app.core.UserPrefs
import com.sollemex.data.GsonParser
import com.sollemex.data.SvConst
import com.sollemex.view.lgsdk.models.SvUpdateOrderInAppModels

/** The server's answer to a paid or cancelled order: a paid one brings the new coin balance. */
class OrderResultCallback : ResultCallback {
    override fun onSuccess(body: String) {
        val result = GsonParser.fromJson2(body, "body", body, SvUpdateOrderInAppModels::class.java) as SvUpdateOrderInAppModels
        if (result.code == "101" && result.data.status == "paid") {
            UserPrefs.coin = result.data.currentcoin
        }
        SvConst.showToast(result.message)
    }

    override fun onFailed(t: String?) {
        SvConst.showToast(t)
    }
}
