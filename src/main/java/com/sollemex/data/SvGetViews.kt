/*
 * Holds shared ad objects and decides, from SvConst.isUnlock, whether to place a banner in a
 * container or show an interstitial. The ad fields are assigned from outside and read by the
 * display methods. The close listener must be registered before any interstitial method runs. A
 * null unlock flag makes the display methods do nothing, while true clears the banner container or
 * calls the listener at once.
 */
package com.sollemex.data

import android.app.Activity
import android.util.Log
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd

object SvGetViews {

    private val TAG: String = "SvGetViews"

    var adView: AdView? = null
    var adInterstitial: InterstitialAd? = null
    var nativeContent: NativeAd? = null

    /**
     * Interstitial methods call this after a skipped, blocked or failed show, so the caller can
     * continue.
     */
    lateinit var mOnCloseInterstitialAd: OnCloseInterstitialAd
    private var countAd: Int = 0

    fun setCountAd(count: Int) {
        countAd = count
    }

    fun getBannerSmall(bannerSmall: LinearLayout?){

        try{
            // nothing is shown or cleared while the unlock state is unknown
            val unlock = SvConst.isUnlock
            if (unlock != null) {
                if(!unlock){
                    // A view can have only one parent, so the shared banner is detached from its
                    // old container before addView.
                    if(adView!!.parent != null){
                        (adView!!.parent as ViewGroup).removeAllViews()
                        bannerSmall?.removeAllViews()
                        bannerSmall?.addView(adView)
                    }else{
                        bannerSmall?.removeAllViews()
                        bannerSmall?.addView(adView)
                    }
                } else {
                    bannerSmall?.removeAllViews()
                }
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    fun setInterstitialAd(activity: Activity){

        try {
            val unlock = SvConst.isUnlock
            if (unlock != null) {
                if (!unlock) {
                    // the interstitial is only shown once enough calls have been counted
                    if(countAd >= 4) {
                        adInterstitial!!.show(activity)
                    }else{
                        mOnCloseInterstitialAd.onClose()
                    }

                    countAd++
                    SvConst.loge(TAG, "adInterstitial : $adInterstitial")
                    SvConst.loge(TAG, "countAd : $countAd")

                }else{
                    mOnCloseInterstitialAd.onClose()
                }
            }
        }catch (e: Exception){
            e.printStackTrace()
            Log.e("ADS", Unit.toString())

            mOnCloseInterstitialAd.onClose()
            // After a failure, four more calls pass before the next show attempt.
            countAd = 0
        }
    }

    fun setInterstitialAdNow(activity: Activity){

        try {
            val unlock = SvConst.isUnlock
            if (unlock != null) {
                if (!unlock) {

                    // Shows at once without checking or changing countAd.
                    adInterstitial!!.show(activity)

                }else{
                    mOnCloseInterstitialAd.onClose()
                }
            }
        }catch (e: Exception){
            e.printStackTrace()
            Log.e("ADS", Unit.toString())

            mOnCloseInterstitialAd.onClose()
        }
    }

    interface OnCloseInterstitialAd{
        fun onClose()
    }

    fun setOnCloseInterstitialAd(listener: OnCloseInterstitialAd){
        mOnCloseInterstitialAd = listener
    }
}
