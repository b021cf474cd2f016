/*
 * Joins the five menu parameters into a query-style string, encodes its bytes with the package's
 * Base64 helper and wraps the result as the single form field "params".
 */
package com.sollemex.lottocalendar.okhttpNextworking;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class RequestBuilder {
    public static RequestBody getMenuMain(String request, String mode, String filter, int page, String user_id) {
        String params = "request=" + request + "&mode=" + mode + "&filter=" + filter
                + "&page=" + page + "&user_id=" + user_id;

        byte[] bytes = params.getBytes();

        String encodedBase64 = Base64.encodeBytes(bytes);
        return new FormBody.Builder()
                .add("params", encodedBase64)
                .build();
    }
}
