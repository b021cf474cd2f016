/*
 * Updates a given coin TextView and image view from a profile load started on logout. Failure
 * shows coin 0 with the default icon. Success shows the formatted coin and the avatar. Both paths
 * fall back to the bundled profile image when an image fails to load.
 */
package com.sollemex.data

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.core.UserPrefs
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.sollemex.centersdk.R
import com.sollemex.view.center.models.SvProfileModels
import java.text.NumberFormat
import java.util.Locale

class SetClickLogoutDataListener(private val tvCoin: TextView, private val context: FragmentActivity, private val imgProfile: ShapeableImageView
) : SvCenterShow.ListenerDataProfile() {
    override fun onFailedLoadData() {
        SvConst.loge("SvCenterShow", "onFailedLoadData")
        tvCoin.text = "0"
        Glide.with(context).load(SvConst.defaultIcon)
            .error(R.mipmap.img_profile)
            .into(imgProfile)
    }

    override fun onSuccessLoadData(jSonPro: SvProfileModels?) {
        SvConst.loge("SvCenterShow", "onSuccessLoadData")
        try {
            // The coin is converted with toInt and grouped in US style, so 2500 shows as "2,500".
            // A null or unconvertible value is caught, and the stored coin string is shown
            // instead.
            tvCoin.text = NumberFormat.getNumberInstance(Locale.US).format(jSonPro?.data?.coin?.toInt())
        } catch (e: Exception) {
            e.printStackTrace()
            tvCoin.text = UserPrefs.coin
        }
        // A null or failing avatar URL ends on the bundled profile image.
        Glide.with(context).load(jSonPro?.data?.avatar).error(R.mipmap.img_profile).into(imgProfile)
    }
}
