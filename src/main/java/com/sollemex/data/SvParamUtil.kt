package com.sollemex.data

import app.core.AppPrefs
import app.core.UserPrefs

/** The user and app ids that every signed POST starts from. */
object SvParamUtil {

    /** A new map on each access, so callers may add their own entries to it. */
    val paramsUid: HashMap<String, Any>
        get() = hashMapOf("uid" to UserPrefs.idx, "app" to AppPrefs.appId)
}
