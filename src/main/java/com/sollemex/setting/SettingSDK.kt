/*
 * Builds the settings page's dialogs and outgoing intents from a Context. setPublic fetches the
 * house-ads file through loadHouseAds and shows only its notice rows. setRating and setAppMe both
 * go through open, which starts an ACTION_VIEW intent for a link. When no app can handle the
 * intent, open throws ActivityNotFoundException, which setRating catches to fall back to the web
 * page.
 */
package com.sollemex.setting

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.sollemex.bannersdk.R
import com.sollemex.bannersdk.loadHouseAds
import com.sollemex.models.AdsModel

/** The settings page's shared entries: about, the maker's notices, rating this app, the maker's apps. */
class SettingSDK(private val context: Context) {

    fun setAbout(detail: String) {
        // Inflated without a parent, since an AlertDialog's custom view has none until the dialog
        // is shown.
        val view = LayoutInflater.from(context).inflate(R.layout.setting_about, null)
        view.findViewById<TextView>(R.id.mTvTitle_setting).setText(R.string.text_about_setting)
        view.findViewById<TextView>(R.id.mTvText).text = detail
        // A null listener on the positive button just dismisses the dialog.
        AlertDialog.Builder(context).setView(view).setPositiveButton(R.string.get_it, null).show()
    }

    /** Lists the notices of the house-ads file, in the server's order. */
    fun setPublic() {
        loadHouseAds(context) { _, ads, _ ->
            if (ads == null) {
                Toast.makeText(context, R.string.text_no_net, Toast.LENGTH_SHORT).show()
                return@loadHouseAds
            }
            // A missing Datarow counts as empty, so the dialog then shows the no-notices message.
            val notices = ads.Datarow.orEmpty().filter { it.type == "notice" }
            val dialog = AlertDialog.Builder(context).setTitle(R.string.text_public).setPositiveButton(R.string.get_it, null)
            if (notices.isEmpty()) {
                dialog.setMessage(R.string.text_public_none)
            } else {
                val list = LayoutInflater.from(context).inflate(R.layout.listview_notice_message, null) as ListView
                // Rows are drawn from the notices list by position, and the adapter's own list is
                // that same list.
                list.adapter = object : ArrayAdapter<AdsModel.AdsData>(context, R.layout.notices_message_item, notices) {
                    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                        // Reuses a recycled row when the ListView offers one and inflates a new
                        // one only otherwise.
                        val row = convertView
                            ?: LayoutInflater.from(context).inflate(R.layout.notices_message_item, parent, false)
                        row.findViewById<TextView>(R.id.mTvDate).text = notices[position].date
                        row.findViewById<TextView>(R.id.mTvText).text = notices[position].notice_message
                        return row
                    }
                }
                dialog.setView(list)
            }
            dialog.show()
        }
    }

    /** Opens this app's page in the store app, or on the store's web site where there is none. */
    fun setRating() {
        try {
            // An installed store app handles the market scheme. Without one, startActivity throws
            // ActivityNotFoundException.
            open("market://details?id=" + context.packageName)
        } catch (e: ActivityNotFoundException) {
            open("https://play.google.com/store/apps/details?id=" + context.packageName)
        }
    }

    fun setAppMe(link: String) {
        open(link)
    }

    /**
     * Throws ActivityNotFoundException when no app handles the link, and only setRating catches
     * it.
     */
    private fun open(link: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }
}
