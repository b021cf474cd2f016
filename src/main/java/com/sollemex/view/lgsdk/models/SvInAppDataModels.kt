/*
 * Models the in-app purchase response: code and message wrap a Data object, whose price and banner
 * lists Gson reads from the capitalized PriceList and BannerPur keys.
 */
package com.sollemex.view.lgsdk.models

import com.google.gson.annotations.SerializedName

data class SvInAppDataModels(
    val code: String,
    val message: String,
    val data: Data
) {
    /**
     * priceList (PriceList) may be null while bannerPur (BannerPur) may not, so check priceList before iterating.
     */
    data class Data(
        val strText: String,
        @SerializedName("PriceList") val priceList: ArrayList<ProductList>?,
        @SerializedName("BannerPur") val bannerPur: ArrayList<BannerList>
    ) {
        data class BannerList(
            val image_banner: String,
            val link_banner: String,
            val type: String?,
            var boo: Boolean
        )

        /**
         * All fields are nullable; price_TH, like boo in BannerList, is a var and can be changed
         * after parsing.
         */
        data class ProductList(
            val coin: String?, var price_TH: String?,
            val price_USD: String?,
            val product_id: String?,
            val code: String?,
            val message: String?,
            val data: String?
        )
    }
}
