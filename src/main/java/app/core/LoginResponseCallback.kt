/*
 * Handles responses to GET requests sent by RequestSender. It reads the body as text and routes on
 * the JSON "code" field: listed codes go to the caller's onSuccess with the raw text. 205 and 404
 * reset stored values and show a LogoutConfirmDialog, whose confirmation runs BannedListener. Any
 * other code goes to onFailed with the server message.
 */
package app.core

import app.center.LogoutConfirmDialog
import com.sollemex.data.SvConst
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginResponseCallback(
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

            // A null body throws at the !! and ends in the catch below, where the caller gets
            // onFailed.
            val res = response.body()!!.string()

            SvConst.loge(request.tag, "get response code : ${response.code()}")
            SvConst.loge(request.tag, "get response message : ${response.message()}")
            SvConst.loge(request.tag, "get response : $res")

            val json    = JSONObject(res)
            // A missing "code" or "message" becomes "" instead of throwing, so a body such as {}
            // still parses.
            val code    = if (json.has("code")) json.getString("code") else ""
            val msg     = if (json.has("message")) json.getString("message") else ""

            if (code != "") {
                when (code) {
                    "101"                           -> listener.onSuccess(res)
                    "205"                           -> {
                        SvConst.getValueToDefault()
                        val dialog = LogoutConfirmDialog(msg, "banned")
                        dialog.confirmListener = BannedListener(request)
                        // The dialog is shown through the activity's fragment manager, so a GET
                        // callback must have a live FragmentActivity.
                        dialog.show(request.activity.supportFragmentManager, "banned")
                        listener.onFailed(msg)
                    }

                    "209"                           -> {
                        listener.onSuccess(res)
                    }

                    "404"                           -> {
                        SvConst.getValueToDefault()
                        val dialog = LogoutConfirmDialog(msg, "double_login")
                        dialog.confirmListener = BannedListener(request)
                        // Unlike 205, this branch makes no listener callback; the caller hears
                        // nothing more about this request.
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
                // With no code at all, for example a body of {}, the raw text counts as success.
                listener.onSuccess(res)
            }
        }catch (ex : Exception){
            // Bad JSON, such as an HTML error page, lands here and is reported through onFailed
            // with the parser's message.
            listener.onFailed(ex.message)
            ex.printStackTrace()
        }
    }
}
