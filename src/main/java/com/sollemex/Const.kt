package com.sollemex

import android.util.Log

/** Log helper of the host app, and whether its main screen is running. */
object Const {

    private var active = false

    fun setActive(isActive: Boolean) {
        active = isActive
    }

    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
