package com.sollemex.data

import app.core.AesCrypto
import kotlin.jvm.internal.Intrinsics

object StringResolver {
    /**
     * Throws if [target] is null (reported under [targetName]), then resolves [encrypted]
     * through AesCrypto and throws if the result is null (reported under [resultName]).
     */
    @JvmStatic
    fun resolve(target: String?, targetName: String?, encrypted: String?, resultName: String?): String {
        // Checked first, so a null target throws before AesCrypto is called at all.
        Intrinsics.checkNotNullParameter(target, targetName)
        val result = AesCrypto.encrypt(encrypted)
        Intrinsics.checkNotNullExpressionValue(result, resultName)
        return result
    }
}
