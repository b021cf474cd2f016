package com.sollemex.lottocalendar.okhttpNextworking;

/**
 * Base64 text of request parameters, as RequestBuilder sends them.
 */
public class Base64 {
    public static String encodeBytes(byte[] source) {
        return java.util.Base64.getEncoder().encodeToString(source);
    }
}
