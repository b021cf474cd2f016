/*
 * Holds mutable base URLs that ApiClient reads each time it builds a client.
 */
package com.sollemex.api

object URL {
    var BASE_URL_PORT: String = "https://service.example:18443/"
    var BASE_URL: String  = "https://service.example/"
    var BASE_URL_CCU: String = ""
}
