/*
 * Feeds the banner slider: each item loads its banner icon with Glide and, on tap, routes by the
 * banner's lgType. NEWS opens the web view. EVENT opens the web view for logged-in users and the
 * login screen for guests. Any other type fetches the product list when the user has no coins,
 * posts a signed token request when they have some, and sends guests to login with the banner's
 * url and lgid. Entries in banners are cast to BannerLG where they are used, so an element of any
 * other type fails with a ClassCastException.
 */
package adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import binding.ItemLgBannerBinding
import com.bumptech.glide.Glide
import com.sollemex.centersdk.R
import com.sollemex.data.StringResolver
import com.sollemex.data.SvConst
import com.sollemex.data.SvParamUtil
import com.sollemex.view.SvWebViewActivity
import com.sollemex.view.center.models.SvCenterModels
import com.sollemex.view.login.SvLoginActivity
import app.core.AppPrefs
import app.core.Md5Utils
import app.core.RequestSender
import app.core.UserPrefs

class LgBannerAdapter(val banners: ArrayList<Any>, @JvmField val activity: FragmentActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Recreated on every bind and shared by all items, so a click uses the sender made by the most
     * recent bind.
     */
    var client: RequestSender? = null


    override fun getItemCount(): Int {
        return banners.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_lg_banner, parent, false)
        // id follows the view last looked up, so a missing view is named in the exception below.
        var id = R.id.cardView2
        if (ViewBindings.findChildViewById<CardView>(view, id) != null) {
            id = R.id.img_bannerg
            val imgBannerg = ViewBindings.findChildViewById<ImageView>(view, id)
            if (imgBannerg != null) {
                val binding = ItemLgBannerBinding(view as ConstraintLayout, imgBannerg)
                return BannerViewHolder(binding)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindViewHolder(holder as BannerViewHolder, position)
    }

    fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        client = RequestSender(activity)
        Glide.with(activity as Context)
            .load((banners[position] as SvCenterModels.CenterData.PageData.LGData.BannerLG).lgIcon)
            .into(holder.binding.imgBannerg)
        holder.binding.root.setOnClickListener { view: View? ->
            if (SvConst.clickAble == true) {
                SvConst.clickAble = false
                if ((banners[position] as SvCenterModels.CenterData.PageData.LGData.BannerLG)
                        .lgType == "NEWS"
                ) {
                    activity.startActivity(
                        Intent(activity, SvWebViewActivity::class.java)
                            .putExtra(
                                "title",
                                (banners[position] as SvCenterModels.CenterData.PageData.LGData.BannerLG).lgTitle
                            )
                            .putExtra(
                                "link",
                                (banners[position] as SvCenterModels.CenterData.PageData.LGData.BannerLG).lgUrl
                            )
                    )
                } else if ((banners[position] as SvCenterModels.CenterData.PageData.LGData.BannerLG)
                        .lgType == "EVENT"
                ) {
                    // A guest tapping an EVENT banner goes to login with clickPPP "LG" and
                    // fromMain "true", without the banner's title or link.
                    if (UserPrefs.isLoggedIn) {
                        activity.startActivity(
                            Intent(activity, SvWebViewActivity::class.java)
                                .putExtra(
                                    "title",
                                    (banners[position] as SvCenterModels.CenterData.PageData.LGData.BannerLG).lgTitle
                                )
                                .putExtra(
                                    "link",
                                    (banners[position] as SvCenterModels.CenterData.PageData.LGData.BannerLG).lgUrl
                                )
                        )
                    } else {
                        activity.startActivity(
                            Intent(activity, SvLoginActivity::class.java)
                                .putExtra("clickPPP", "LG")
                                .putExtra("fromMain", "true")
                        )
                    }
                } else {
                    // Params for the token request: gid is the banner's lgid passed through
                    // StringResolver.resolve, and sign is an MD5 of a pipe-joined string of a
                    // fixed prefix, UserPrefs.idx, a fixed tag and the lgid.
                    val params = SvParamUtil.paramsUid

                    val iv = "0000000000000000"
                    params.put(
                        "gid",
                        StringResolver.resolve(
                            iv,
                            "IV",
                            (banners[position] as SvCenterModels.CenterData.PageData.LGData.BannerLG).lgid,
                            "encrypt(...)"
                        )
                    )
                    params.put(
                        "sign", Md5Utils.md5("Sollemex" + "|" +
                                UserPrefs.idx + "|" + "GenToken" + "|" +
                                (banners[position] as SvCenterModels.CenterData.PageData.LGData.BannerLG).lgid)
                    )


                    // Check User OR Guest

                    if (UserPrefs.isLoggedIn) {

                        // Check coin balance
                        if (Integer.valueOf(UserPrefs.coin) <= 0) {
                            // With zero or negative coins no token is requested. The product list
                            // is fetched instead, and ProductListCallback opens a purchase dialog
                            // for this banner's lgid.
                            if (client != null) {
                                client!!.getRequest(
                                    "${SvConst.linkSdk?.url_product}?" + "appid=" + AppPrefs.appId +
                                            "&os=android&ver=2.0.5",
                                    "",
                                    ProductListCallback(
                                        this,
                                        position
                                    )
                                )
                            }
                        } else {
                            // Posts only when the token endpoint is known; otherwise the tap does
                            // nothing beyond clearing the click gate.
                            if (SvConst.linkSdk != null && SvConst.linkSdk!!.url_gettokenLG != null) {
                                if (client != null) {
                                    client!!.postRequest(
                                        SvConst.linkSdk!!.url_gettokenLG, params,
                                        LgTokenCallback(this)
                                    )
                                }
                            }
                        }
                    } else {
                        // A guest goes to login carrying clickPPP "LG" and the banner's url and
                        // lgid.
                        activity.startActivity(
                            Intent(activity, SvLoginActivity::class.java)
                                .putExtra("clickPPP", "LG")
                                .putExtra(
                                    "url",
                                    (banners[position] as SvCenterModels.CenterData.PageData.LGData.BannerLG).lgUrl
                                )
                                .putExtra(
                                    "lgid",
                                    (banners[position] as SvCenterModels.CenterData.PageData.LGData.BannerLG).lgid
                                )
                        )
                    }
                }
            }
        }
    }

}
