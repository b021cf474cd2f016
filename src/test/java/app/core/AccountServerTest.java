package app.core;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sollemex.lottocalendar.StandInServer;
import com.sollemex.view.center.models.SvProfileModels;
import com.sollemex.view.lgsdk.models.SvGettokenModels;

import java.util.HashMap;

import network.ApiClient;
import network.ApiService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Register, log in, token, profile and delete through the app's request layer against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountServerTest {

    private ApiService api;

    private String post(String url, HashMap<String, Object> params) throws Exception {
        return api.postRequest(url, params).execute().body().string();
    }

    @Test
    public void registerTokenProfileDelete() throws Exception {
        String base = StandInServer.start();
        api = new ApiClient().createRetrofit("").create(ApiService.class);
        String password = Md5Utils.INSTANCE.md5("secret99");
        HashMap<String, Object> account = new HashMap<>();
        account.put("acc_name", "flowuser");
        account.put("password", password);
        account.put("confirmpassword", password);
        account.put("email", "flowuser@mail.test");
        assertEquals("101", new Gson().fromJson(post(base + "api/account/register", account), JsonObject.class)
                .get("code").getAsString());

        JsonObject login = new Gson().fromJson(post(base + "api/account/login", account), JsonObject.class);
        String idx = login.getAsJsonObject("data").get("idx").getAsString();

        HashMap<String, Object> tokenParams = new HashMap<>();
        tokenParams.put("uid", idx);
        tokenParams.put("app", "18");
        tokenParams.put("gid", AesCrypto.encrypt("18"));
        SvGettokenModels token = new Gson().fromJson(post(base + "api/token", tokenParams), SvGettokenModels.class);

        SvProfileModels profile = new Gson().fromJson(
                post(base + "api/profile?token=" + token.getData().getToken_en(), tokenParams), SvProfileModels.class);
        assertEquals("101", profile.getCode());
        assertEquals(idx, profile.getData().getIdx());
        assertEquals("flowuser", profile.getData().getName());

        assertEquals("101", new Gson().fromJson(post(base + "api/account/delete", account), JsonObject.class)
                .get("code").getAsString());
        assertEquals("102", new Gson().fromJson(post(base + "api/account/login", account), JsonObject.class)
                .get("code").getAsString());
    }
}
