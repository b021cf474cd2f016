/*
 * Nested immutable data classes hold a code and message plus a payload whose list of unlock groups
 * each carry title, price and details entries.
 */
package com.sollemex.view.center.sub.models

data class SvSubDetailUnlockModels(
    val code: String,
    val message: String,
    val data: Data
) {
    data class Data(
        val appid: String,
        val expiredate: String?,
        val detail_unlock: ArrayList<ArrayUnlock>
    ) {
        /**
         * Both condition strings may be null, so callers must handle them being absent.
         */
        data class ArrayUnlock(
            val unlock: ArrayList<ArrayDetail>,
            val haed_condition: String?,
            val condition: String?
        ) {
            data class ArrayDetail(
                val title: String,
                val price: String,
                val details: String,
            )
        }
    }
}
