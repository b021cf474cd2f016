/*
 * Shows promotional banners in a RecyclerView, loading each image with Glide and routing a tap by
 * the banner's type. For "TUP", a logged-out user goes to the login screen, and a logged-in user
 * gets a web view whose link has a freshly signed JWT appended. For "NEWS", the banner link opens
 * as it is. For "PPP", the banner link opens, or, when it is blank, the URL from buildPppUrl,
 * whose token is signed once and kept in SvConst.tokenPPP. The activity must be non-null by the
 * first bind.
 */
package adapter2

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.BannerItemBinding
import app.core.Md5Utils
import app.core.UserPrefs
import com.bumptech.glide.Glide
import com.sollemex.centersdk.R
import com.sollemex.data.KeyedStringResolver
import com.sollemex.data.StringResolver
import com.sollemex.data.SvConst
import com.sollemex.data.SvParamUtil
import com.sollemex.view.SvWebViewActivity
import com.sollemex.view.lgsdk.models.SvInAppDataModels
import com.sollemex.view.login.SvLoginActivity
import io.jsonwebtoken.Jwts
import io.jsonwebtoken.security.Keys
import javax.crypto.SecretKey

/**
 * bannerList is read both at bind time and inside click handlers. activity is nullable, yet every
 * bind and tap dereferences it with !!, so a null activity throws at the first bind.
 */
class BannerAdapter(val bannerList : ArrayList<SvInAppDataModels.Data.BannerList>, val activity: FragmentActivity?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // One page per list entry; the adapter adds no pages itself, so any looping copies must
        // already be in bannerList.
        return bannerList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        SvConst.loge("SvImageSlide ", "bannerList.size : " + bannerList.size)

            if (holder is BannerViewHolder) {
                // Glide.with(activity) ties the load to that activity's lifecycle, and into()
                // replaces whatever image the recycled view held.
                Glide.with(activity!!).load(bannerList[position].image_banner).into(holder.imageBinding.imgSlide)

                // The listener captures the position from this bind, so a tap reads the entry that
                // sat at that index when the view was bound.
                holder.imageBinding.imgSlide.setOnClickListener {
                    if (bannerList[position].type == "TUP") {
                        if (!UserPrefs.isLoggedIn){
                            // The image is disabled for 1000 ms so that rapid repeat taps start
                            // only one login screen.
                            holder.imageBinding.imgSlide.isEnabled = false
                            Handler(Looper.getMainLooper()).postDelayed({
                                holder.imageBinding.imgSlide.isEnabled = true
                            }, 1000)
                            val intent = Intent(activity, SvLoginActivity::class.java)
                            activity!!.startActivity(intent)
                        }else{

                            holder.imageBinding.imgSlide.isEnabled = false
                            Handler(Looper.getMainLooper()).postDelayed({
                                holder.imageBinding.imgSlide.isEnabled = true
                            }, 1000)

                            // The entries set below are written into the map that
                            // SvParamUtil.paramsUid returns, on top of whatever it already holds.
                            val paramsUid = SvParamUtil.paramsUid

                            // The timestamp and account type go through StringResolver with fixed
                            // arguments. The channel id goes through KeyedStringResolver, whose
                            // null result throws here because of the !!.
                            val tsEncrypt = StringResolver.resolve("0000000000000000", "IV", SvConst.timeStamp, "encrypt(...)")
                            val accountTypeEncrypt = StringResolver.resolve("0000000000000000", "IV", "s1", "encrypt(...)")
                            val channelIdEncrypt = KeyedStringResolver.resolve("YOUR_ACCESS_KEY_PLACEHOLDER_0000", "key", "0000000000000000", "IV", "SolleMex")!!

                            // The sign is the MD5 of five fields joined by "|": the literal
                            // prefix, the user idx, "s1", the channel name and the plain
                            // timestamp. For idx 42 and timestamp T the input is
                            // "TopupStar|42|s1|SolleMex|T". The same SvConst.timeStamp feeds the
                            // encrypted ts claim.
                            val sign = Md5Utils.md5("TopupStar" + "|" + UserPrefs.idx + "|" + "s1" + "|" + "SolleMex" + "|" + SvConst.timeStamp)
                            paramsUid["ts"] = tsEncrypt
                            paramsUid["account_type"] = accountTypeEncrypt
                            paramsUid["channel_id"] = channelIdEncrypt
                            paramsUid["sign"] = sign

                            val secretKey = "YOUR_ACCESS_KEY_PLACEHOLDER_0000"
                            // Keys.hmacShaKeyFor uses the string's bytes as an HMAC-SHA key,
                            // choosing the variant by key length, and throws WeakKeyException when
                            // the key is shorter than 256 bits.
                            val key: SecretKey = Keys.hmacShaKeyFor(secretKey.toByteArray())
                            // Every entry of paramsUid becomes a claim; compact() returns the
                            // header.payload.signature string.
                            val jwt: String = Jwts.builder().claims(paramsUid).signWith(key).compact()

                            val intent = Intent(activity, SvWebViewActivity::class.java)
                            intent.putExtra("title", activity!!.getString(R.string.coupon))
                            // The token is appended straight onto link_banner with no separator,
                            // so the banner link must already end in the form the token should
                            // follow.
                            intent.putExtra("link", bannerList[position].link_banner + jwt)
                            activity!!.startActivity(intent)

                        }

                    } else if (bannerList[position].type == "NEWS") {

                        // News banners open their link unchanged, under a fixed title.
                        val intent = Intent(activity, SvWebViewActivity::class.java)
                        intent.putExtra("link", bannerList[position].link_banner)
                        intent.putExtra("title", "ข่าว")
                        activity!!.startActivity(intent)


                    } else if (bannerList[position].type == "PPP") {
                        val intent = Intent(activity, SvWebViewActivity::class.java)
                        // Only an empty string falls back to buildPppUrl; any other value,
                        // including null, is passed through as the link.
                        intent.putExtra("link", if (bannerList[position].link_banner != "") bannerList[position].link_banner else buildPppUrl())
                        intent.putExtra("title", "PlayPlayPlus")
                        activity!!.startActivity(intent)
                    }
                }
            }
    }

    companion object {
        /** url_ppp with the user's PPP token (signed once and cached in SvConst.tokenPPP); logged out, the bare url_ppp. */
        fun buildPppUrl(): String {
            return if (UserPrefs.isLoggedIn) {
                // Reuse the cached token, otherwise sign a new one and cache it
                val token = if (com.sollemex.data.SvConst.tokenPPP == "" || com.sollemex.data.SvConst.tokenPPP == "null") {
                    // These claims match the TUP ones plus app_id "5". Once a token is cached it
                    // is returned unchanged, so later timestamps are not signed again until
                    // SvConst.tokenPPP is reset.
                    val pppArgs = com.sollemex.data.SvParamUtil.paramsUid
                    val accountTypeEncrypt = com.sollemex.data.StringResolver.resolve("0000000000000000", "IV", "s1", "encrypt(...)")
                    val channelIdEncrypt = com.sollemex.data.KeyedStringResolver.resolve("YOUR_ACCESS_KEY_PLACEHOLDER_0000", "key", "0000000000000000", "IV", "SolleMex")!!
                    val sign = Md5Utils.md5("TopupStar" + "|" + UserPrefs.idx + "|" + "s1" + "|" + "SolleMex" + "|" + com.sollemex.data.SvConst.timeStamp)
                    pppArgs["ts"] = com.sollemex.data.StringResolver.resolve("0000000000000000", "IV", com.sollemex.data.SvConst.timeStamp, "encrypt(...)")
                    pppArgs["account_type"] = accountTypeEncrypt
                    pppArgs["channel_id"] = channelIdEncrypt
                    pppArgs["app_id"] = "5"
                    pppArgs["sign"] = sign

                    val secretKey = "YOUR_ACCESS_KEY_PLACEHOLDER_0000"
                    val key = io.jsonwebtoken.security.Keys.hmacShaKeyFor(secretKey.toByteArray())
                    val jwt = io.jsonwebtoken.Jwts.builder().claims(pppArgs).signWith(key).compact()
                    // Caching here makes every later logged-in call skip the signing branch.
                    com.sollemex.data.SvConst.tokenPPP = jwt
                    jwt
                } else {
                    com.sollemex.data.SvConst.tokenPPP
                }

                val link = com.sollemex.data.SvConst.linkSdk
                return link?.url_ppp + token
            } else {
                val link = com.sollemex.data.SvConst.linkSdk
                // When logged out, the !! throws if linkSdk or its url_ppp is null.
                return link?.url_ppp!!
            }
        }
    }

    /**
     * Builds the binding by hand: it inflates without attaching, requires img_slide, and throws
     * with that ID's resource name if it is absent. The root must be a ConstraintLayout, or the
     * cast throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.sv_item_banner_inapp ,
            parent, false)
        val imgSlideId = R.id.img_slide
        val imgSlide = ViewBindings.findChildViewById<ImageView>(view, imgSlideId)
        if (imgSlide == null) {
            val resourceName = view.resources.getResourceName(imgSlideId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val viewHolder = BannerViewHolder(BannerItemBinding(view as ConstraintLayout, imgSlide))
        return viewHolder
    }
}
