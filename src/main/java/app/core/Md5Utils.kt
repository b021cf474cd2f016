package app.core

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object Md5Utils {

    /**
     * Returns lowercase hex, two digits per byte via "%02x", so the 16-byte digest always gives 32
     * characters; null only if MD5 is unavailable.
     */
    fun md5(input: String): String? {
        return try {
            MessageDigest.getInstance("MD5")
                    .digest(input.toByteArray())
                    .joinToString("") { "%02x".format(it) }
        } catch (e: NoSuchAlgorithmException) {
            null
        }
    }
}
