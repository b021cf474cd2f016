package app.core

import android.content.Context
import com.sollemex.data.SvAppPreferences
import com.sollemex.data.SvConst

/**
 * The app-wide values of the center SDK, over the same keys as UserPrefs.
 */
object AppPrefs {

    val preferences = SvAppPreferences

    val appContext: Context
        get() = SvConst.appContext

    /** The app id given to checkStatus, saved by its reply. */
    @JvmStatic
    val appId: String
        get() = preferences.getPreferences(appContext, "KEY_PREFS_APP_ID", "").toString()

    /** "Don't show again today" of the popup banner. */
    var noAlertOneDay: Boolean
        get() = preferences.getPreferences(appContext, "KEY_PREFS_NO_ALERT_ONE_DAY", false) as Boolean
        set(value) = preferences.setPreferences(appContext, "KEY_PREFS_NO_ALERT_ONE_DAY", value)

    val isCheckOpenFirst: Boolean
        get() = UserPrefs.isCheckOpenFirst
    val isGuideAccepted: Boolean
        get() = UserPrefs.isGuideAccepted
    val isLoggedIn: Boolean
        get() = UserPrefs.isLoggedIn
    val idx: String
        get() = UserPrefs.idx
    val coin: String
        get() = UserPrefs.coin
}
