package app.core

import com.sollemex.data.SvAppPreferences
import com.sollemex.data.SvConst

/**
 * Wraps SvAppPreferences under fixed keys; the app context is read once, when this object is first
 * used, so it must be available by then.
 */
object UserPrefs {

    private val prefs        = SvAppPreferences
    private val context      = SvConst.getAppContext()
    /**
     * These strings are the stored names; renaming one leaves values already saved under the old
     * name unread.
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
     * The cast requires this key to only ever be written as a Boolean, as setLogin does; another
     * stored type makes the cast throw.
     */
    fun isLoggedIn() = prefs.getPreferences(context, KEY_LOGIN, false) as Boolean

    fun setLogin(value: Boolean) {
        prefs.setPreferences(context, KEY_LOGIN, value)
    }


    /**
     * Coin is kept as text and reads "0" until setCoin has stored a value.
     */
    fun getCoin()            = prefs.getPreferences(context, KEY_COIN, "0").toString()
    fun getIdXM()           = prefs.getPreferences(context, KEY_IDX, "").toString()
    fun getName()            = prefs.getPreferences(context, KEY_NAME, "").toString()


    /**
     * Same rule as isLoggedIn: these keys must hold Boolean values or the cast throws.
     */
    fun isAcpAg() = prefs.getPreferences(context, KEY_GUIDE_ACCEPT, false) as Boolean
    fun isCheckOpenFirst() = prefs.getPreferences(context, KEY_CHECK_OPEN_FIRST, false) as Boolean

    fun setCoin(value: String) {
        prefs.setPreferences(context, KEY_COIN, value)
    }
    fun setName(value: String) {
        prefs.setPreferences(context, KEY_NAME, value)
    }
    fun setEmail(value: String) {
        prefs.setPreferences(context, KEY_EMAIL, value)
    }
    fun setIdWc(value: String) {
        prefs.setPreferences(context, KEY_ID_WC, value)
    }
    fun setFirstTup(value: Boolean) {
        prefs.setPreferences(context, KEY_FIRST_TUP, value)
    }
    fun setAvatar(value: String) {
        prefs.setPreferences(context, KEY_AVATAR, value)
    }

    fun setExpDate(value: String) {
        prefs.setPreferences(context, KEY_EXP_DATE, value)
    }

    fun getAvatar()          = prefs.getPreferences(context, KEY_AVATAR, "").toString()
    fun getExpDate()            = prefs.getPreferences(context, KEY_EXP_DATE, "").toString()


}
