/*
 * Response shape with a code and a message, plus a data block whose three fields may be null.
 */
package com.sollemex.view.center.sub.models

data class SvSubDetailHideModels (
    val code: String,
    val message: String,
    val data: GetData
) {
    data class GetData(
        val point: String?,
        val appid: String?,
        val expiredate: String?,
    )
}
