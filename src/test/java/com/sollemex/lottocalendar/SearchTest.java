package com.sollemex.lottocalendar;

import static org.junit.Assert.assertEquals;

import com.sollemex.lottocalendar.okhttpNextworking.ApiCall;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private static final String SEARCH = "mobileweb/appsmartdirect/lottocal/serverweb/services/get_search.php?word=";

    @Test
    public void searchByWordReturnsOnlyMatchingTickets() throws Exception {
        String base = StandInServer.start();

        JSONArray byName = new JSONObject(ApiCall.GET("test", base + SEARCH + URLEncoder.encode("ซินแส", "UTF-8")))
                .getJSONArray("Datarow");
        assertEquals(1, byName.length());
        assertEquals("ซินแสโชคชัย", byName.getJSONObject(0).getString("professor"));
        assertEquals(8, byName.getJSONObject(0).getJSONArray("data").length());

        JSONArray none = new JSONObject(ApiCall.GET("test", base + SEARCH + "nobody")).getJSONArray("Datarow");
        assertEquals(0, none.length());
    }
}
