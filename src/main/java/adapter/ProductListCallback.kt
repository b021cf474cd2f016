/*
 * Handles the product-list reply that LgBannerAdapter requests when a logged-in user with no coins
 * taps a banner. A failure shows the status code as a toast. On code "101" it copies each
 * priceList entry, read through PriceLookup.getPriceItem, into a ProductList with its coin,
 * price_USD and product_id, a fixed "000" and empty strings. It then opens a HalfInAppDialog for
 * the banner's lgid under "TAB_LG" with a NoOpBuyListenerAlt. Other codes do nothing.
 */
package adapter

import com.sollemex.data.GsonParser
import com.sollemex.data.SvConst
import com.sollemex.view.center.models.SvCenterModels
import com.sollemex.view.lgsdk.models.SvInAppDataModels
import app.core.ResultCallback
import app.purchase.HalfInAppDialog
import app.lanmetro.PriceLookup

class ProductListCallback(
    val adapter: LgBannerAdapter,
    val position: Int
) : ResultCallback {
    override fun onFailed(statusCode: String?) {
        SvConst.showToast(statusCode);
    }

    override fun onSuccess(json: String) {
        val data: SvInAppDataModels = GsonParser.fromJson2<SvInAppDataModels>(
            json,
            "body",
            json,
            SvInAppDataModels::class.java
        )
        if (data.code == "101") {
            val productList: ArrayList<SvInAppDataModels.Data.ProductList> =
                ArrayList<SvInAppDataModels.Data.ProductList>()
            // A null priceList skips the loop, and the dialog still opens.
            if (data.data.priceList != null) {

                for (i in data.data.priceList.indices) {
                    productList.add(
                        SvInAppDataModels.Data.ProductList(
                            (PriceLookup.getPriceItem(
                                data,
                                i
                            ) as SvInAppDataModels.Data.ProductList).coin,
                            "000",
                            (PriceLookup.getPriceItem(data, i) as SvInAppDataModels.Data.ProductList)
                                .price_USD,
                            (PriceLookup.getPriceItem(data, i) as SvInAppDataModels.Data.ProductList)
                                .product_id, "", "", ""
                        )
                    )
                }
            }

            val purchaseDialog: HalfInAppDialog = HalfInAppDialog(
                true,
                (adapter.banners[position] as SvCenterModels.CenterData.PageData.LGData.BannerLG).lgid,
                "TAB_LG"
            )
            purchaseDialog.buyListener = NoOpBuyListenerAlt()
            purchaseDialog.show(adapter.activity.getSupportFragmentManager(), "")

        }
    }



}
