package com.sollemex.data

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import app.core.UserPrefs
import com.sollemex.centersdk.R
import com.sollemex.models.SvCheckVersionModels.DataRow
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Shared state of the center SDK: the flags and links of the last checkversion reply, the session
 * tokens and small helpers. Set by SvCenterShow and the response callbacks, read everywhere.
 */
@SuppressLint("StaticFieldLeak")
object SvConst {

    lateinit var appContext: Context

    // Session tokens, kept in memory only
    var token: String = ""
    var tokenPPP: String = ""

    // Links from checkversion (ConfigSDK, ConfigSub)
    var linkSdk: DataRow.SdkConfig? = null
    var linkSub: DataRow.SubConfig? = null

    // Flags from checkversion's StatusServer; null until the reply has come
    var isInstallSDK: Boolean? = null
    var isSdkSDK: Boolean? = null
    var isSdkAd: Boolean? = null
    var isLgSDK: Boolean? = null
    var isPopupSdk: Boolean? = null
    var isFloat: Boolean? = null
    var is_ppp: Boolean? = null
    var isBtn: Boolean? = null
    var isSection: Boolean? = null
    var isPurInApp: Boolean? = null
    var isCheckBox: Boolean? = null
    var istup: Boolean? = null
    var isAge: Int? = null
    var default_tab: String? = null
    var official_icon: String? = null
    var btn_ad_icon: String? = null
    var app: String? = null
    var app_name_title: String? = null
    var btnFloatData: ArrayList<DataRow.ButtonFloat>? = null
    var ratingAppData: ArrayList<DataRow.Rating_app>? = null
    var popup_banner: ArrayList<DataRow.PopupBanner>? = null
    var Age_Restriction: DataRow.AgeRestRice? = null
    var dataGuide: ArrayList<DataRow.GuideData>? = null
    var imageGuide: Drawable? = null

    // Ads-free unlock of the logged-in user (profile is_UnlockADS)
    var isUnlock: Boolean? = null

    // Guards against double taps while a token request is running
    var clickAble: Boolean = true
    var booPopLock: Boolean? = null
    var checkCoin: Int = 0
    // 1 until the center has picked its starting tab once
    var first: Int = 1
    var lgid: String? = null

    var mainAppPackage: String = ""
    var imageFromApp: Int = 0
    val defaultIcon: Int = R.mipmap.img_profile
    // The server's default profile picture, set on logout and delete (tests point it at the stand-in server)
    @JvmField
    var defaultAvatar: String = "https://www.profile-center.example//login//images//img_profile.png"

    val appPackage: String
        get() = appContext.packageName

    val timeStamp: String
        get() = SimpleDateFormat("HHmmssddMMyyyy").format(Date())

    /** Result of a decoded server reply (app.login.DcryptSignal); any other value reads as null. */
    enum class ResultCode { SUCCESS }

    fun loge(tag: String?, msg: String?) {
        Log.e(tag, msg.toString())
    }

    fun loge(msg: String?) {
        loge("SvConst", msg)
    }

    fun showToast(msg: String?) {
        Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show()
    }

    /** Back to the logged-out state, as after a ban or a login elsewhere. */
    fun getValueToDefault() {
        UserPrefs.isLoggedIn = false
        UserPrefs.name = ""
        UserPrefs.coin = "0"
        UserPrefs.idWc = ""
        UserPrefs.idx = ""
        token = ""
        tokenPPP = ""
        isUnlock = false
    }

    /** Opens the app of [packageName], or its store page when it is not installed. */
    fun openAnotherApp(context: Context, packageName: String?) {
        val launch = packageName?.let { context.packageManager.getLaunchIntentForPackage(it) }
        val intent = launch ?: Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    fun openAnotherActivity(context: Context, target: Class<*>, extras: Bundle?, finish: Boolean) {
        val intent = Intent(context, target)
        extras?.let { intent.putExtras(it) }
        context.startActivity(intent)
        if (finish && context is Activity) context.finish()
    }
}
