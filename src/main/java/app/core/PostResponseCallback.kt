/*
 * Handles responses to POST requests sent by RequestSender, reading the body as text and routing
 * on its JSON "code". It follows the same code table as the GET handler. It differs in two ways:
 * it uses BannedPostListener for the logout dialogs, and it requires both "code" and "message". A
 * body without them fails at parsing, where the GET handler would accept it.
 */
package app.core

import app.center.LogoutConfirmDialog
import com.sollemex.data.SvConst
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PostResponseCallback(
        private val request: RequestSender,
        private val listener: ResultCallback): Callback<ResponseBody> {

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        try {
            SvConst.loge(request.tag, "response : ${t.message}")
            listener.onFailed(t.message)
        }catch (ex : Exception){
            ex.printStackTrace()
        }
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        try {

            // The whole body is read into one string, consuming the stream, and then passed on
            // unchanged to onSuccess.
            val res = response.body()!!.string()

            SvConst.loge(request.tag, "post response code : ${response.code()}")
            SvConst.loge(request.tag, "post response message : ${response.message()}")
            SvConst.loge(request.tag, "post response : $res")

            val json    = JSONObject(res)

            // getString throws a JSONException when the key is absent, so {} goes to the catch and
            // onFailed, not to success.
            val code    = json.getString("code")
            val msg     = json.getString("message")

            if (code != null) {
                when (code) {
                    "101"                           -> listener.onSuccess(res)
                    "205"                           -> {
                        SvConst.getValueToDefault()
                        val dialog = LogoutConfirmDialog(msg, "banned")
                        // Confirming the dialog runs BannedPostListener, which opens the login
                        // screen.
                        dialog.confirmListener = BannedPostListener(request)
                        dialog.show(request.activity.supportFragmentManager, "banned")
                        listener.onFailed(msg)
                    }

                    "209"                           -> {
                        listener.onSuccess(res)
                    }

                    "404"                           -> {
                        // A 404 here is a code inside the JSON body, not the HTTP status, which is
                        // only logged above.
                        SvConst.getValueToDefault()
                        val dialog = LogoutConfirmDialog(msg, "double_login")
                        dialog.confirmListener = BannedPostListener(request)
                        // No onSuccess or onFailed follows, so any waiting state in the caller
                        // stays open.
                        dialog.show(request.activity.supportFragmentManager, "double_login")
                    }

                    "555"                           -> {
                        listener.onSuccess(res)
                    }

                    "1001"                          -> {
                        listener.onSuccess(res)
                    }

                    "1101"                          -> {
                        listener.onSuccess(res)
                    }

                    "9999"                          -> {
                        listener.onSuccess(res)
                    }
                    else -> {
                        listener.onFailed(msg)
                    }
                }
            }else{
                listener.onFailed(msg)
            }
        }catch (ex : Exception){
            // Covers parse errors, missing keys and a null body alike; the message passed may
            // itself be null.
            listener.onFailed(ex.message)
            ex.printStackTrace()
        }
    }
}
