package com.sollemex.bannersdk

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.sollemex.models.AdsModel

/** A house banner in the form of a native ad row: icon, name and one line about the app. */
class NativeBannerAds @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BannerAds(context, attrs) {

    override val layoutId: Int = R.layout.native_banner_ads_small

    override fun show(banner: AdsModel.AdsData) {
        Glide.with(this).load(banner.app_icon).into(findViewById<ImageView>(R.id.mIvAppIcon))
        findViewById<TextView>(R.id.mTvAppName).text = banner.app_name
        findViewById<TextView>(R.id.mTvAppDesc).text = banner.app_desc
    }
}
