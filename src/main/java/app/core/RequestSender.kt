/*
 * Sends GET and POST calls through Retrofit and tracks the latest call so it can be cancelled.
 * POST replies go to PostResponseCallback, and GET replies to LoginResponseCallback. Both handlers
 * use this object's activity for dialogs and navigation.
 */
package app.core

import androidx.fragment.app.FragmentActivity
import com.sollemex.data.SvConst
import network.ApiClient
import network.ApiService
import okhttp3.ResponseBody
import retrofit2.Call

class RequestSender(mContext: FragmentActivity) {

    /**
     * Only the most recent call is kept; starting a second request replaces it, so cancelRequest
     * cannot reach the first.
     */
    private var call: Call<ResponseBody>? = null

    val tag = "l"

    val activity : FragmentActivity = mContext

    fun postRequest(path: String, hashMap: HashMap<String, Any>, listener: ResultCallback) {

        SvConst.loge(tag, "link : https://api.service.example$path")
        SvConst.loge(tag, "hashmap : $hashMap")

        // An empty port leaves the base URL with no suffix after the host.
        call = ApiClient().createRetrofit("").create(ApiService::class.java).postRequest(path, hashMap)
        call?.enqueue(PostResponseCallback(this, listener))
    }

    fun getRequest(path: String,port : String, listener: ResultCallback) {

        SvConst.loge(tag, "link : https://api.service.example$path")

        call = ApiClient().createRetrofit(port).create(ApiService::class.java).getRequest(path)
        // GET results are routed through the login handler, whatever the path.
        call?.enqueue(LoginResponseCallback(this, listener))
    }

    fun cancelRequest() {
        call?.cancel()
        SvConst.loge(tag, "onCancel")
    }

}
