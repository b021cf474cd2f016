/*
 * Handles the product-list reply for a popup banner. When the parsed code is "101", it builds a
 * ProductList entry for each priceList index and opens a HalfInAppDialog tagged with the banner's
 * id_popup. Failures are shown as a toast through SvConst.
 */
package app.popup

import app.core.ResultCallback
import app.purchase.HalfInAppDialog
import app.lanmetro.PriceLookup
import com.sollemex.data.GsonParser
import com.sollemex.data.SvConst
import com.sollemex.models.SvCheckVersionModels
import com.sollemex.view.lgsdk.models.SvInAppDataModels

class ProductListListener(
    val host: PopupBannerAdapter,
    val popupIndex: Int
) : ResultCallback {
    override fun onSuccess(body: String) {
        val data = GsonParser.fromJson2(body, "body", body, SvInAppDataModels::class.java) as SvInAppDataModels
        // Any other code does nothing at all.
        if (data.code == "101") {
            val pl = ArrayList<SvInAppDataModels.Data.ProductList>()
            (data.data.priceList?.indices!!).forEach {
                pl.add(
                    SvInAppDataModels.Data.ProductList(
                        (PriceLookup.getPriceItem(data, it) as SvInAppDataModels.Data.ProductList).coin,
                        "000",
                        (PriceLookup.getPriceItem(data, it) as SvInAppDataModels.Data.ProductList).price_USD,
                        (PriceLookup.getPriceItem(data, it) as SvInAppDataModels.Data.ProductList).product_id,
                        "",
                        "",
                        ""
                    )
                )
            }
            val d = HalfInAppDialog(
                true,
                (host.popupBanners[popupIndex] as SvCheckVersionModels.DataRow.PopupBanner).id_popup.toString(),
                ""
            )
            d.buyListener = NoopBuyListenerT()
            d.show(host.activity.supportFragmentManager, "")
        }
    }

    override fun onFailed(message: String) {
        SvConst.showToast(message)
    }
}
