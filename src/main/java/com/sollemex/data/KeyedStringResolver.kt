package com.sollemex.data

import app.core.AesCrypto
import kotlin.jvm.internal.Intrinsics

object KeyedStringResolver {
    /** Throws if [owner] or [key] is null, then resolves [encrypted] through AesCrypto. */
    @JvmStatic
    fun resolve(owner: String?, ownerName: String?, key: String?, keyName: String?, encrypted: String?): String {
        Intrinsics.checkNotNullParameter(owner, ownerName)
        Intrinsics.checkNotNullParameter(key, keyName)
        return AesCrypto.encrypt(encrypted)
    }
}
