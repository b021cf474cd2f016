/*
 * Connects a host app to the center screens. It checks app status with the server, shows popup
 * banners, news web views, profile views, logout and rating prompts, and fetches profile data. It
 * also gates entry to the center behind a saved age check and the first-open policy or guide
 * dialogs. Most state is read from or written to SvConst, UserPrefs and AppPrefs, not to fields of
 * this class. Listeners sit in companion fields, so every instance shares the last one registered.
 * Profile and unlock requests either ask for a token first, or post a timestamp-signed request to
 * the profile URL when a token exists.
 */
package com.sollemex.data

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.core.AesCrypto
import app.core.AppPrefs
import app.core.Md5Utils
import app.core.RequestSender
import app.core.UserPrefs
import app.center.ConfirmActions
import app.center.DeleteAccountDialog
import app.center.LogoutConfirmDialog
import app.center.ProfileFragment
import app.center.HostDialogFragment
import app.login.GuideDialog
import app.login.PolicyDialogFragment
import app.login.TermsListener
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.sollemex.centersdk.R
import com.sollemex.view.center.SvMainActivity
import com.sollemex.view.center.sub.SvAgeRestricedDialogFragment
import com.sollemex.view.center.models.SvProfileModels
import com.sollemex.view.customview.SvLayoutProfile
import com.sollemex.view.login.SvLoginActivity
import com.sollemex.view.news.SvListAppNewsLayout
import dialog2.ExchangeSubFragment
import dialog2.PopupBannerDialog
import dialog2.WebCallback
import rating.RatingPrompt
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

/**
 * Holds the hosting activity. Its supportFragmentManager shows every dialog here, and it starts
 * every activity launched here.
 */
class SvCenterShow(internal val mContext: FragmentActivity) {

    init {
        setAppContext()
    }

    /**
     * These listeners live in the companion, so every SvCenterShow instance shares them. Each
     * setter replaces the previous listener instead of adding a second one.
     */
    companion object {
        var mCheckListener: CheckListener? = null
        var mCheckVersion: CheckVersion? = null
        var mListenerAfter: ListenerAfter? = null

        fun setListenerAfter(listener: ListenerAfter) {
            mListenerAfter = listener
        }
    }

    var checkCloseAdsPg: Boolean = false

    /**
     * Saved in app preferences, so the answer survives restarts. Reads return false when the key
     * has never been written.
     */
    var checkAgePassApp: Boolean
        get() {
            return AppPrefs.preferences.getPreferences(
                AppPrefs.appContext, "KEY_PREFS_IS_AGE_PASS_APP", false
            ) as Boolean
        }
        set(pass) {
            AppPrefs.preferences.setPreferences(AppPrefs.appContext, "KEY_PREFS_IS_AGE_PASS_APP", pass)
        }

    /**
     * This flag is separate from checkAgePassApp. In this class only passAgeCenter reads and
     * writes it.
     */
    var checkAgePassCenter: Boolean
        get() {
            return AppPrefs.preferences.getPreferences(
                AppPrefs.appContext, "KEY_PREFS_IS_AGE_PASS_CENTER", false
            ) as Boolean
        }
        set(pass) {
            AppPrefs.preferences.setPreferences(AppPrefs.appContext, "KEY_PREFS_IS_AGE_PASS_CENTER", pass)
        }

    /**
     * The center's age gate: when checkversion sets a minimum age (is_age) and it has not been
     * passed, shows SvAgeRestricedDialogFragment and runs [open] once it is passed.
     */
    private fun passAgeCenter(open: () -> Unit): Boolean {
        // Example: when isAge is null it counts as 0, the gate is open and true is returned. When
        // isAge is 18 and the flag is unset, the dialog shows and false is returned, so the caller
        // stops.
        if ((SvConst.isAge ?: 0) <= 0 || checkAgePassCenter) return true
        SvAgeRestricedDialogFragment("center", SvConst.isAge, object : SvAgeRestricedDialogFragment.OnAgeRestrictedListener {
            override fun onConfirm(agePass: Boolean) {
                // The flag is saved before open runs. When the caller re-enters, it sees the flag
                // set and passes the gate instead of showing the dialog again.
                checkAgePassCenter = agePass
                if (agePass) open()
            }

            // Exit leaves the flag unchanged, so the next attempt shows the dialog again.
            override fun onExit() {}
        }).show(mContext.supportFragmentManager, SvAgeRestricedDialogFragment.TAG)
        return false
    }

    private fun setAppContext() {
        // Stores the application context rather than the activity, so the shared SvConst value
        // does not keep this activity alive.
        SvConst.appContext = mContext.applicationContext
    }

    fun checkStatus(appID: String) {
        // Sends a GET to checkversion with the app id and a fixed os and version.
        // CheckStatusCallback handles the reply and receives this instance for follow-up calls.
        RequestSender(mContext).getRequest(
            "/api/checkversion?app=" + appID + "&os=android&ver=2.0.5", "",
            CheckStatusCallback(appID, this)
        )
    }

    internal fun checkUnlock(appID: String) {
        // Uses the same token-or-profile split as getDataProfile. Results go to
        // CheckProfileCallback or UnlockCallback instead of a caller listener.
        val json = SvParamUtil.paramsUid
        // gid is the app id encrypted with AesCrypto. sign is an MD5 of a pipe-joined string made
        // of the user idx, a step name and the app id.
        json.put("gid", AesCrypto.encrypt(appID))
        json.put("sign", Md5Utils.md5("Sollemex|" + UserPrefs.idx + "|GenToken|" + appID))
        val ws = RequestSender(mContext)
        // The literal string null counts the same as an empty token.
        if (SvConst.token == "" || SvConst.token == "null") {
            // No token yet: request one first
            SvConst.linkSdk?.let {
                ws.postRequest(it.url_gettokenLG, json, CheckProfileCallback(ws))
            }
        } else {
            // The signature changes every second. The pattern puts time before date: 14:05:09 on
            // day 3 of month 7 gives 1405090307, followed by the four-digit year.
            val timeStamp: String = SimpleDateFormat("HHmmssddMMyyyy").format(Date())
            val sign = Md5Utils.md5("Sollemex|" + UserPrefs.idx + "|CheckProfile|" + timeStamp)

            val json2 = SvParamUtil.paramsUid
            json2.put("sign", sign)

            val urlgetprofile = SvConst.linkSdk?.url_profile
            // The token is appended straight onto the profile URL rather than sent in the body.
            val getprofile = urlgetprofile + SvConst.token

            ws.postRequest(getprofile, json2, UnlockCallback(ws))
        }
    }

    fun setTimerFirstInstall() {
        // Stores the current epoch milliseconds. Nothing in this class reads the value back.
        val simpleDateTime = System.currentTimeMillis()
        AppPrefs.preferences.setPreferences(AppPrefs.appContext, "KEY_PREFS_DATE_FIRST_INSTALL", simpleDateTime)
    }

    fun setRunThreeMin() {
        val simpleDateTime = System.currentTimeMillis()
        AppPrefs.preferences.setPreferences(AppPrefs.appContext, "KEY_PREFS_COUNTDOWN_THREE_MIN", simpleDateTime)

        // Reads the value back only to log it. The 10000000000L default applies only if the key is
        // missing.
        val setCheckRunThreeMin = AppPrefs.preferences.getPreferences(
            AppPrefs.appContext, "KEY_PREFS_COUNTDOWN_THREE_MIN", 10000000000L
        ) as Long
        SvConst.loge("SVCenter", "SvData.runThreeMin : " + setCheckRunThreeMin.toString())
    }

    /**
     * Callbacks for status checks. They are registered through setClickListener and kept in the
     * shared companion field.
     */
    interface CheckListener {
        fun onCheckLG(isLgSDK: Boolean)
        fun onCheckIsSDK(isSdkSDK: Boolean)
        fun onCheckIsAd(isSdkAd: Boolean)
        fun onCheckIsInstall(isInstall: Boolean)
        fun onCheckUnlock(isUnlock: Boolean)
        fun onCheckLogin(isLogin: Boolean)
        fun onCheckFloat(isFloat: Boolean)
        fun onCheckPopup(isPopup: Boolean)
        fun onSetOffcialIcon(icon: String?)
    }

    fun setClickListener(listener: CheckListener) {
        // An instance method that writes a companion field, so the last call from any instance
        // wins.
        mCheckListener = listener
    }

    interface CheckVersion {
        fun onLoadFailed()
    }

    fun setCheckVersion(listener: CheckVersion) {
        mCheckVersion = listener
    }

    fun setShowFragmentLotto(scrollBoolean: Boolean) {
        // The setShowFragment methods that build HostDialogFragment differ only in the integer
        // they pass along with scrollBoolean. All of them show with an empty tag.
        HostDialogFragment(1, scrollBoolean).apply {
            show(mContext.supportFragmentManager, "")
        }
    }

    fun setShowFragmentExchange() {
        ExchangeSubFragment().apply {
            show(mContext.supportFragmentManager, "")
        }
    }

    fun setShowFragmentZodiac(scrollBoolean: Boolean) {
        HostDialogFragment(4, scrollBoolean).apply {
            show(mContext.supportFragmentManager, "")
        }
    }

    fun setShowFragmentGold(scrollBoolean: Boolean) {
        HostDialogFragment(5, scrollBoolean).apply {
            show(mContext.supportFragmentManager, "")
        }
    }

    fun setShowFragmentOil(scrollBoolean: Boolean) {
        HostDialogFragment(6, scrollBoolean).apply {
            show(mContext.supportFragmentManager, "")
        }
    }

    fun setShowFragmentCheckLotto(scrollBoolean: Boolean) {
        HostDialogFragment(2, scrollBoolean).apply {
            show(mContext.supportFragmentManager, "")
        }
    }

    fun testAlertRating() {
        // Asks for a review directly, without the ratingAppData check that setAlertRating applies.
        RatingPrompt(mContext).requestReview()
    }

    fun setAlertRating() {
        // Does nothing until ratingAppData has been loaded. Whether to prompt is left to
        // RatingPrompt.
        SvConst.ratingAppData?.let { RatingPrompt(mContext).checkRatingPrompt() }
    }

    /**
     * Both callbacks default to no-ops, so callers override only what they need.
     */
    abstract class ListenerNewsOnClick {
        open fun onClickClose() {}
        open fun onClickReadMore(fromPush: Boolean) {}
    }

    fun getUrlToWebView(
        strUrl: String,
        className: String,
        appName: String,
        mListenerNewsOnClick: ListenerNewsOnClick?
    ) {

        // Parameters are appended with & only, so strUrl must already carry a query string.
        // Example: page?id=5 becomes page?id=5&tag_open=push&app= followed by the app id.
        val urlWeb = strUrl + "&tag_open=push&app=" + AppPrefs.appId
        val attrListNews = SvListAppNewsLayout.AttrLayoutData(
            allTextViewFontFamily = R.font.psl_kandaextra_pro_regular,
            itemNewsIconTotalView = R.mipmap.ic_eye_gray,
            itemNewsPinImageResId = R.mipmap.ic_pin,
            webViewDialogTopBarBtnBackResId = R.mipmap.ic_back_black,
            webViewDialogTopBarImageResId = R.mipmap.ic_news,
            webViewDialogTopBarBtnShareResId = R.mipmap.ic_share_black,
            webViewDialogTopBarBtnCloseResId = R.mipmap.ic_close_black,
            appName = appName,
            webViewDialogTopBarBg = R.color.sv_white
        )
        // className and the optional listener go to UrlToWebViewCallback, which handles the
        // dialog's events.
        SvListAppNewsLayout.WebViewOnDialogFragment(
            urlWeb,
            "ข่าว",
            attrListNews,
            UrlToWebViewCallback(className, mListenerNewsOnClick, this),
            1
        ).show(
            mContext.supportFragmentManager,
            "VHLayoutItemHighlightNews category"
        )
    }

    abstract class ListenerDataProfile {
        open fun onSuccessLoadData(jSonPro: SvProfileModels?) {}

        open fun onFailedLoadData() {}
    }

    fun setRunAfterAd(urlPopup: String?, title: String) {
        // Does nothing when no ListenerAfter has been registered through setListenerAfter.
        mListenerAfter?.onRun(urlPopup, title)
    }

    interface ListenerAfter {
        fun onRun(urlPopup: String?, title: String)
    }

    fun setImageIcAppPageUnlock(icLauncher: Int) {
        SvConst.imageFromApp = icLauncher
    }

    /**
     * Runs the age gate first, then exactly one of three branches chosen by the first-open and
     * guide flags. If the app has not been opened before, the policy dialog shows and
     * PolicyCenterListener takes over. If it has been opened but the guide was not accepted, the
     * guide shows and Next starts SvMainActivity. If both flags are set, the activity starts at
     * once.
     */
    fun getMainCenter(packageName: String) {
        // Passes itself as the retry, so passing the age dialog re-enters here with the same
        // package.
        if (!passAgeCenter { getMainCenter(packageName) }) return
        try {
            val intent = Intent(mContext, SvMainActivity::class.java)
            intent.putExtra("package", packageName)
            SvConst.mainAppPackage = packageName
            if (!UserPrefs.isCheckOpenFirst) {
                val policy = PolicyDialogFragment(packageName)
                policy.mClickClose = PolicyCenterListener(policy)
                policy.mode = 2
                policy.show(mContext.supportFragmentManager, "policy")
            }
            if (UserPrefs.isCheckOpenFirst && !UserPrefs.isGuideAccepted) {
                val guide = GuideDialog()
                guide.listener = object : TermsListener {
                    override fun onClickNext() {
                        SvConst.loge("SvCenterShow", "onClickNext ")
                        mContext.startActivity(intent)
                    }

                    override fun notAccept() {
                        // Declining only closes the guide. The intent is never started.
                        guide.dialog?.dismiss()
                    }
                }
                guide.show(mContext.supportFragmentManager, "guide")
            }
            if (UserPrefs.isCheckOpenFirst && UserPrefs.isGuideAccepted) {
                mContext.startActivity(intent)
            }
        } catch (e: Exception) {
            // Any exception while showing dialogs or starting the activity is printed and
            // swallowed, so the caller gets no signal.
            e.printStackTrace()
        }
    }

    /**
     * The popup variant. It carries the banner result as clickPPP, plus fromMain popup, url and
     * lgid extras. Otherwise it follows the same age gate and three-branch order as the
     * single-argument overload.
     */
    internal fun getMainCenter(packageName: String, result: String, url: String?, lgid: String?) {
        if (!passAgeCenter { getMainCenter(packageName, result, url, lgid) }) return
        try {
            val intent = Intent(mContext, SvMainActivity::class.java)
            intent.putExtra("clickPPP", result)
            intent.putExtra("package", packageName)
            intent.putExtra("fromMain", "popup")
            intent.putExtra("url", url)
            intent.putExtra("lgid", lgid)
            SvConst.mainAppPackage = packageName
            if (!UserPrefs.isCheckOpenFirst) {
                val policy = PolicyDialogFragment(packageName)
                policy.mClickClose = PolicyCenterListener(policy)
                policy.mode = 2
                policy.show(mContext.supportFragmentManager, "policy")
            }
            if (UserPrefs.isCheckOpenFirst && !UserPrefs.isGuideAccepted) {
                val guide = GuideDialog()
                guide.listener = object : TermsListener {
                    override fun onClickNext() {
                        SvConst.loge("SvCenterShow", "onClickNext ")
                        mContext.startActivity(intent)
                    }

                    override fun notAccept() {
                        guide.dialog!!.dismiss()
                    }
                }
                guide.show(mContext.supportFragmentManager, "guide")
            }
            if (UserPrefs.isCheckOpenFirst && UserPrefs.isGuideAccepted) {
                mContext.startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the banner only when banners are loaded, isPopupSdk is true and the list is not empty,
     * and it respects a saved no-alert-for-one-day date. Routed clicks open login or the center.
     * The banner's own click and close events go to mLisClickClosePopup when it is not null.
     */
    fun setPopupBannerSDK(packageName: String, mLisClickClosePopup: LisClickClosePopup?) {
        if (SvConst.popup_banner != null) {

            if (SvConst.isPopupSdk == true) {
                val calendar = GregorianCalendar()
                val currentDay = calendar.get(Calendar.DAY_OF_MONTH)
                // Calendar.MONTH counts from 0, so January is 0.
                val currentMonth = calendar.get(Calendar.MONTH)
                val currentYear = calendar.get(Calendar.YEAR)

                val alertDialog = PopupBannerDialog(packageName)

                alertDialog.clickListener = object : WebCallback {
                    override fun onListener(result: String) {
                        SvConst.loge("centerShow", "result : $result")
                        // Once first-open and the guide are done, ST and TAB_NEWS open
                        // SvMainActivity even for logged-out users. Any other result needs login,
                        // so a logged-out user goes to SvLoginActivity with the result and
                        // fromMain popup.
                        if (UserPrefs.isCheckOpenFirst && UserPrefs.isGuideAccepted) {
                            if (result != "ST" && result != "TAB_NEWS") {
                                if (!UserPrefs.isLoggedIn) {

                                    var intent = Intent(mContext, SvLoginActivity::class.java)
                                    intent.putExtra("clickPPP", result)
                                    intent.putExtra("fromMain", "popup")
                                    mContext.startActivity(intent)
                                } else {
                                    var intent = Intent(mContext, SvMainActivity::class.java)
                                    intent.putExtra("package", packageName)
                                    intent.putExtra("clickPPP", result)
                                    mContext.startActivity(intent)
                                }
                            } else {
                                var intent = Intent(mContext, SvMainActivity::class.java)
                                intent.putExtra("package", packageName)
                                intent.putExtra("clickPPP", result)
                                mContext.startActivity(intent)
                            }
                        } else {
                            // Before onboarding is finished, routing goes through getMainCenter
                            // with empty url and lgid. The age gate and the policy or guide
                            // dialogs therefore run first.
                            getMainCenter(packageName, result, "", "")
                        }
                    }

                    override fun onClick(urlPopup: String?, title: String) {
                        mLisClickClosePopup?.onClick(urlPopup, title)
                    }

                    override fun onClickClose() {
                        mLisClickClosePopup?.onClose()
                    }
                }
                // These logs only print the current and saved dates. They change no state.
                SvConst.loge("SvCenterShow", "currentDay : $currentDay")
                SvConst.loge("SvCenterShow", "currentMonth : $currentMonth")
                SvConst.loge("SvCenterShow", "currentYear : $currentYear")

                SvConst.loge(
                    "SvCenterShow",
                    "SvData.Day_Of_Month : " + AppPrefs.preferences.getPreferences(
                        AppPrefs.appContext, "KEY_PREFS_DAY", ""
                    )
                )
                SvConst.loge(
                    "SvCenterShow", "SvData.Month : " + AppPrefs.preferences.getPreferences(
                        AppPrefs.appContext, "KEY_PREFS_MONTH", ""
                    )
                )
                SvConst.loge(
                    "SvCenterShow", "SvData.Year : " + AppPrefs.preferences.getPreferences(
                        AppPrefs.appContext, "KEY_PREFS_YEAR", ""
                    )
                )
                if (SvConst.popup_banner?.size!! > 0) {
                    val setCheckStatus = AppPrefs.preferences.getPreferences(
                        AppPrefs.appContext, "KEY_PREFS_NO_ALERT_ONE_DAY", false
                    ) as Boolean
                    // While "no alert for one day" is set, show again only once the saved date has passed
                    if (setCheckStatus) {

                        // Saved values are read as strings and parsed with toInt, so they must
                        // hold digits only.
                        val setDaySDK =
                            AppPrefs.preferences.getPreferences(AppPrefs.appContext, "KEY_PREFS_DAY", "")
                                .toString().toInt()
                        // Compares field by field: a later day, else a later month, else a later
                        // year shows the banner. Example: saved day 10, today 12 shows it. Saved
                        // day 20 of month 3, today day 5 of month 4 shows it through the month. If
                        // no field is later, nothing shows.
                        if (currentDay > setDaySDK) {
                            alertDialog.show(mContext.supportFragmentManager, "")
                            // Clears the one-day suppression flag after the banner shows again.
                            AppPrefs.noAlertOneDay = false
                        } else {
                            val setMonthSDK =
                                AppPrefs.preferences.getPreferences(AppPrefs.appContext, "KEY_PREFS_MONTH", "")
                                    .toString().toInt()
                            if (currentMonth > setMonthSDK) {
                                alertDialog.show(mContext.supportFragmentManager, "")
                                AppPrefs.noAlertOneDay = false
                            } else {
                                val setYearSDK =
                                    AppPrefs.preferences.getPreferences(AppPrefs.appContext, "KEY_PREFS_YEAR", "")
                                        .toString().toInt()
                                if (currentYear > setYearSDK) {
                                    alertDialog.show(mContext.supportFragmentManager, "")
                                    AppPrefs.noAlertOneDay = false
                                }
                            }
                        }
                    } else {
                        // Without suppression, the banner shows on every call.
                        alertDialog.show(mContext.supportFragmentManager, "")

                    }
                }

            }
        }

    }

    /**
     * When isInstallSDK is true, the bundled oldIcon always wins. Otherwise a non-empty remote
     * icon URL is used, with the literal string null counted as missing; if there is none, oldIcon
     * is used. Glide loads into view asynchronously.
     */
    fun setOfficialIcon(icon: String?, oldIcon: Int, view: ImageView) {
        if (SvConst.isInstallSDK == true) {
            Glide.with(mContext!!).load(oldIcon).into(view)

        } else {
            if (icon != null && icon != "" && icon != "null") {
                SvConst.loge("SvConst", "icon != null")
                Glide.with(mContext!!)
                    .load(icon)
                    .into(view)

            } else {
                SvConst.loge("SvConst", "icon == null")
                Glide.with(mContext!!)
                    .load(oldIcon)
                    .into(view)
            }
        }
    }

    interface LisClickClosePopup {
        fun onClose()
        fun onClick(urlPopup: String?, title: String)
    }

    fun setLoadNews(mOnListener: ListenerLoadNews) {
        val ws = RequestSender(mContext)
        // Sends a GET for the center config. LoadNewsCallback reports the three URLs, or a failure
        // message, to mOnListener.
        ws.getRequest(SvConst.linkSdk?.url_center + "?ver=2.0.5", "", LoadNewsCallback(mOnListener))
    }

    interface ListenerLoadNews {
        fun onSuccess(urlTab: String, urlNewsCat: String, urlNewsApp: String)
        fun onFailed(t: String)
    }

    interface ListenerLoadNewHorizontal {
        fun onFailed(msg: String)
        fun onLoad(data: ArrayList<SvListAppNewsLayout.NewsData>)
    }

    /**
     * Chains two requests: the center config first, then page 0 of the app news list from
     * urlNewsApp. newList goes to TopNewsCallback, which delivers the items. A failure of the
     * first request is forwarded here; the second request's outcome is left to TopNewsCallback.
     */
    fun getDataTopNewHorizontal(mListenerLoadNewHorizontal: ListenerLoadNewHorizontal) {
        val newList = ArrayList<SvListAppNewsLayout.NewsData>()
        setLoadNews(object : ListenerLoadNews {
            override fun onSuccess(urlTab: String, urlNewsCat: String, urlNewsApp: String) {
                RequestSender(mContext).getRequest(
                    urlNewsApp + "?app=" + SvConst.app + "&p=0&os=android", "",
                    TopNewsCallback(newList, mListenerLoadNewHorizontal)
                )
            }

            override fun onFailed(t: String) {
                mListenerLoadNewHorizontal.onFailed(t)
            }
        })
    }

    /**
     * The listener-free overload. It uses the same gating and date check, but every routed click
     * also dismisses the banner through dialog!!. Its own click and close events do nothing.
     */
    fun setPopupBannerSDK(packageName: String) {

        if (SvConst.popup_banner != null) {

            if (SvConst.isPopupSdk == true) {
                val calendar = GregorianCalendar()
                val currentDay = calendar.get(Calendar.DAY_OF_MONTH)
                val currentMonth = calendar.get(Calendar.MONTH)
                val currentYear = calendar.get(Calendar.YEAR)

                val alertDialog = PopupBannerDialog(packageName)

                alertDialog.clickListener = object : WebCallback {
                    override fun onListener(result: String) {
                        SvConst.loge("result : $result")
                        if (UserPrefs.isCheckOpenFirst && UserPrefs.isGuideAccepted) {
                            if (result != "ST" && result != "TAB_NEWS") {
                                if (!UserPrefs.isLoggedIn) {

                                    var intent =
                                        Intent(mContext, SvLoginActivity::class.java)
                                    intent.putExtra("clickPPP", result)
                                    intent.putExtra("fromMain", "popup")
                                    mContext.startActivity(intent)
                                    alertDialog.dialog!!.dismiss()
                                } else {

                                    var intent =
                                        Intent(mContext, SvMainActivity::class.java)
                                    intent.putExtra("package", packageName)
                                    intent.putExtra("clickPPP", result)
                                    mContext.startActivity(intent)
                                    alertDialog.dialog!!.dismiss()
                                }
                            }
                            else {
                                var intent : Intent
                                intent = Intent(mContext, SvMainActivity::class.java)
                                intent.putExtra("package", packageName)
                                intent.putExtra("clickPPP", result)
                                mContext.startActivity(intent)
                                alertDialog.dialog!!.dismiss()
                            }
                        }
                        else {
                            getMainCenter(packageName, result, "", "")
                            alertDialog.dialog!!.dismiss()
                        }
                    }

                    override fun onClick(urlPopup: String?, title: String) {

                    }

                    override fun onClickClose() {

                    }
                }
                SvConst.loge("SvCenterShow", "currentDay : $currentDay")
                SvConst.loge("SvCenterShow", "currentMonth : $currentMonth")
                SvConst.loge("SvCenterShow", "currentYear : $currentYear")

                SvConst.loge(
                    "SvCenterShow",
                    "SvData.Day_Of_Month : " + AppPrefs.preferences.getPreferences(
                        AppPrefs.appContext, "KEY_PREFS_DAY", ""
                    )
                )
                SvConst.loge(
                    "SvCenterShow", "SvData.Month : " + AppPrefs.preferences.getPreferences(
                        AppPrefs.appContext, "KEY_PREFS_MONTH", ""
                    )
                )
                SvConst.loge(
                    "SvCenterShow", "SvData.Year : " + AppPrefs.preferences.getPreferences(
                        AppPrefs.appContext, "KEY_PREFS_YEAR", ""
                    )
                )
                if (SvConst.popup_banner?.size!! > 0) {
                    val setCheckStatus = AppPrefs.preferences.getPreferences(
                        AppPrefs.appContext, "KEY_PREFS_NO_ALERT_ONE_DAY", false
                    ) as Boolean
                    // While "no alert for one day" is set, show again only once the saved date has passed
                    if (setCheckStatus) {

                        val setDaySDK =
                            AppPrefs.preferences.getPreferences(AppPrefs.appContext, "KEY_PREFS_DAY", "")
                                .toString().toInt()
                        if (currentDay > setDaySDK) {
                            alertDialog.show(mContext.supportFragmentManager, "")
                            AppPrefs.noAlertOneDay = false
                        } else {
                            val setMonthSDK =
                                AppPrefs.preferences.getPreferences(AppPrefs.appContext, "KEY_PREFS_MONTH", "")
                                    .toString().toInt()
                            if (currentMonth > setMonthSDK) {
                                alertDialog.show(mContext.supportFragmentManager, "")
                                AppPrefs.noAlertOneDay = false
                            } else {
                                val setYearSDK =
                                    AppPrefs.preferences.getPreferences(AppPrefs.appContext, "KEY_PREFS_YEAR", "")
                                        .toString().toInt()
                                if (currentYear > setYearSDK) {
                                    alertDialog.show(mContext.supportFragmentManager, "")
                                    AppPrefs.noAlertOneDay = false
                                }
                            }
                        }
                    } else {
                        alertDialog.show(mContext.supportFragmentManager, "")

                    }
                }

            }
        }

    }

    fun statusLogin(): Boolean {
        // Reads the saved login flag only; nothing is checked over the network.
        return UserPrefs.isLoggedIn
    }

    abstract class ListenerLogout {
        open fun onCancel() {}
        open fun onLogout() {}
    }

    fun getShowLogout(mLisClick: ListenerLogout?) {
        LogoutConfirmDialog("", "logout").apply {
            // ShowLogoutListener adapts the dialog's confirm actions to the optional
            // ListenerLogout, which may be null.
            this.confirmListener = ShowLogoutListener(mLisClick)
            show(mContext.supportFragmentManager, "logout")
        }
    }

    abstract class ListenerProfile {
        open fun onClickProfile() {}

        open fun onDismiss() {}

        open fun onLogout() {}
    }

    /**
     * With no token, asks for one and hands ws and the listener to TokenProfileCallback. With a
     * token, posts the timestamp-signed request to url_profile plus the token, and
     * ProfileDataCallback reports to mOnListener.
     */
    fun getDataProfile(mOnListener: ListenerDataProfile?) {
        val json = SvParamUtil.paramsUid
        json.put("gid", AesCrypto.encrypt(AppPrefs.appId))
        json.put("sign", Md5Utils.md5("Sollemex|" + UserPrefs.idx + "|GenToken|" + AppPrefs.appId))
        val ws = RequestSender(mContext)
        if (SvConst.token == "" || SvConst.token == "null") {
            // No token yet: request one first
            SvConst.linkSdk?.let {
                ws.postRequest(it.url_gettokenLG, json, TokenProfileCallback(ws, mOnListener))
            }
        } else {
            // Same signature scheme as checkUnlock, so two calls within one second sign
            // identically.
            val timeStamp: String = SimpleDateFormat("HHmmssddMMyyyy").format(Date())
            val sign = Md5Utils.md5("Sollemex|" + UserPrefs.idx + "|CheckProfile|" + timeStamp)

            val json2 = SvParamUtil.paramsUid
            json2.put("sign", sign)

            val urlgetprofile = SvConst.linkSdk?.url_profile
            val getprofile = urlgetprofile + SvConst.token

            ws.postRequest(getprofile, json2, ProfileDataCallback(mOnListener, ws))
        }
    }

    /**
     * Builds a profile widget whose look is set once, from attrClass and the current login state.
     * It then calls getDataProfile so GetProfileDataListener can fill the widget when data
     * arrives. The view is returned right away, before the data loads.
     */
    fun getProfile(
        context: FragmentActivity,
        lisClick: ListenerProfile?,
        attrClass: SvLayoutProfile.AttrDataProfile
    ): View {
        SvConst.loge("SvCenterShow", "attrClass : " + attrClass.toString())
        return SvLayoutProfile(context, attrClass).apply {
            setGravity(Gravity.CENTER)
            if (attrClass.enabledFrameCoin) {
                frameCoin.visibility = View.VISIBLE
            } else {
                frameCoin.visibility = View.GONE
            }

            if (attrClass.enabledImgProfile) {
                frameImgProfile.visibility = View.VISIBLE
            } else {
                frameImgProfile.visibility = View.GONE
            }
            // The background is picked at build time only. This method never changes it after a
            // later login.
            if (!UserPrefs.isLoggedIn) {
                background = context.getDrawable(R.drawable.bg_login_in_front)

            } else {
                background = context.getDrawable(R.color.sv_transparent)
            }
            setOnClickListener {
                // Login state is checked at tap time, not at build time.
                if (UserPrefs.isLoggedIn) {
                    lisClick?.onClickProfile()

                    val fragment = ProfileFragment()
                    fragment.mClickListener =
                        ProfileConfirmActions(this@SvCenterShow, lisClick, this@apply, context, fragment)
                    fragment.show(context.supportFragmentManager, "")

                } else {
                    // Block repeated taps for a second while the login screen opens
                    frameImgProfile.isEnabled = false
                    this@apply.isEnabled = false
                    Handler(Looper.getMainLooper()).postDelayed({
                        frameImgProfile.isEnabled = true
                        this@apply.isEnabled = true
                    }, 1000)

                    context.startActivity(
                        Intent(
                            context, SvLoginActivity::class.java
                        )
                    )
                }
            }
            // Called while the view is built, so the profile request starts before the view is
            // returned.
            getDataProfile(
                GetProfileDataListener(
                    this, context
                )
            )
        }
    }

    /**
     * Opens ProfileFragment for views the caller supplies. Delete opens a confirm dialog. Logout
     * requests profile data into the given views and then notifies listener.
     */
    fun setClickProfile(
        context: FragmentActivity,
        tvCoin: TextView,
        imgProfile: ShapeableImageView,
        listener: ListenerProfile?
    ) {
        val profileFragment = ProfileFragment()
        profileFragment.mClickListener = object : ConfirmActions {
            override fun onDelete() {
                val deleteDialog = DeleteAccountDialog()
                // The delete listener receives the caller's listener, both views, and both the
                // delete dialog and the profile fragment.
                deleteDialog.confirmListener = SetClickDeleteBackListener(
                    listener, tvCoin, context, imgProfile, deleteDialog,
                    profileFragment
                )
                deleteDialog.show(context.supportFragmentManager, "delete")
            }

            override fun onLogout() {
                getDataProfile(
                    SetClickLogoutDataListener(
                        tvCoin, context, imgProfile
                    )
                )
                // Called right after getDataProfile returns, without waiting for its callback.
                listener?.onLogout()

            }

            override fun onCancel() {
            }

            override fun onDismiss() {

                listener?.onDismiss()

            }
        }

        profileFragment.show(context.supportFragmentManager, "")
    }

    /**
     * Wires the profile fragment the same way a logged-in tap on the getProfile view does, for a
     * layout the caller already holds.
     */
    internal fun getShowProfile(context: FragmentActivity, layout: SvLayoutProfile, lisClick: ListenerProfile?) {
        val fragment = ProfileFragment()
        fragment.mClickListener = ProfileConfirmActions(this, lisClick, layout, context, fragment)
        fragment.show(context.supportFragmentManager, "")
    }

}
