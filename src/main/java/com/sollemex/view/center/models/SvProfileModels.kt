/*
 * Models a profile reply: a code and a message, plus an optional Data record of account fields.
 */
package com.sollemex.view.center.models

data class SvProfileModels(
    val code: String,
    val message: String,
    val data: Data?
) {
    /**
     * Only is_UnlockADS and exp_date are nullable here.
     */
    data class Data(
        val idx: String,
        val gid: String,
        val name: String,
        val avatar: String,
        val coin: String,
        val user_uid: String,
        val id_wc: String,
        val email: String,
        val tel: String,
        val is_UnlockADS: Boolean?,
        val is_First: Boolean,
        val exp_date: String?
    )
}
