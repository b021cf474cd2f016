package com.sollemex.bannersdk

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.sollemex.models.AdsModel

/**
 * A house banner: the banner picture of the first app in the house-ads file. It is empty until one is
 * loaded and hides when there is none; a tap reports the click and opens the app's link.
 */
open class BannerAds @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    protected open val layoutId: Int = R.layout.native_banner_ads_small_pic

    fun loadAds(uuid: String) {
        loadHouseAds(context) { api, ads, _ ->
            val banner = ads?.Datarow?.firstOrNull()
            if (banner == null) {
                visibility = GONE
                return@loadHouseAds
            }
            removeAllViews()
            LayoutInflater.from(context).inflate(layoutId, this, true)
            show(banner)
            setOnClickListener {
                reportClick(context, api.setClickPopup(context.packageName, banner.app_banner_id ?: "", uuid, banner.link_type ?: ""), banner.link)
            }
            visibility = VISIBLE
        }
    }

    protected open fun show(banner: AdsModel.AdsData) {
        Glide.with(this).load(banner.banner_image).into(findViewById<ImageView>(R.id.mIvBanner))
    }
}
