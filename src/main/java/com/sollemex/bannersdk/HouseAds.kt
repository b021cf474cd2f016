package com.sollemex.bannersdk

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.sollemex.api.Api
import com.sollemex.api.ApiClient
import com.sollemex.models.AdsModel
import com.sollemex.models.CcuModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Fetches this app's house-ads file. The answer is the model when its Status is "True", else null
 * with the reason; Retrofit delivers it on the main thread.
 */
internal fun loadHouseAds(context: Context, onAnswer: (api: Api, ads: AdsModel?, error: String?) -> Unit) {
    val api = ApiClient().clientBaseURL.create(Api::class.java)
    api.getDataAds(context.packageName).enqueue(object : Callback<AdsModel> {
        override fun onResponse(call: Call<AdsModel>, response: Response<AdsModel>) {
            val body = response.body()
            val ads = if (body?.Status == "True") body else null
            onAnswer(api, ads, if (ads != null) null else body?.ErrorMsg ?: response.message())
        }

        override fun onFailure(call: Call<AdsModel>, t: Throwable) {
            onAnswer(api, null, t.message)
        }
    })
}

/** Sends a click report, whose answer nobody reads, and opens the ad's link when it has one. */
internal fun reportClick(context: Context, report: Call<CcuModel>, link: String?) {
    report.enqueue(object : Callback<CcuModel> {
        override fun onResponse(call: Call<CcuModel>, response: Response<CcuModel>) {}
        override fun onFailure(call: Call<CcuModel>, t: Throwable) {}
    })
    if (!link.isNullOrEmpty()) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }
}
