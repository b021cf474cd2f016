package app.purchase

import androidx.fragment.app.FragmentActivity
import app.core.RequestSender
import app.core.ResultCallback
import billing.StoreBilling
import com.sollemex.data.GsonParser
import com.sollemex.data.SvConst
import com.sollemex.data.SvParamUtil
import com.sollemex.view.lgsdk.models.SvInAppDataModels
import com.sollemex.view.lgsdk.models.SvOrderInAppModels

/**
 * The server's order for a coin pack. The store is asked for the payment: a paid order goes to top_product_and
 * with the store's order id, an unpaid one is cancelled with can_product.
 */
class PreOrderCallback(
    private val activity: FragmentActivity,
    private val item: SvInAppDataModels.Data.ProductList
) : ResultCallback {
    override fun onSuccess(body: String) {
        val order = GsonParser.fromJson2(body, "body", body, SvOrderInAppModels::class.java) as SvOrderInAppModels
        if (order.code != "101") {
            SvConst.showToast(order.message)
            return
        }
        val params = SvParamUtil.paramsUid
        params["order_no"] = order.data.order_no
        val storeOrderId = StoreBilling.purchase(activity, item.product_id.toString())
        if (storeOrderId != null) {
            params["product_id"] = item.product_id.toString()
            params["order_id_store"] = storeOrderId
            SvConst.linkSdk?.top_product_and?.let {
                RequestSender(activity).postRequest(it, params, OrderResultCallback())
            }
        } else {
            SvConst.linkSdk?.can_product?.let {
                RequestSender(activity).postRequest(it, params, OrderResultCallback())
            }
        }
    }

    override fun onFailed(t: String?) {
        SvConst.showToast(t)
    }
}
