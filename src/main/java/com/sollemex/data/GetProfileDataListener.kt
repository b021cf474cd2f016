/*
 * Fills the whole profile header from the result of a profile load. On failure it shows the login
 * row with coin 0, the default icon and the login background. On success it shows the name, ID,
 * coin and avatar, hides the login row and clears the background.
 */
package com.sollemex.data

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.core.UserPrefs
import com.bumptech.glide.Glide
import com.sollemex.centersdk.R
import com.sollemex.view.center.models.SvProfileModels
import com.sollemex.view.customview.SvLayoutProfile
import java.text.NumberFormat
import java.util.Locale

class GetProfileDataListener(private val layout: SvLayoutProfile, private val context: FragmentActivity) : SvCenterShow.ListenerDataProfile() {
    override fun onFailedLoadData() {
        SvConst.loge("SvCenterShow", "onFailedLoadData")
        layout.tvCoin.text = "0"
        Glide.with(context).load(SvConst.defaultIcon)
            .error(R.mipmap.img_profile).into(layout.imgProfile)
        layout.tvLogin.text = "Login"
        layout.linearUser.visibility = View.GONE
        layout.linearLogin.visibility = View.VISIBLE
        // The login state uses a drawable background, which the success path replaces with a
        // transparent colour.
        layout.background = context.getDrawable(R.drawable.bg_login_in_front)
    }

    override fun onSuccessLoadData(jSonPro: SvProfileModels?) {
        SvConst.loge("SvCenterShow", "onSuccessLoadData : ${jSonPro?.data?.avatar}")
        try {
            // The coin goes through toInt and US number grouping, so 12345 shows as "12,345". A
            // null or unconvertible coin throws, and the catch shows the stored UserPrefs.coin
            // instead.
            layout.tvCoin.text = NumberFormat.getNumberInstance(Locale.US).format(jSonPro?.data?.coin?.toInt())
        } catch (e: Exception) {
            e.printStackTrace()
            layout.tvCoin.text = UserPrefs.coin
        }
        layout.tvUser.text = jSonPro?.data?.name
        // String concatenation renders a null idx as "ID : null".
        layout.tvId.text = "ID : " + jSonPro?.data?.idx
        // A failed avatar load falls back to the bundled profile image.
        Glide.with(context).load(jSonPro?.data?.avatar)
            .error(R.mipmap.img_profile).into(layout.imgProfile)
        layout.linearUser.visibility = View.VISIBLE
        layout.linearLogin.visibility = View.GONE
        layout.background = context.getDrawable(R.color.sv_transparent)
    }
}
