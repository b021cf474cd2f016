package com.sollemex.view.center.sub.models

/** Reply of ConfigSub.url_gold: today's gold bar (gb) and ornament (go) prices and changes. */
data class SvSubGoldToDayModels(
    val status: String,
    val datarow: ArrayList<Datarow>
) {
    data class Datarow(
        val gbbuy: String,
        val gbsell: String,
        val gbb_change: Int,
        val gbs_change: Int,
        val gobuy: String,
        val gosell: String,
        val gob_change: Int,
        val gos_change: Int,
        val date_update: String
    )
}
