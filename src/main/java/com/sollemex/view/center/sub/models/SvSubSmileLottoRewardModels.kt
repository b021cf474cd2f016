package com.sollemex.view.center.sub.models

/** Reply of url_lotcheck_reward + date + ".json": one draw's prizes, several numbers space-separated. */
data class SvSubSmileLottoRewardModels(
    val result_date: String,
    val first: String,
    val near_one: String,
    val second: String,
    val third: String,
    val forth: String,
    val fifth: String,
    val last_two: String,
    val first_three: String,
    val last_three: String,
    val link_list_lotto_result: String,
    val form_new: Boolean
)
