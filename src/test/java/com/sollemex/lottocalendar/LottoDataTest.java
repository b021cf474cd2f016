package com.sollemex.lottocalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.sollemex.api.URL;
import com.sollemex.lottocalendar.commonclass.CallDataCheckServer;
import com.sollemex.lottocalendar.pushnotification.MyFirebaseMessagingService;
import com.sollemex.lottocalendar.utils.Utils;
import com.sollemex.lottocalendar.view.activities.SearchActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The app's own requests against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LottoDataTest {

    @Test
    public void searchShowsOnlyTheTicketsOfTheWord() {
        StandInServer.start();
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycleView);
        SearchView search = activity.findViewById(R.id.search);

        search.setQuery("ซินแส", false);
        Screens.settle(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        List<String> texts = Screens.texts(list, new java.util.ArrayList<>());
        assertTrue(texts.contains("ซินแสโชคชัย"));
        assertFalse(texts.contains("อาจารย์ดวงดี"));
    }

    @Test
    public void versionCheckLetsTheAppGoOnAndTakesTheCcuHostFromTheServer() {
        String base = StandInServer.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Boolean[] goOn = {null};
        new CallDataCheckServer(activity, status -> goOn[0] = status).execute();
        Screens.settle(() -> goOn[0] != null);
        assertEquals(Boolean.TRUE, goOn[0]);
        assertEquals(base, URL.INSTANCE.getBASE_URL_CCU());
    }

    @Test
    public void aNewPushTokenIsRegisteredForTheDevice() {
        StandInServer.start();
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        String device = Utils.getUUID(service);
        service.onNewToken("push-token-1");
        Screens.settle(() -> StubServer.pushToken(device) != null);
        assertEquals("push-token-1", StubServer.pushToken(device));
    }
}
