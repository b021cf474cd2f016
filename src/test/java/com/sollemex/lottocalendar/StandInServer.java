package com.sollemex.lottocalendar;

import com.sollemex.api.URL;
import com.sollemex.data.SvConst;
import com.sollemex.lottocalendar.commonclass.Consts;
import com.sollemex.lottocalendar.pushnotification.MyFirebaseMessagingService;

import java.lang.reflect.Field;

import network.ApiClient;
import stubserver.StubServer;

/** Starts the stand-in server (stubs/server) and points the app's URL settings at it. */
public final class StandInServer {

    private StandInServer() {
    }

    /** The server's base URL, "http://127.0.0.1:port/". */
    public static String start() {
        String base = StubServer.start();
        ApiClient.baseUrl = base;
        URL.INSTANCE.setBASE_URL(base);
        URL.INSTANCE.setBASE_URL_PORT(base);
        SvConst.defaultAvatar = base + "login/images/img_profile.png";
        MyFirebaseMessagingService.pushServiceUrl = base + "mobileweb/appsmartdirect/lottocal/serverweb/services/pushUiService.php";
        // Consts builds its URLs from domain and domainLotto when the class loads: each is moved onto the server.
        String domain = Consts.domain, domainLotto = Consts.domainLotto;
        try {
            for (Field f : Consts.class.getFields()) {
                if (f.getType() == String.class && f.get(null) != null) {
                    String v = (String) f.get(null);
                    if (v.startsWith(domain)) f.set(null, base + v.substring(domain.length()));
                    else if (v.startsWith(domainLotto)) f.set(null, base + v.substring(domainLotto.length()));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return base;
    }
}
