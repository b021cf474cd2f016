package com.sollemex.models

/**
 * The house-ads file of one app. Status "True" marks a usable answer. The notice strip shows the
 * first notice and the settings page lists them all; the banner views show the first banner.
 */
data class AdsModel(
    val Status: String? = null,
    val ErrorCode: String? = null,
    val ErrorMsg: String? = null,
    val notice: ArrayList<Notice>? = null,
    val banner: ArrayList<Banner>? = null
) {
    data class Notice(
        val appBannerId: String? = null,
        val message: String? = null,
        val link: String? = null,
        val date: String? = null
    )

    data class Banner(
        val appBannerId: String? = null,
        val name: String? = null,
        val detail: String? = null,
        val image: String? = null,
        val link: String? = null
    )
}
