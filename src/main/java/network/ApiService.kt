package network

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The center SDK's two calls. The path is either absolute (the checkversion config links) or
 * starts with "/" on the ApiClient host. POST parameters go as a form.
 */
interface ApiService {

    @FormUrlEncoded
    @POST
    fun postRequest(@Url path: String, @FieldMap params: HashMap<String, Any>): Call<ResponseBody>

    @GET
    fun getRequest(@Url path: String): Call<ResponseBody>
}
