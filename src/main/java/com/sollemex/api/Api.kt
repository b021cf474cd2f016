/*
 * Declares the HTTP endpoints as a Retrofit interface. Retrofit fills each @Path template with its
 * URL-encoded argument and returns a Call that sends nothing until it is executed or enqueued.
 * Every path starts with a slash, so it resolves from the host root of the base URL in the
 * Retrofit instance that ApiClient builds.
 */
package com.sollemex.api

import com.sollemex.models.AdsModel
import com.sollemex.models.CcuModel

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface Api {
    @GET("/appbannersdk/serverweb/data_json/{packageName}_Android_TH.json")
    fun getDataAds(@Path("packageName") packageName: String): Call<AdsModel>

    /**
     * Retrofit rejects a null uuid with an IllegalArgumentException when the request is built,
     * even though the type allows null.
     */
    @GET("/add_ccu_all_json/{UUID}/{packageName}/Android/{rootName}")
    fun getDataCCU(
        @Path("UUID") uuid: String?,
        @Path("packageName") packageName: String,
        @Path("rootName") rootName: String
    ): Call<CcuModel>

    @GET("/add_sdk_click_banner_json/{packageName}/Android/{appBannerId}/Thailand/{uuid}/{linkType}/API_KEY_PLACEHOLDER")
    fun setClickPopup(
        @Path("packageName") packageName: String,
        @Path("appBannerId") appBannerId: String,
        @Path("uuid") uuid: String,
        @Path("linkType") linkType: String
    ): Call<CcuModel>

    @GET("/add_sdk_click_publish_json/{packageName}/Android/{appBannerId}/{uuid}/API_KEY_PLACEHOLDER")
    fun setClickNotice(
        @Path("packageName") packageName: String,
        @Path("appBannerId") appBannerId: String,
        @Path("uuid") uuid: String
    ): Call<CcuModel>

    @POST("/add_sdk_app_install_json")
    fun postDataSDK(): Call<CcuModel>
}
