/*
 * On success it records KEY_PREFS_ORDER_ID as true, copies the status flags, links and config
 * blocks of the parsed reply into SvConst, and saves appId; on failure it records false and calls
 * onLoadFailed. Listener callbacks then fire in a fixed order, each only for a flag that is not
 * null, except the official icon, which is passed as is. The guide image is preloaded when
 * is_install is false. The unlock path depends on statusLogin(): a logged-in user goes to
 * checkUnlock, while a logged-out user gets false reported directly. SvConst.linkSdk, set here,
 * supplies the profile and hide-ads URLs that the other callbacks read.
 */
package com.sollemex.data

import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.sollemex.models.SvCheckVersionModels
import app.core.AppPrefs
import app.core.ResultCallback

/**
 * Handles the check-version response for SvCenterShow: stores the server flags and links,
 * notifies the listeners and starts the unlock check.
 */
class CheckStatusCallback(
    private val appId: String,
    private val centerShow: SvCenterShow
) : ResultCallback {

    override fun onFailed(t: String) {
        AppPrefs.preferences.setPreferences(AppPrefs.appContext, "KEY_PREFS_ORDER_ID", false)
        SvCenterShow.mCheckVersion?.onLoadFailed()
    }

    override fun onSuccess(body: String) {
        SvConst.loge("SvCenterShow", "appID before : " + appId)
        SvConst.loge("SvCenterShow", "SvConst.appIdMain before : " + AppPrefs.appId)
        // The flag is set before parsing, so it stays true even if Gson or the assertions below
        // throw, since nothing in this method catches them.
        AppPrefs.preferences.setPreferences(AppPrefs.appContext, "KEY_PREFS_ORDER_ID", true)

        val checkVersion = Gson().fromJson(body, SvCheckVersionModels::class.java)

        SvConst.isInstallSDK  = checkVersion.data.statusServer.is_install
        SvConst.isSdkSDK      = checkVersion.data.statusServer.is_sdk
        SvConst.isAge         = checkVersion.data.statusServer.is_age
        // is_ads, is_lg and is_BtnNoAds are asserted non-null; a missing one throws a
        // NullPointerException and stops the remaining assignments and every listener call.
        SvConst.isSdkAd       = checkVersion.data.statusServer.is_ads!!
        SvConst.isLgSDK       = checkVersion.data.statusServer.is_lg!!
        SvConst.isPopupSdk    = checkVersion.data.statusServer.is_popup
        SvConst.is_ppp        = checkVersion.data.statusServer.is_ppp
        SvConst.isBtn         = checkVersion.data.statusServer.is_BtnNoAds!!
        SvConst.isFloat       = checkVersion.data.statusServer.is_float
        SvConst.isSection     = checkVersion.data.statusServer.is_section
        AppPrefs.preferences.setPreferences(AppPrefs.appContext, "KEY_PREFS_APP_ID", appId)
        SvConst.app_name_title = checkVersion.data.version.appname
        SvConst.app            = checkVersion.data.version.app
        SvConst.default_tab   = checkVersion.data.statusServer.default_tab
        SvConst.official_icon  = checkVersion.data.statusServer.official_icon
        SvConst.btn_ad_icon    = checkVersion.data.statusServer.btn_ad_icon
        SvConst.btnFloatData   = checkVersion.data.button_float
        SvConst.ratingAppData  = checkVersion.data.ratingApp
        SvConst.popup_banner   = checkVersion.data.popup_banner
        SvConst.Age_Restriction = checkVersion.data.aeg_restriced
        SvConst.linkSub        = checkVersion.data.configSub
        SvConst.linkSdk        = checkVersion.data.configSDK
        SvConst.dataGuide      = checkVersion.data.guidPage
        SvConst.istup          = checkVersion.data.statusServer.is_tup
        SvConst.isPurInApp     = checkVersion.data.statusServer.is_PurInApp
        SvConst.isCheckBox     = checkVersion.data.statusServer.cancel_popup

        // A flag absent from the reply skips its listener call instead of reaching the !!
        // assertion.
        if (SvConst.isSdkSDK  != null) SvCenterShow.mCheckListener?.onCheckIsSDK(SvConst.isSdkSDK!!)
        if (SvConst.isInstallSDK != null) SvCenterShow.mCheckListener?.onCheckIsInstall(SvConst.isInstallSDK!!)
        if (SvConst.isSdkAd   != null) SvCenterShow.mCheckListener?.onCheckIsAd(SvConst.isSdkAd!!)
        if (SvConst.isLgSDK   != null) SvCenterShow.mCheckListener?.onCheckLG(SvConst.isLgSDK!!)
        SvCenterShow.mCheckListener?.onSetOffcialIcon(SvConst.official_icon)
        if (SvConst.isPopupSdk != null) SvCenterShow.mCheckListener?.onCheckPopup(SvConst.isPopupSdk!!)
        if (SvConst.isFloat    != null) SvCenterShow.mCheckListener?.onCheckFloat(SvConst.isFloat!!)

        // Preload the guide image when the install flag is off
        if (SvConst.isInstallSDK != null && !SvConst.isInstallSDK!!) {
            // This needs at least one guidPage entry; the first entry's image_Guid is loaded
            // center-cropped and held in SvConst.imageGuide rather than shown in a view.
            Glide.with(centerShow.mContext)
                .asDrawable()
                .load(checkVersion.data.guidPage[0].image_Guid)
                .apply(RequestOptions.centerCropTransform())
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        SvConst.imageGuide = resource
                    }
                    // Nothing is released here: the drawable is only kept in SvConst.imageGuide,
                    // which this callback does not clear.
                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }

        if (centerShow.statusLogin()) {
            // appId is the one this callback was built with, which was also just saved under
            // KEY_PREFS_APP_ID.
            centerShow.checkUnlock(appId)
        } else {
            // Logged out: ads are not unlocked (null would leave the ad slots and their close
            // callbacks waiting)
            SvConst.isUnlock = false
            SvCenterShow.mCheckListener?.onCheckUnlock(false)
        }

        SvConst.loge("SvCenterShow", "SvConst.appIdMain after : " + AppPrefs.appId)
    }
}
