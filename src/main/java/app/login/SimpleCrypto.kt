package app.login

import app.core.AesCrypto
import com.google.gson.Gson
import org.json.JSONObject

/**
 * Decodes the register reply: its data is the {result, msg} text encrypted as AesCrypto encrypts
 * request parameters. An unreadable reply gives the callback null.
 */
object SimpleCrypto {

    fun snlog(body: String, callback: SvCallback<DcryptSignal>) {
        val signal = try {
            val data = JSONObject(body).getString("data")
            Gson().fromJson(AesCrypto.decrypt(data), DcryptSignal::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        callback.onResponse(signal)
    }
}
