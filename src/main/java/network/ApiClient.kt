/*
 * Builds Retrofit instances on an OkHttpClient with fixed timeouts. The base URL is the service
 * host plus a port suffix, unless the static baseUrl override is set.
 */
package network

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class ApiClient {

    /**
     * A new client, with its own connection pool, is built for every ApiClient, and RequestSender
     * creates one per request.
     */
    val client: OkHttpClient


    init {
        val builder = OkHttpClient.Builder()
        // With a 5-second limit on connect, read and write, a slow server fails through onFailure.
        client = builder
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(5, TimeUnit.SECONDS)
                .build()
    }

    fun createRetrofit(port : String): Retrofit {
        val retrofit = Retrofit.Builder()
                .baseUrl(baseUrl ?: "https://api.service.example$port")
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        return retrofit
    }

    companion object {
        /** Set, it replaces the host and port (tests point it at the stand-in server on loopback). */
        @JvmField
        var baseUrl: String? = null
    }

}
