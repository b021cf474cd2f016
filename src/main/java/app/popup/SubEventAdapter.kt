/*
 * Shows a list of event banners, each row with an image loaded by Glide, the event name and its
 * description. A tap routes to the login screen or an in-app web view according to the event's
 * type and whether the user is logged in. Rows are built by hand-binding three child views of
 * item_sub_event and are bound per position from arrayData. Each tap disables the row for one
 * second before a main-thread handler re-enables it.
 */
package app.popup

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.FrameItemBinding
import com.bumptech.glide.Glide
import com.sollemex.centersdk.R
import com.sollemex.data.SvConst
import com.sollemex.view.SvWebViewActivity
import com.sollemex.view.lgsdk.models.SvEventModels
import com.sollemex.view.login.SvLoginActivity
import app.core.UserPrefs

class SubEventAdapter(
    private val arrayData: ArrayList<SvEventModels.DataEvent.ArrayEvent>,
    private val mContext: FragmentActivity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Log tag passed to SvConst.loge for each branch of onEventClick.
     */
    private val TAG = "D"

    override fun getItemCount(): Int = arrayData.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_sub_event, parent, false)
        // id of the child view being looked up, reported if it is missing
        var missingId = R.id.imgPin
        // Lookups run in the order imgPin, tvDetail, tvTitle, and missingId is advanced before
        // each one. When a lookup returns null, the exception names that view; e.g. a layout
        // lacking tvDetail fails with tvDetail's resource name.
        val imgPin = ViewBindings.findChildViewById<ImageView>(view, missingId)
        if (imgPin != null) {
            missingId = R.id.tvDetail
            val tvDetail = ViewBindings.findChildViewById<TextView>(view, missingId)
            if (tvDetail != null) {
                missingId = R.id.tvTitle
                val tvTitle = ViewBindings.findChildViewById<TextView>(view, missingId)
                if (tvTitle != null) {
                    // The layout's root must be a FrameLayout or this cast throws; the found views
                    // are passed in the order imgPin, tvDetail, tvTitle.
                    val binding = FrameItemBinding(view as FrameLayout, imgPin, tvDetail, tvTitle)
                    return ItemViewHolder(binding)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, index: Int) {
        if (holder is ItemViewHolder) {

            Glide.with(mContext)
                .load(arrayData[index].eventBannerImg)
                .into(holder.itemBinding.image)

            // The event name goes into subtitle and the description into title.
            holder.itemBinding.subtitle.text =
                arrayData[index].eventName
            holder.itemBinding.title.text =
                arrayData[index].eventDescription

            // The listener captures the index bound here, so the row opens whichever entry sat at
            // that index when it was last bound.
            holder.itemBinding.root.setOnClickListener {
                onEventClick(holder, index, it)
            }
        }
    }

    private fun onEventClick(holder: RecyclerView.ViewHolder, index: Int, view: View) {
        (holder as ItemViewHolder).itemBinding.root.isEnabled = false
        // Disabling the root blocks repeat taps. The handler on the main looper re-enables it
        // after 1000 ms through resetClickEnabled, even if no screen was opened.
        android.os.Handler(android.os.Looper.getMainLooper())
            .postDelayed({ resetClickEnabled(holder) }, 1000)

        val eventType = arrayData[index].type
        // A null type opens the web view directly. A non-null type other than EVENT, NEWS or LG
        // opens nothing.
        if (eventType != null) {
            if (arrayData[index].type == "EVENT") {

                SvConst.loge(TAG, "EVENT : ")
                // Logged-out users go to login without any event extras; logged-in users get the
                // web view with title and link.
                if (!UserPrefs.isLoggedIn) {
                    val intent = Intent(mContext, SvLoginActivity::class.java)
                    mContext.startActivity(intent)
                } else {
                    val intent = Intent(mContext, SvWebViewActivity::class.java)
                    intent.putExtra("title", arrayData[index].eventName)
                    intent.putExtra("link", arrayData[index].eventLink)
                    mContext.startActivity(intent)
                }

            } else if (arrayData[index].type == "NEWS") {

                // NEWS opens the web view regardless of login state.
                SvConst.loge(TAG, "NEWS : ")
                val intent = Intent(mContext, SvWebViewActivity::class.java)
                intent.putExtra("title", arrayData[index].eventName)
                intent.putExtra("link", arrayData[index].eventLink)
                mContext.startActivity(intent)

            } else if (arrayData[index].type == "LG") {

                SvConst.loge(TAG, "LG : ")
                // Unlike EVENT, a logged-out LG tap passes fromMain and fromEvent as "true", plus
                // the event's title and link, to the login screen.
                if (!UserPrefs.isLoggedIn) {
                    val intent = Intent(mContext, SvLoginActivity::class.java)
                    intent.putExtra("fromMain", "true")
                    intent.putExtra("fromEvent", "true")
                    intent.putExtra("title", arrayData[index].eventName)
                    intent.putExtra("link", arrayData[index].eventLink)
                    mContext.startActivity(intent)
                } else {
                    val intent = Intent(mContext, SvWebViewActivity::class.java)
                    intent.putExtra("title", arrayData[index].eventName)
                    intent.putExtra("link", arrayData[index].eventLink)
                    mContext.startActivity(intent)
                }

            }
        } else {
            SvConst.loge(TAG, "else : ")
            val intent = Intent(mContext, SvWebViewActivity::class.java)
            intent.putExtra("title", arrayData[index].eventName)
            intent.putExtra("link", arrayData[index].eventLink)
            mContext.startActivity(intent)
        }
    }

    companion object {
        /**
         * Casts back to ItemViewHolder, the only holder type this adapter creates.
         */
        private fun resetClickEnabled(holder: RecyclerView.ViewHolder) {
            (holder as ItemViewHolder).itemBinding.root.isEnabled = true
        }
    }
}
