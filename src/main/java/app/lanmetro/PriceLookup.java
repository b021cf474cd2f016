/*
 * Fetches one price entry by index from a purchase data model's price list.
 */
package app.lanmetro;

import com.sollemex.view.lgsdk.models.SvInAppDataModels;

public abstract class PriceLookup {
    public static Object getPriceItem(SvInAppDataModels priceData, int index) {
        // The index must lie within the price list, and the entry is returned untyped, as Object.
        return priceData.getData().getPriceList().get(index);
    }
}
