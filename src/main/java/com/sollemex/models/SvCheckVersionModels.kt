/*
 * Models a server response as nested Kotlin data classes that Gson fills from JSON, with no logic
 * of their own. The outer object holds a code, a message and one DataRow. DataRow groups a server
 * status record, a version record and two URL configurations, plus lists of popups, guide pages,
 * floating buttons, unlock details, rating prompts and age prompts. A property marked
 * @SerializedName reads the JSON key given in the annotation. Every other property reads the key
 * spelled exactly as the property, so renaming an unannotated property changes which key it reads.
 */
package com.sollemex.models

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields by reflection and does not check Kotlin nullability, so a non-null type
 * here can still hold null when the JSON key is missing.
 */
data class SvCheckVersionModels(val code: String, val message: String, val data: DataRow) {
    /**
     * Status and popup_banner have no annotation, so they keep their capitalisation from the JSON.
     * detail_unlock and aeg_restriced are the only nullable members, and callers must check them
     * before use.
     */
    data class DataRow(
        val Status: String,
        @SerializedName("StatusServer") val statusServer: DataStatusServer,
        @SerializedName("Version") val version: DataVersion,
        @SerializedName("ConfigSDK") val configSDK: SdkConfig,
        @SerializedName("ConfigSub") val configSub: SubConfig,
        val popup_banner: ArrayList<PopupBanner>,
        @SerializedName("GuidPage") val guidPage: ArrayList<GuideData>,
        val button_float: ArrayList<ButtonFloat>,
        val detail_unlock: ArrayList<DataUnlock>?,
        @SerializedName("RatingApp") val ratingApp: ArrayList<Rating_app>,
        @SerializedName("Aeg_restriced") val aeg_restriced: AgeRestRice?
    ) {
        /**
         * Each entry carries timing counts as plain integers (minutes after opening, hours, days)
         * alongside its button labels. The iOS and Android descriptions arrive side by side, so
         * the reader picks one.
         */
        data class Rating_app(
            @SerializedName("After_open_minute") val after_open_minute: Int,
            @SerializedName("Performance_rate") val performance_rate: Int,
            @SerializedName("Cancel_hours") val cancel_hours: Int,
            val noThanks_day: Int,
            val title: String,
            val description_iOS: String,
            val description_Android: String,
            val btn_Rate: String,
            val btn_Remind: String,
            val btn_noThanks: String
        )

        /**
         * boo is the only var in these models, so it can change after parsing. Because it is a
         * constructor property, it takes part in equals and hashCode, and a changed value alters
         * both.
         */
        data class PopupBanner(
            val id_popup: Int?,
            val type_popup: String,
            val img_popup: String?,
            val url_popup: String?,
            val popupLinkstoreapp: String?,
            val popupLinkstoregoogle: String?,
            val popupLinkkeyopenapp: String?,
            var boo : Boolean?
        )

        /**
         * Image_Guid is annotated and read under that key. title_Guid is matched by its own name.
         */
        data class GuideData(@SerializedName("Image_Guid") val image_Guid: String, val title_Guid: String)
        /**
         * Every version and date field is a String, so any ordering or comparison needs parsing
         * first. news_active is the only Boolean here.
         */
        data class DataVersion(
            val id: Int,
            val app: String,
            val appname: String,
            val message_alert_update_version: String,
            val current_version: String,
            val priority: String,
            val link: String,
            val creationdate: String,
            val modificationdate: String,
            val platform: String,
            val banner_status: String,
            val popup_status: String,
            val popup_size: String,
            val modify_by: String,
            val news_active: Boolean
        )

        /**
         * The flags mix required Booleans with nullable ones, and is_age is an Int? rather than a
         * flag. cancel_popup defaults to false only when the constructor is called. Parsing that
         * skips the constructor leaves a missing value null.
         */
        data class DataStatusServer(
            val status_id: String,
            val message: String,
            val active: Boolean,
            val creationdate: String,
            val modificationdate: String,
            val is_sdk: Boolean,
            val is_install: Boolean,
            val is_ads: Boolean?,
            val is_lg: Boolean?,
            val default_tab: String,
            val official_icon: String,
            val btn_ad_icon: String?,
            val is_popup: Boolean,
            val is_BtnNoAds: Boolean?,
            val is_tup: Boolean,
            val is_PurInApp: Boolean,
            val is_ppp: Boolean,
            val is_float: Boolean,
            val is_section: Boolean,
            val is_age: Int?,
            val cancel_popup: Boolean? = false
        )

        /**
         * The first ten URLs are non-null types. The remaining entries are nullable and may be
         * absent from the response.
         */
        data class SdkConfig(
            val url_delete: String,
            val url_forget: String,
            val url_gettokenLG: String,
            val url_profile: String,
            val url_login: String,
            val url_register: String,
            val url_center: String,
            val url_tup: String,
            val url_privacy: String,
            val url_tuToken: String,
            val url_ppp: String?,
            val url_changprofile: String?,
            val url_uploadImage: String?,
            val url_Help: String?,
            val url_buy_hideads: String?,
            val url_hideads: String?,
            val url_event: String?,
            val url_product: String?,
            val pre_product: String?,
            val top_product: String?,
            val top_product_and: String?,
            val can_product: String?
        )

        /**
         * All eight URLs are non-null types with no annotations, so each one maps to a JSON key of
         * the same name.
         */
        data class SubConfig(
            val url_lotthai_office: String,
            val url_lotthai_date: String,
            val url_lotcheck_date: String,
            val url_lotcheck_reward: String,
            val url_zo: String,
            val url_gold: String,
            val url_ex: String,
            val url_oil: String
        )

        /**
         * Unlike PopupBanner, this class has a non-null img_popup and a String id_popup.
         */
        data class ButtonFloat(
            val img_popup: String,
            val type_popup: String,
            val lgid: String?,
            val url_popup: String?,
            val id_popup: String?,
            val popupLinkstoreapp: String?,
            val popupLinkstoregoogle: String?,
            val popupLinkkeyopenapp: String?)

        /**
         * haed_condition is read under that exact spelling because it carries no annotation.
         */
        data class DataUnlock(
            val unlock: ArrayList<DataArrayUnlock>,
            val haed_condition: String?,
            val condition: String?)
        {
            // title, price and details are kept as text, so price is not a number here.
            data class DataArrayUnlock(val title: String, val price: String, val details: String)
        }

        /**
         * Both lists are nullable. Each list is read from a lower-case key under its annotation.
         */
        data class AgeRestRice(
            @SerializedName("star_Age") val Star_Age: ArrayList<StarAge>?,
            @SerializedName("app_Age") val App_Age: ArrayList<AppAge>?
        )
        {
            /**
             * StarAge and AppAge have the same fields and the same key mapping. TxtOlder alone is
             * read under its own capitalised name.
             */
            data class StarAge(
                @SerializedName("title_Aeg") val Title_Aeg: String?,
                val TxtOlder : String?,
                @SerializedName("agree") val Agree: String?,
                @SerializedName("not") val Not: String?,
                @SerializedName("img_Aeg") val Img_Aeg: String?
            )
            /**
             * This has the same shape as StarAge, so changes to one usually need mirroring in the
             * other.
             */
            data class AppAge(
                @SerializedName("title_Aeg") val Title_Aeg: String?,
                val TxtOlder : String?,
                @SerializedName("agree") val Agree: String?,
                @SerializedName("not") val Not: String?,
                @SerializedName("img_Aeg") val Img_Aeg: String?
            )
        }
    }
}
