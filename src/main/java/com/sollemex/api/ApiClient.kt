/*
 * Builds Retrofit instances that share one OkHttpClient and differ only in base URL: two fixed
 * URLs come from URL and a third is passed by the caller. Each access builds a new Retrofit and
 * overwrites the matching field, so a field holds only the latest instance.
 */
package com.sollemex.api

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class ApiClient {
    var retrofitCCU: Retrofit? = null
    var retrofitAds: Retrofit? = null
    var retrofitAdsTwo: Retrofit? = null

    /**
     * Connect, read and write each time out after five seconds, and every Retrofit built here uses
     * this one client.
     */
    val okhttpclient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(5, TimeUnit.SECONDS)
        .readTimeout(5, TimeUnit.SECONDS)
        .writeTimeout(5, TimeUnit.SECONDS)
        .build()

    // Builds a fresh client on every access and remembers the latest one
    val clientBaseURL: Retrofit
        get() {
            // Scalars comes before Gson because Retrofit picks the first converter that accepts a
            // type, so String and primitive bodies skip Gson.
            retrofitAds = Retrofit.Builder()
                .baseUrl(URL.BASE_URL_PORT)
                .client(okhttpclient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
            return retrofitAds!!
        }

    val clientBaseURLTwo: Retrofit
        get() {
            retrofitAdsTwo = Retrofit.Builder()
                .baseUrl(URL.BASE_URL)
                .client(okhttpclient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
            return retrofitAdsTwo!!
        }

    /**
     * Retrofit throws IllegalArgumentException unless url is an HTTP URL whose path ends with a
     * slash.
     */
    fun getClientCCU(url: String): Retrofit {
        retrofitCCU = Retrofit.Builder()
            .baseUrl(url)
            .client(okhttpclient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        return retrofitCCU!!
    }
}
