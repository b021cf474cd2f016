/*
 * Shows the unlock offers of the first entry in unlockList as tappable rows, each with a title and
 * a price in coins. A tap disables its row and re-enables it 1000 ms later on the main thread,
 * then branches on login state and coin balance. With coins it opens a purchase confirmation
 * dialog. Without coins it either closes the dialog held by mClickUnlock or, for the "split"
 * screen, fetches the product list and opens the in-app purchase dialog. When logged out it opens
 * the login screen.
 */
package app.popup

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ViewUnlockBinding
import app.core.AppPrefs
import app.core.RequestSender
import app.core.ResultCallback
import app.core.UserPrefs
import com.sollemex.centersdk.R
import com.sollemex.data.SvConst
import com.sollemex.view.center.sub.models.SvSubDetailUnlockModels
import com.sollemex.view.login.SvLoginActivity
import dialog2.AlertDialogFragment
import dialog2.ClientHolder
import app.purchase.HalfInAppDialog
import java.text.NumberFormat
import java.util.ArrayList
import java.util.Locale

class UnlockAdapter(
    val activity: FragmentActivity,
    val unlockList: ArrayList<SvSubDetailUnlockModels.Data.ArrayUnlock>,
    val screen: String,
)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Must be assigned before a tap reaches the "full" or "half" branch; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mClickUnlock: ClientHolder
    /**
     * Replaced with a new RequestSender on every bind. The "split" branch therefore uses whichever
     * instance was made most recently, not one tied to its own row.
     */
    var apiClient: RequestSender? = null
    /**
     * Log tag for the price-formatting messages in onBindViewHolder.
     */
    val tag = "M"

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_des_ad, parent, false)
        // id tracks the view being checked, so the exception below names the first one missing.
        // cv_buy only has to exist and is not kept in the binding.
        var id = R.id.cv_buy
        if (ViewBindings.findChildViewById<CardView>(view, id) != null) {
            id = R.id.ln_detail
            val lnDetail = ViewBindings.findChildViewById<LinearLayout>(view, id)
            if (lnDetail != null) {
                id = R.id.tv_textDes
                val tvTextDes = ViewBindings.findChildViewById<TextView>(view, id)
                if (tvTextDes != null) {
                    id = R.id.tv_textPrice
                    val tvTextPrice = ViewBindings.findChildViewById<TextView>(view, id)
                    if (tvTextPrice != null) {
                        val binding = ViewUnlockBinding(view as ConstraintLayout, lnDetail, tvTextDes, tvTextPrice)
                        return BindingViewHolder(binding)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getItemCount(): Int {
        // Counts only the offers of unlockList[0], so an empty unlockList makes this throw
        // IndexOutOfBoundsException and later entries are never shown.
        return unlockList[0].unlock.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        apiClient = RequestSender(activity)
        if (holder is BindingViewHolder) {
            // The listener captures position as it was at bind time. It replaces any listener set
            // by an earlier bind of this holder.
            holder.binding.lnDetail.setOnClickListener {
                // Disabling blocks repeated taps while a dialog or request starts. Every branch
                // below posts a re-enable after 1000 ms.
                holder.binding.lnDetail.setEnabled(false)
                if (UserPrefs.isLoggedIn) {
                    // A balance of zero or below falls to the no-coins branch.
                    if (UserPrefs.coin.toInt() > 0) {
                        val dialog = AlertDialogFragment("Buy_Unlock_Ad")
                        Handler(Looper.getMainLooper()).postDelayed({
                            holder.binding.lnDetail.setEnabled(true)
                        }, 1000)
                        val bundle = Bundle()
                        // The dialog receives the offer's details under "day" and its price under
                        // "price".
                        bundle.putString("day", unlockList[0].unlock[position].details)
                        bundle.putString("price", unlockList[0].unlock[position].price)
                        dialog.arguments = bundle
                        dialog.mClickListener = UnlockDialogListener(dialog, this, position, holder)
                        dialog.show(activity.supportFragmentManager, "")
                    } else {
                        // When isPurInApp is not false, or screen matches none of the three cases,
                        // the tap only re-enables the row further down.
                        if (SvConst.isPurInApp == false) {
                            when (screen) {
                                "full" -> {
                                    Handler(Looper.getMainLooper()).postDelayed({
                                        holder.binding.lnDetail.setEnabled(true)
                                    }, 1000)
                                    // "full" and "half" act alike. They close the dialog held by
                                    // mClickUnlock's client, if there is one, and end the tap
                                    // here.
                                    mClickUnlock.client.dialog?.dismiss()
                                    return@setOnClickListener
                                }
                                "half" -> {
                                    Handler(Looper.getMainLooper()).postDelayed({
                                        holder.binding.lnDetail.setEnabled(true)
                                    }, 1000)
                                    mClickUnlock.client.dialog?.dismiss()
                                    return@setOnClickListener
                                }
                                "split" -> {
                                    Handler(Looper.getMainLooper()).postDelayed({
                                        holder.binding.lnDetail.setEnabled(true)
                                    }, 1000)
                                    // The product URL gets the app id plus fixed os and ver query
                                    // parameters. A failed request is dropped without any message,
                                    // and the response body is never read.
                                    apiClient?.getRequest(
                                        "${SvConst.linkSdk?.url_product}?appid=${AppPrefs.appId}&os=android&ver=2.0.5",
                                        "",
                                        object : ResultCallback {
                                            override fun onFailed(error: String) {
                                            }

                                            override fun onSuccess(body: String) {
                                                // The shop answered: opens it as a top-up ("Tup", the
                                                // profile is reloaded when it closes), as HideAdsCallback's
                                                // short-of-coins path does.
                                                val halfDialog = HalfInAppDialog(false, "Tup", "")
                                                halfDialog.show(
                                                    activity.supportFragmentManager,
                                                    ""
                                                )
                                            }
                                        })
                                    return@setOnClickListener
                                }
                            }
                        }
                        Handler(Looper.getMainLooper()).postDelayed({
                            holder.binding.lnDetail.setEnabled(true)
                        }, 1000)
                    }
                } else {
                    Handler(Looper.getMainLooper()).postDelayed({
                        holder.binding.lnDetail.setEnabled(true)
                    }, 1000)
                    val intent = Intent(activity, SvLoginActivity::class.java)
                    activity.startActivity(intent)
                }
            }
            holder.binding.tvTextDes.setText(unlockList[0].unlock[position].title)
            try {
                // Prices are grouped US-style: "1500" shows as "1,500" above the text_coin_no
                // string. A non-integer such as "12.5" makes toInt throw NumberFormatException,
                // and the catch shows it raw as "12.5" over "Coin".
                holder.binding.tvTextPrice.setText(
                    NumberFormat.getNumberInstance(
                        Locale.US
                    ).format(unlockList[0].unlock[position].price.toInt()) + "\n"+ activity.getString(R.string.text_coin_no)
                )
                SvConst.loge(tag, "try : holder.tvTextPrice : ${holder.binding.tvTextPrice.text}")
            } catch (e: Exception) {
                SvConst.loge(tag, "catch : holder.tvTextPrice : $e")
                holder.binding.tvTextPrice.setText(unlockList[0].unlock[position].price + "\nCoin")
            }
        }
    }

}
