/*
 * Runs CallDataCheckServer against the local server and checks two things: that its callback
 * reports true, and that URL.INSTANCE's CCU host afterwards equals the server's base URL.
 */
package com.sollemex.lottocalendar;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.sollemex.api.URL;
import com.sollemex.lottocalendar.commonclass.CallDataCheckServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The version check against the stand-in server (search and push registration: HostAppTest). */
@RunWith(RobolectricTestRunner.class)
public class LottoDataTest {

    @Test
    public void versionCheckLetsTheAppGoOnAndTakesTheCcuHostFromTheServer() {
        String base = StandInServer.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The one-element array lets the lambda store the result, and null means the callback has
        // not come yet.
        Boolean[] goOn = {null};
        new CallDataCheckServer(activity, status -> goOn[0] = status).execute();
        // Polls for up to 5 s by default. If no answer arrives, the assertion below fails on null.
        Screens.settle(() -> goOn[0] != null);
        assertEquals(Boolean.TRUE, goOn[0]);
        assertEquals(base, URL.INSTANCE.getBASE_URL_CCU());
    }
}
