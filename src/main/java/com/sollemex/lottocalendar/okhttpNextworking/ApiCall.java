package com.sollemex.lottocalendar.okhttpNextworking;

import android.util.Log;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Blocking GETs of the app's JSON files; call them off the main thread. */
public class ApiCall {

    private static final OkHttpClient client = new OkHttpClient();

    /** Returns the reply body; [tag] names the caller in the log. */
    public static String GET(String tag, String url) throws IOException {
        Log.d(tag, "GET " + url);
        return body(client, url);
    }

    public static String GET_TIMEOUT(String url, int seconds) throws IOException {
        OkHttpClient timed = client.newBuilder()
                .connectTimeout(seconds, TimeUnit.SECONDS)
                .readTimeout(seconds, TimeUnit.SECONDS)
                .build();
        return body(timed, url);
    }

    private static String body(OkHttpClient httpClient, String url) throws IOException {
        Request request = new Request.Builder().url(url).build();
        try (Response response = httpClient.newCall(request).execute()) {
            return response.body().string();
        }
    }
}
