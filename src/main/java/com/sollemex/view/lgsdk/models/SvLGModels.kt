/*
 * Models the LG list response: code and message wrap Data, which holds the lgList and lgBanner
 * lists, whose items carry the same five string fields.
 */
package com.sollemex.view.lgsdk.models

data class SvLGModels(
    val code: String,
    val message: String,
    val data: Data
) {
    data class Data(
        val lgList: ArrayList<ListLG>,
        val lgBanner: ArrayList<ListBanner>
    ) {
        /**
         * Has the same five fields as ListLG but is a separate type.
         */
        data class ListBanner(
            val lgid: String,
            val lgTitle: String,
            val lgUrl: String,
            val lgIcon: String,
            val lgType: String
        )

        data class ListLG(
            val lgid: String,
            val lgTitle: String,
            val lgUrl: String,
            val lgIcon: String,
            val lgType: String
        )
    }
}
