package com.sollemex.models

/**
 * The house-ads file of one app: the maker's other apps to show. Status "True" marks a usable
 * answer. Rows of type "notice" carry a notice_message for the notice strip and the settings page.
 */
data class AdsModel(
    val Status: String? = null,
    val ErrorCode: String? = null,
    val ErrorMsg: String? = null,
    val Datarow: ArrayList<AdsData>? = null
) {
    data class AdsData(
        val app_banner_id: String? = null,
        val app_name: String? = null,
        val app_desc: String? = null,
        val notice_message: String? = null,
        val link: String? = null,
        val link_type: String? = null,
        val type: String? = null,
        val date: String? = null,
        val app_icon: String? = null,
        val banner_image: String? = null
    )
}
