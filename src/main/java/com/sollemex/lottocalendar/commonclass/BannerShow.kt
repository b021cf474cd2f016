package com.sollemex.lottocalendar.commonclass

import android.app.Activity
import android.util.Log
import android.view.View
import android.widget.TextView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.sollemex.bannersdk.BannerAds
import com.sollemex.bannersdk.NativeBannerAds
import com.sollemex.data.SvConst
import com.sollemex.data.SvGetViews
import com.sollemex.lottocalendar.R

/**
 * The app's ads: the small banner of the screen's item_banner (the house banner when no ad
 * comes), the full-screen ads of the popup slots, and the native rows of ads_native (the house
 * native banner when no ad comes). Nothing shows while ads are unlocked away; a slot that shows
 * nothing reports closed at once, so the flow behind it goes on.
 */
class BannerShow @JvmOverloads constructor(
    private val activity: Activity,
    private val udid: String?,
    nativeUnitId: String? = null
) {

    fun interface onAdClosed {
        fun onAdClosed()
    }

    private val loaded = HashMap<String, InterstitialAd>()
    private val loading = HashMap<String, MutableList<() -> Unit>>()
    private var nativeAd: NativeAd? = null

    init {
        if (nativeUnitId != null) {
            AdLoader.Builder(activity, nativeUnitId)
                .forNativeAd { nativeAd = it }
                .withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(error: LoadAdError) {
                        Log.e("BannerShow", "native: " + error.message)
                    }
                })
                .build()
                .loadAd(AdRequest.Builder().build())
        }
    }

    private fun unlocked() = SvConst.isUnlock == true

    // Slots 0 and 2 are the list's full-screen ad (loaded as 0, shown as 2), 1 the home popup's, 8 the push's.
    private fun unitOf(slot: Int): String = activity.getString(
        when (slot) {
            1 -> R.string.id_admob_interstitial_home
            8 -> R.string.id_admob_interstitial_push
            else -> R.string.id_admob_interstitial
        }
    )

    fun getShowBannerSmall(slot: Int) {
        val all = activity.findViewById<View>(R.id.layoutBannerAll) ?: return
        if (unlocked()) {
            all.visibility = View.GONE
            return
        }
        val adView = activity.findViewById<AdView>(R.id.adView)
        val bannerAds = activity.findViewById<BannerAds>(R.id.bannerAds)
        if (adView.adUnitId == null) {
            adView.setAdSize(AdSize.BANNER)
            adView.adUnitId = activity.getString(R.string.KEY_ADMOB_BANNER)
        }
        adView.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                bannerLoaded = true
                adView.visibility = View.VISIBLE
                bannerAds.visibility = View.GONE
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                bannerLoaded = false
                adView.visibility = View.GONE
                bannerAds.loadAds(udid ?: "")
            }
        })
        adView.loadAd(AdRequest.Builder().build())
    }

    fun loadPopupBanner(slot: Int) {
        val unit = unitOf(slot)
        if (unlocked() || loaded.containsKey(unit) || loading.containsKey(unit)) return
        loading[unit] = ArrayList()
        InterstitialAd.load(activity, unit, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                loaded[unit] = ad
                loading.remove(unit)?.forEach { it() }
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                Log.e("BannerShow", "popup $slot: " + error.message)
                loading.remove(unit)?.forEach { it() }
            }
        })
    }

    /**
     * Shows the slot's full-screen ad on every fifth call (numberShowPopup counts them), waiting
     * for a load under way; listener hears onAdClosed when the ad is gone or when none is shown.
     */
    fun showPopupBanner(slot: Int, listener: onAdClosed) {
        val unit = unitOf(slot)
        val waiting = loading[unit]
        if (waiting != null && !unlocked()) {
            waiting.add { showPopupBanner(slot, listener) }
            return
        }
        numberShowPopup++
        val ad = loaded[unit]
        if (unlocked() || ad == null || numberShowPopup < SHOW_EVERY) {
            listener.onAdClosed()
            return
        }
        numberShowPopup = 0
        loaded.remove(unit)
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                listener.onAdClosed()
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                listener.onAdClosed()
            }
        })
        ad.show(activity)
    }

    /**
     * Fills the ads_native rows under root: type 1 uses adContent, any other adContentNews. With no
     * native ad the house native banner takes the row.
     */
    fun showNativeList(slot: String, type: Int, root: View, position: Int) {
        val adView = root.findViewById<NativeAdView>(if (type == 1) R.id.adContent else R.id.adContentNews) ?: return
        root.findViewById<View>(if (type == 1) R.id.adContentNews else R.id.adContent)?.visibility = View.GONE
        val nativeBanner = root.findViewById<NativeBannerAds>(R.id.nativeBanner)
        val ad = nativeAd
        if (unlocked() || ad == null) {
            adView.visibility = View.GONE
            if (unlocked()) nativeBanner?.visibility = View.GONE else nativeBanner?.loadAds(udid ?: "")
            return
        }
        nativeBanner?.visibility = View.GONE
        adView.visibility = View.VISIBLE
        adView.headlineView = adView.findViewById<TextView>(R.id.contentad_headline).apply { text = ad.headline }
        adView.bodyView = adView.findViewById<TextView>(R.id.contentad_body).apply { text = ad.body }
        adView.callToActionView = adView.findViewById<TextView>(R.id.contentad_call_to_action).apply { text = ad.callToAction }
        adView.mediaView = adView.findViewById<MediaView>(R.id.contentad_image).apply { setMediaContent(ad.mediaContent) }
        adView.setNativeAd(ad)
    }

    /** Hands this screen's ads to the center's pages (SvGetViews). */
    fun setAdsToCenter() {
        if (SvGetViews.adView == null) {
            SvGetViews.adView = AdView(activity).apply {
                setAdSize(AdSize.BANNER)
                adUnitId = activity.getString(R.string.KEY_ADMOB_BANNER)
                loadAd(AdRequest.Builder().build())
            }
        }
        if (SvGetViews.adInterstitial == null) {
            SvGetViews.adInterstitial = loaded.remove(unitOf(0))
        }
        if (nativeAd != null) {
            SvGetViews.nativeContent = nativeAd
        }
        loadPopupBanner(0)
    }

    companion object {
        private const val SHOW_EVERY = 5

        @JvmField
        var bannerLoaded: Boolean = false

        @JvmField
        var numberShowPopup: Int = 0
    }
}
