/*
 * Reacts to a product-list reply by showing a HalfInAppDialog whose buy listener is
 * NoopBuyListenerF. A failed request only shows a toast, and any code other than "101" does
 * nothing.
 */
package app.popup

import com.sollemex.data.GsonParser
import com.sollemex.data.SvConst
import com.sollemex.view.lgsdk.models.SvInAppDataModels
import app.core.ResultCallback
import app.purchase.HalfInAppDialog
import app.lanmetro.PriceLookup

class PurchaseDialogCallback(
    private val owner: UnlockAdapter
) : ResultCallback {

    override fun onFailed(s: String) {
        SvConst.showToast(s)
    }

    override fun onSuccess(s: String) {
        val model = GsonParser.fromJson2(s, "body", s, SvInAppDataModels::class.java) as SvInAppDataModels
        if (model.code == "101") {
            val priceList: ArrayList<SvInAppDataModels.Data.ProductList> = ArrayList()

            // A null priceList skips the loop. Otherwise each index is read through
            // PriceLookup.getPriceItem, and its coin, price_USD and product_id are copied, with
            // "000" and empty strings for the remaining fields.
            if (model.data.priceList != null) {
                for (i in model.data.priceList.indices) {
                    priceList.add(
                        SvInAppDataModels.Data.ProductList(
                            (PriceLookup.getPriceItem(model, i) as SvInAppDataModels.Data.ProductList).coin,
                            "000",
                            (PriceLookup.getPriceItem(model, i) as SvInAppDataModels.Data.ProductList).price_USD,
                            (PriceLookup.getPriceItem(model, i) as SvInAppDataModels.Data.ProductList).product_id,
                            "",
                            "", ""
                        )
                    )
                }
            }

            // The dialog is shown whether or not priceList was present.
            val dialog = HalfInAppDialog(false, "Tup", "")
            dialog.buyListener = NoopBuyListenerF()
            dialog.show(owner.activity.supportFragmentManager, "")
        }
    }
}
