package app.core

import java.security.MessageDigest

object Md5Utils {

    /**
     * Returns lowercase hex, two digits per byte via "%02x", so the 16-byte digest always gives 32
     * characters. Every Java platform has MD5.
     */
    fun md5(input: String): String {
        return MessageDigest.getInstance("MD5")
                .digest(input.toByteArray())
                .joinToString("") { "%02x".format(it) }
    }
}
