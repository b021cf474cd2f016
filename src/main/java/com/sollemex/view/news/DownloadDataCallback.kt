/*
 * Adapts a Retrofit Callback to the layout's LoadDataCallback. The response body is read as a JSON
 * string and parsed twice with Gson: once into the requested class, and once into the shared
 * code/message envelope. When the envelope has a code, it must equal successCode for the parsed
 * data to be passed on; otherwise a failure naming that code is reported. Transport errors and any
 * exception while parsing end in onFailure, keyed by pathUrl.
 */
package com.sollemex.view.news

import com.google.gson.Gson
import com.sollemex.view.news.SvListAppNewsLayout.Instance.loge
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class DownloadDataCallback(
    private val classOfData : Class<*>
    ,private val baseUrl: String
    ,private val pathUrl: String
    ,private val stringParam: String
    ,private val callback: SvListAppNewsLayout.LoadDataCallback<Any>
    ,private val successCode : String
) : Callback<Any> {

    override fun onFailure(call: Call<Any>, t: Throwable) {
        loge("onFailure with fullUrl=$baseUrl$pathUrl$stringParam")
        callback.onFailure(pathUrl, t.toString())
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        try {
            // The cast assumes the converter delivers the body as a String; any other body type
            // throws and is reported through the catch below.
            val dataObj = Gson().fromJson(response.body() as String?, classOfData)
            val basicData = Gson()
                .fromJson(response.body() as String?, SvListAppNewsLayout.BaseResponseWithCodeMsgData::class.java)
            // A body without a code field is treated as plain data and passed on unchecked. So is
            // a null body, which Gson parses to null.
            if (basicData?.code == null) {
                loge("onResponse with fullUrl=$baseUrl$pathUrl${stringParam}\n" +
                        ">> data is not on BaseResponseWithCodeMsgData")
                callback.onSuccess(pathUrl, dataObj)
                return
            }
            loge("onResponse with fullUrl=$baseUrl$pathUrl${stringParam}\n" +
                    ">> data is on BaseResponseWithCodeMsgData")
            // Codes are compared as strings, so "200" and 200 parsed into a String must match
            // exactly.
            if (basicData.code == successCode) {
                callback.onSuccess(pathUrl, dataObj)
            } else {
                callback.onFailure(pathUrl, "failure with code=${basicData.code}")
            }
        } catch (e : Exception) {
            callback.onFailure(pathUrl, e.toString())
        }
    }
}
