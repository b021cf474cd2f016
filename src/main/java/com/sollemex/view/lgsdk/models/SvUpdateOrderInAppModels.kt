/*
 * Models a response whose data part holds two coin values and several order fields.
 */
package com.sollemex.view.lgsdk.models

data class SvUpdateOrderInAppModels(
    val code: String,
    val message: String,
    val data: Data
) {
    /**
     * Both coin fields are required, while every order field may be null.
     */
    data class Data(
        val coin: String,
        val currentcoin: String,
        val order_no: String?,
        val status: String?,
        val order_id_store: String?,
        val params: String?
    )
}
