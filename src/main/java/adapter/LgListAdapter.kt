/*
 * Each bind draws the game icon and sets a tap handler that runs openGame for that row's position.
 * The shared flag SvConst.clickAble gates every tap across all rows: the handler clears it before
 * openGame runs. openGame restores it on the login and coin-shop paths, and when the token URL is
 * null. After a token request is sent, the flag stays cleared.
 */
package adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemLgBinding
import app.core.AesCrypto
import app.core.AppPrefs
import app.core.Md5Utils
import app.core.RequestSender
import app.core.UserPrefs
import com.bumptech.glide.Glide
import com.sollemex.data.SvConst
import com.sollemex.data.SvParamUtil
import com.sollemex.view.center.models.SvCenterModels.CenterData.PageData.LGData.ListLG
import com.sollemex.view.login.SvLoginActivity

/**
 * The game grid of the LG tab: one icon per game. A tap asks a logged-out user to log in, sends a
 * user without coins to the coin shop (ProductGridCallback), and otherwise gets a game token whose
 * page LgTokenCallbackAlt opens.
 */
class LgListAdapter(val items: ArrayList<ListLG>, @JvmField val activity: FragmentActivity) :
    RecyclerView.Adapter<LgItemViewHolder>() {

    /**
     * Replaced by a new RequestSender on every bind, so openGame uses the sender from the latest
     * bind, not one tied to the tapped row.
     */
    var client: RequestSender? = null

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LgItemViewHolder =
        LgItemViewHolder(ItemLgBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: LgItemViewHolder, position: Int) {
        client = RequestSender(activity)
        Glide.with(activity).load(items[position].lgIcon).into(holder.binding.root)
        holder.binding.root.setOnClickListener {
            // While the flag is false, a tap on any row does nothing.
            if (SvConst.clickAble) {
                SvConst.clickAble = false
                openGame(position)
            }
        }
    }

    private fun openGame(position: Int) {
        val game = items[position]
        if (!UserPrefs.isLoggedIn) {
            SvConst.clickAble = true
            activity.startActivity(
                Intent(activity, SvLoginActivity::class.java)
                    .putExtra("clickPPP", "LG")
                    .putExtra("url", game.lgUrl)
                    .putExtra("lgid", game.lgid)
            )
        } else if (Integer.valueOf(UserPrefs.coin) <= 0) {
            // The flag is restored before the product request is sent, so taps work again while
            // the shop list loads.
            SvConst.clickAble = true
            client?.getRequest(
                "${SvConst.linkSdk?.url_product}?appid=" + AppPrefs.appId + "&os=android&ver=2.0.5", "",
                ProductGridCallback(this, position)
            )
        } else {
            // gid carries the encrypted game id. sign is an MD5 over the user index and game id:
            // for user 7 and game 12 it hashes "Sollemex|7|GenToken|12".
            val params = SvParamUtil.paramsUid
            params["gid"] = AesCrypto.encrypt(game.lgid)
            params["sign"] = Md5Utils.md5("Sollemex|" + UserPrefs.idx + "|GenToken|" + game.lgid)
            // A null token URL restores the flag and returns without a request. Otherwise
            // LgTokenCallbackAlt receives the response.
            client?.postRequest(SvConst.linkSdk?.url_gettokenLG ?: run { SvConst.clickAble = true; return }, params, LgTokenCallbackAlt(this))
        }
    }
}
