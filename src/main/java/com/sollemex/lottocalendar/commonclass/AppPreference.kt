/*
 * Wraps one private SharedPreferences file for rating prompt state, install flags, a client id,
 * push status, a cached statistics string, policy acceptance and popup flags. Most setters write
 * through one editor created with the class and commit synchronously. isKilledApp opens a fresh
 * editor for each write, and isNoticeAdsEnabled saves with apply. String getters fall back to an
 * empty string when a key is unset, while boolean defaults differ per key.
 */
package com.sollemex.lottocalendar.commonclass

import android.content.Context
import android.content.SharedPreferences

class AppPreference(context: Context) {
    private val sharedPrefs: SharedPreferences = context.getSharedPreferences(
        APP_SHARED_PREFS, Context.MODE_PRIVATE
    )
    /**
     * Shared by most setters, so any pending change on it is written by the next commit or apply
     * from any of them.
     */
    private val prefsEditor: SharedPreferences.Editor = sharedPrefs.edit()

    fun saveRateAppDayForCheck(day: String?) {
        prefsEditor.putString(KEY_PREFS_CHECK_RATE_APP_DAY, day)
        prefsEditor.commit()
    }

    /**
     * Empty string until a day has been saved.
     */
    val rateAppDayForCheck: String
        get() = sharedPrefs.getString(KEY_PREFS_CHECK_RATE_APP_DAY, "")!!

    /**
     * Reads the same key as getVersionInstallApp, but yields false when the key is unset, while
     * that method yields true.
     */
    val checkAppInstall: Boolean
        get() = sharedPrefs.getBoolean(KEY_PREFS_APP_INSTALL, false)

    fun saveCheckRateAppIsRated(status: Boolean) {
        prefsEditor.putBoolean(KEY_PREFS_CHECK_RATE_APP_IS_RATED, status)
        prefsEditor.commit()
    }

    /**
     * Defaults to true when the key was never written.
     */
    val checkRateAppIsRated: Boolean
        get() = sharedPrefs.getBoolean(KEY_PREFS_CHECK_RATE_APP_IS_RATED, true)

    fun saveCheckRateAppIsNot(status: String?) {
        prefsEditor.putString(KEY_PREFS_NOT, status)
        prefsEditor.commit()
    }

    val rateAppNot: String
        get() = sharedPrefs.getString(KEY_PREFS_NOT, "")!!

    fun saveCheckRateAppIsNext(status: String?) {
        prefsEditor.putString(KEY_PREFS_NEXT, status)
        prefsEditor.commit()
    }

    val rateAppNext: String
        get() = sharedPrefs.getString(KEY_PREFS_NEXT, "")!!

    fun saveCheckRateAppIsNextDay(date: String?) {
        prefsEditor.putString(KEY_PREFS_NEXT_DAY, date)
        prefsEditor.commit()
    }

    val rateAppNextDay: String
        get() = sharedPrefs.getString(KEY_PREFS_NEXT_DAY, "")!!

    fun saveCheckStatusPushNoticfication(status: Boolean) {
        prefsEditor.putBoolean(KEY_STATUS_PUSNOTIFICATION, status)
        prefsEditor.commit()
    }

    fun getStatusPushNoticfication(): Boolean {
        // Push notifications count as enabled until they are saved as false.
        return sharedPrefs.getBoolean(KEY_STATUS_PUSNOTIFICATION, true)
    }

    fun saveUDID(id: String?) {
        prefsEditor.putString(UDID_CLIENT, id)
        prefsEditor.commit()
    }

    fun getUDID(): String {
        return sharedPrefs.getString(UDID_CLIENT, "")!!
    }

    fun getLottoStatisticALL(): String {
        return sharedPrefs.getString(KEY_LOTTOSTATICALL, "")!!
    }

    fun saveLottoStatisticALL(data: String?) {
        prefsEditor.putString(KEY_LOTTOSTATICALL, data)
        prefsEditor.commit()
    }

    fun getVersionInstallApp(): Boolean {
        return sharedPrefs.getBoolean(KEY_PREFS_APP_INSTALL, true)
    }

    fun setVersionInstallApp(status: Boolean) {
        prefsEditor.putBoolean(KEY_PREFS_APP_INSTALL, status)
        prefsEditor.commit()
    }

    /**
     * False until it is set to true.
     */
    var popUpOne: Boolean
        get() = sharedPrefs.getBoolean(KEY_POPUPONE, false)
        set(status) {
            prefsEditor.putBoolean(KEY_POPUPONE, status)
            prefsEditor.commit()
        }

    companion object {
        private const val APP_SHARED_PREFS = "AppPreference"
        const val KEY_PREFS_NOT: String = "KEY_PREFS_NOT"
        const val KEY_PREFS_NEXT: String = "KEY_PREFS_NEXT"
        const val KEY_PREFS_NEXT_DAY: String = "KEY_PREFS_NEXT_DAY"
        const val KEY_PREFS_APP_INSTALL: String = "KEY_PREFS_APP_INSTALL"
        const val KEY_PREFS_CHECK_RATE_APP_DAY: String = "check_rate_app_day"
        const val KEY_PREFS_CHECK_RATE_APP_IS_RATED: String = "check_rate_app_is_rated"
        const val UDID_CLIENT: String = "UDID_CLIENT"
        const val KEY_STATUS_PUSNOTIFICATION: String = "KEY_STATUS_PUSNOTIFICATION"
        const val KEY_LOTTOSTATICALL: String = "KEY_LOTTOSTATICALL"
        const val KEY_PUSH_STATUS: String = "KEY_PUSH_STATUS"
        const val KEY_POPUPONE: String = "KEY_POPUPONE"
        const val KEY_POVICY: String = "KEY_POVICY"
        const val KEY_LAST_BG_TS: String = "KEY_LAST_BG_TS"
        /**
         * 5 × 60 × 1000 = 300000 milliseconds, which is five minutes.
         */
        const val POPUP_GATE_MS: Long = 5L * 60L * 1000L
        const val KEY_PREFS_NOTICE_ADS_ENABLED = "notice_ads_enabled"

    }

    var isKilledApp: Boolean
        get() = sharedPrefs.getBoolean("isKilledApp", true)
        set(value) {
            // Uses its own editor rather than prefsEditor and commits synchronously; the first
            // read defaults to true.
            sharedPrefs.edit().putBoolean("isKilledApp", value).commit()
        }

    fun saveAccept(status: Boolean) {
        prefsEditor.putBoolean(KEY_POVICY, status)
        prefsEditor.commit()
    }

    /**
     * False until saveAccept(true) is called.
     */
    val accept: Boolean
        get() = sharedPrefs.getBoolean(KEY_POVICY, false)

    var isNoticeAdsEnabled: Boolean
        get() = sharedPrefs.getBoolean(KEY_PREFS_NOTICE_ADS_ENABLED, true)
        set(value) {
            prefsEditor.putBoolean(KEY_PREFS_NOTICE_ADS_ENABLED, value)
            // apply queues the disk write asynchronously, unlike the commit calls elsewhere, but
            // reads through sharedPrefs see the new value at once.
            prefsEditor.apply()
        }
}
