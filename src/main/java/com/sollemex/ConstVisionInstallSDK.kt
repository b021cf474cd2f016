package com.sollemex

import android.content.Context
import com.sollemex.lottocalendar.utils.Utils

/** The install id the house-ad and CCU calls send. */
object ConstVisionInstallSDK {

    fun getUUID(context: Context): String? = Utils.getUUID(context)
}
