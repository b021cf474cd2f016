/*
 * Holds a Gson-parsed event response: a code and message plus an optional data block whose list
 * carries one record per event, with each field read by its property name except the renamed type.
 */
package com.sollemex.view.lgsdk.models

import com.google.gson.annotations.SerializedName

data class SvEventModels(
    val code: String?,
    val message: String?,
    val data: DataEvent?) {

    data class DataEvent(
        val get_event_db: ArrayList<ArrayEvent>
    ) {
        /**
         * Every field is a non-null String except type (Type).
         */
        data class ArrayEvent(
            val eventId: String,
            val eventName: String,
            val eventDescription: String,
            val eventBannerImg: String,
            val eventLink: String,
            val Createdate: String,
            val Expiredate: String,
            val Active: String,
            @SerializedName("Type") val type: String?,
        )
    }
}
