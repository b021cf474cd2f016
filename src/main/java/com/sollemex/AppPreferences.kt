package com.sollemex

import android.content.Context
import com.sollemex.data.SvAppPreferences

/** The host app's settings, in the same store as the center SDK's. */
object AppPreferences {

    fun setPreferences(context: Context, key: String, value: Any) {
        SvAppPreferences.setPreferences(context, key, value)
    }
}
