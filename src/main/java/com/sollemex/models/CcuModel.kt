/*
 * Holds Status, ErrorCode, ErrorMsg and delay_ccu strings; each defaults to null.
 */
package com.sollemex.models

data class CcuModel (
    val Status: String? = null,
    val ErrorCode: String? = null,
    val ErrorMsg: String? = null,
    val delay_ccu: String? = null
)
