/*
 * Reads and writes each property directly through SvAppPreferences on every access, with no
 * caching in this object. The context comes from SvConst.appContext each time. String values go
 * through toString with "" as the default. Boolean values are cast, so their keys must only ever
 * hold Booleans.
 */
package app.core

import android.content.Context
import com.sollemex.data.SvAppPreferences
import com.sollemex.data.SvConst

/**
 * The logged-in user's values, kept in SvAppPreferences under fixed keys.
 */
object UserPrefs {

    @JvmStatic
    val prefs = SvAppPreferences

    /**
     * This is a getter, not a stored field, so it picks up whatever SvConst.appContext holds at
     * the time of each call.
     */
    @JvmStatic
    val context: Context
        get() = SvConst.appContext

    /**
     * Each key must stay the same between app versions, or values already saved become unreachable
     * and read as their defaults.
     */
    private const val KEY_LOGIN     = "KEY_PREFS_LOGIN"
    private const val KEY_AVATAR    = "KEY_PREFS_AVATAR"
    private const val KEY_COIN      = "KEY_PREFS_COIN"
    private const val KEY_NAME      = "KEY_PREFS_NAME"
    private const val KEY_EMAIL     = "KEY_PREFS_EMAIL"
    private const val KEY_ID_WC     = "KEY_PREFS_ID_WC"
    private const val KEY_FIRST_TUP = "KEY_PREFS_FIRST_TUP"
    private const val KEY_IDX       = "KEY_PREFS_IDX"
    private const val KEY_GUIDE_ACCEPT = "KEY_PREFS_GUIDE_ACCEPT"
    private const val KEY_CHECK_OPEN_FIRST = "KEY_PREFS_CHECK_OPEN_FIRST"
    private const val KEY_EXP_DATE = "KEY_PREFS_EXP_DATE"


    /**
     * The cast requires this key to only ever be written as a Boolean; another stored type makes
     * the cast throw.
     */
    @JvmStatic
    var isLoggedIn: Boolean
        get() = prefs.getPreferences(context, KEY_LOGIN, false) as Boolean
        set(value) = prefs.setPreferences(context, KEY_LOGIN, value)

    /**
     * Coin is kept as text and reads "0" until a value has been stored.
     */
    @JvmStatic
    var coin: String
        get() = prefs.getPreferences(context, KEY_COIN, "0").toString()
        set(value) = prefs.setPreferences(context, KEY_COIN, value)

    /**
     * Reads "" when nothing is stored, so callers cannot tell an unset value from an empty one.
     */
    var idx: String
        get() = prefs.getPreferences(context, KEY_IDX, "").toString()
        set(value) = prefs.setPreferences(context, KEY_IDX, value)

    var name: String
        get() = prefs.getPreferences(context, KEY_NAME, "").toString()
        set(value) = prefs.setPreferences(context, KEY_NAME, value)

    var email: String
        get() = prefs.getPreferences(context, KEY_EMAIL, "").toString()
        set(value) = prefs.setPreferences(context, KEY_EMAIL, value)

    var idWc: String
        get() = prefs.getPreferences(context, KEY_ID_WC, "").toString()
        set(value) = prefs.setPreferences(context, KEY_ID_WC, value)

    var avatar: String
        get() = prefs.getPreferences(context, KEY_AVATAR, "").toString()
        set(value) = prefs.setPreferences(context, KEY_AVATAR, value)

    var expDate: String
        get() = prefs.getPreferences(context, KEY_EXP_DATE, "").toString()
        set(value) = prefs.setPreferences(context, KEY_EXP_DATE, value)

    /**
     * Like isLoggedIn, this reads false until first written, and throws if the key holds a
     * non-Boolean.
     */
    var firstTup: Boolean
        get() = prefs.getPreferences(context, KEY_FIRST_TUP, false) as Boolean
        set(value) = prefs.setPreferences(context, KEY_FIRST_TUP, value)

    /**
     * These two flags are read-only here; nothing in this object writes their keys, so they read
     * false until something else does.
     */
    val isGuideAccepted: Boolean
        get() = prefs.getPreferences(context, KEY_GUIDE_ACCEPT, false) as Boolean
    val isCheckOpenFirst: Boolean
        get() = prefs.getPreferences(context, KEY_CHECK_OPEN_FIRST, false) as Boolean

}
