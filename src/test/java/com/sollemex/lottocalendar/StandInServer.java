package com.sollemex.lottocalendar;

import com.sollemex.api.URL;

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
        return base;
    }
}
