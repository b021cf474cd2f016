package com.sollemex.data

import com.google.gson.Gson
import kotlin.jvm.internal.Intrinsics

object GsonParser {
    /** Throws if [target] is null (reported under [targetName]), then parses [json] into [clazz]. */
    @JvmStatic
    fun <T> fromJson2(target: String?, targetName: String?, json: String?, clazz: Class<T>?): T {
        Intrinsics.checkNotNullParameter(target, targetName)
        // A new Gson is built per call. Gson returns null for null json, so callers can receive
        // null.
        return Gson().fromJson(json, clazz)
    }
}
