package app.purchase

import adapter2.ProductListAdapter
import androidx.fragment.app.FragmentActivity
import app.core.RequestSender
import com.sollemex.data.SvConst
import com.sollemex.data.SvParamUtil
import com.sollemex.view.lgsdk.models.SvInAppDataModels

/**
 * A tap on a coin pack: orders the pack on the server (pre_product); PreOrderCallback then asks the store for the
 * payment and reports it, or cancels the order.
 */
class ProductItemClickListener : ProductListAdapter.OnItemClickListener {
    override fun onItemClick(activity: FragmentActivity, item: SvInAppDataModels.Data.ProductList) {
        val params = SvParamUtil.paramsUid
        params["product_id"] = item.product_id.toString()
        SvConst.linkSdk?.pre_product?.let {
            RequestSender(activity).postRequest(it, params, PreOrderCallback(activity, item))
        }
    }
}
