/*
 * Holds a token response whose data carries two token strings and an optional url.
 */
package com.sollemex.view.lgsdk.models

data class SvGettokenModels(
    val code: String,
    val message: String,
    val data: DataToken
){
    data class DataToken(
        val token: String,
        val token_en: String,
        val url: String?
    )
}
