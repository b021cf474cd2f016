package com.sollemex.view.lgsdk.models

data class SvInAppDataModels(
    val code: String,
    val message: String,
    val data: Data
) {
    /**
     * PriceList may be null while BannerPur may not, so check PriceList before iterating.
     */
    data class Data(
        val strText: String,
        val PriceList: ArrayList<ProductList>?,
        val BannerPur: ArrayList<BannerList>
    ) {
        /**
         * boo is a var, so changing it changes this banner's equals and hashCode.
         */
        data class BannerList(
            val image_banner: String,
            val link_banner: String,
            val type: String?,
            var boo: Boolean
        )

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
