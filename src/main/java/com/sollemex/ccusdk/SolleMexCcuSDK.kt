package com.sollemex.ccusdk

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.sollemex.api.Api
import com.sollemex.api.ApiClient
import com.sollemex.models.CcuModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Counts this device as a current user: startService reports it to the CCU server, and again after
 * each answer's delay_ccu seconds, for as long as the server sends a delay.
 */
class SolleMexCcuSDK(private val context: Context) {

    private val handler = Handler(Looper.getMainLooper())

    fun startService(baseUrl: String, uuid: String, packageName: String, rootName: String) {
        val api = try {
            ApiClient().getClientCCU(baseUrl).create(Api::class.java)
        } catch (e: IllegalArgumentException) {
            // No CCU address from the server yet (BASE_URL_CCU is still empty).
            Log.e(TAG, "CCU url \"$baseUrl\": ${e.message}")
            return
        }
        report(api, uuid, packageName, rootName)
    }

    private fun report(api: Api, uuid: String, packageName: String, rootName: String) {
        api.getDataCCU(uuid, packageName, rootName).enqueue(object : Callback<CcuModel> {
            override fun onResponse(call: Call<CcuModel>, response: Response<CcuModel>) {
                val delay = response.body()?.delay_ccu?.trim()?.toLongOrNull()
                if (delay != null && delay > 0) {
                    handler.postDelayed({ report(api, uuid, packageName, rootName) }, delay * 1000)
                }
            }

            override fun onFailure(call: Call<CcuModel>, t: Throwable) {
                Log.e(TAG, "CCU ${context.packageName}: ${t.message}")
            }
        })
    }

    companion object {
        private const val TAG = "SolleMexCcuSDK"
    }
}
