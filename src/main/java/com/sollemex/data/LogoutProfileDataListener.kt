/*
 * Refreshes only the coin count and the avatar after a logout-time profile load. The name, ID,
 * login row and background are left as they are.
 */
package com.sollemex.data

import androidx.fragment.app.FragmentActivity
import app.core.UserPrefs
import com.bumptech.glide.Glide
import com.sollemex.centersdk.R
import com.sollemex.view.center.models.SvProfileModels
import com.sollemex.view.customview.SvLayoutProfile
import java.text.NumberFormat
import java.util.Locale

class LogoutProfileDataListener(private val layout: SvLayoutProfile, private val context: FragmentActivity) : SvCenterShow.ListenerDataProfile() {
    override fun onFailedLoadData() {
        SvConst.loge("SvCenterShow", "onFailedLoadData")
        layout.tvCoin.text = "0"
        // Unlike the success path, no error image is set here for the default icon.
        Glide.with(context).load(SvConst.defaultIcon).into(layout.imgProfile)
    }

    override fun onSuccessLoadData(jSonPro: SvProfileModels?) {
        SvConst.loge("SvCenterShow", "onSuccessLoadData")
        try {
            // US grouping formats 1500 as "1,500". A null or unconvertible coin lands in the
            // catch, which shows the stored UserPrefs.coin.
            layout.tvCoin.text = NumberFormat.getNumberInstance(Locale.US).format(jSonPro?.data?.coin?.toInt())
        } catch (e: Exception) {
            e.printStackTrace()
            layout.tvCoin.text = UserPrefs.coin
        }
        Glide.with(context).load(jSonPro?.data?.avatar)
            .error(R.mipmap.img_profile).into(layout.imgProfile)
    }
}
