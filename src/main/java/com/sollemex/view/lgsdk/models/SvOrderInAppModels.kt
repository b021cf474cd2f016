/*
 * Models a response whose data part holds an order number and a status that may be null.
 */
package com.sollemex.view.lgsdk.models

data class SvOrderInAppModels(
    val code: String,
    val message: String,
    val data: Data
) {
    data class Data(
        val order_no: String,
        val status: String?
    )
}
