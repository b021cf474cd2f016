/*
 * Handles a price list reply by parsing it and, when the code is 101, opening a purchase dialog
 * with the fixed title "PP" on the client's activity. A failure only shows the error as a toast.
 */
package app.lanmetro

import app.lanmetro.PriceLookup.getPriceItem
import com.sollemex.data.GsonParser
import com.sollemex.data.SvConst
import com.sollemex.view.SvWebChromeClient
import com.sollemex.view.lgsdk.models.SvInAppDataModels
import com.sollemex.view.lgsdk.models.SvInAppDataModels.Data.ProductList
import app.core.ResultCallback
import app.purchase.HalfInAppDialog

class PriceListCallback(private val client: SvWebChromeClient) :
    ResultCallback {
    override fun onSuccess(body: String) {
        val svInAppDataModels =
            GsonParser.fromJson2(body, "body", body, SvInAppDataModels::class.java)
        // Any code other than 101 ends quietly, with no dialog and no message.
        if (svInAppDataModels.code == "101") {
            val products = ArrayList<ProductList>()
            // priceList is force-unwrapped, so a missing list throws; each entry from getPriceItem
            // is copied into a new ProductList with "000" and empty strings in the other slots.
            for (i in (svInAppDataModels.data.priceList)!!.indices) {
                val priceItem = getPriceItem(svInAppDataModels, i) as ProductList
                val product = ProductList(
                    priceItem.coin,
                    "000",
                    priceItem.price_USD,
                    priceItem.product_id,
                    "",
                    "",
                    ""
                )
                products.add(product)
            }
            val buyPage =
                HalfInAppDialog(
                    true,
                    "PP",
                    ""
                )
            // Purchases made from this dialog go to BuyDialogListener.
            buyPage.buyListener = BuyDialogListener()
            buyPage.show(client.activity.supportFragmentManager, "")
        }
    }

    override fun onFailed(error: String?) {
        SvConst.showToast(error)
    }

}
