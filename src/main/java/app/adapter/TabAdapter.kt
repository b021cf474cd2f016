/*
 * Renders tab rows in a RecyclerView from a list whose items are cast to SvTabModels, and styles
 * the row whose boo flag is set as the selected tab. onCreateViewHolder inflates item_tabss and
 * binds its radio button, frame and card into a TabViewHolder, failing with the missing view's
 * resource name if any is absent. onBindViewHolder then sets the text, checked state and styling,
 * and wires each tap to an interstitial ad whose close event goes to a TabCloseListener for that
 * position.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.RadioItemBinding
import app.center.MainActivityHolder
import com.sollemex.centersdk.R
import com.sollemex.data.SvGetViews
import com.sollemex.view.center.models.SvTabModels

/**
 * listTab holds Any, but every bound element must be an SvTabModels, or the casts in
 * onBindViewHolder throw ClassCastException.
 */
class TabAdapter(
        val context: FragmentActivity,
        val listTab: ArrayList<Any>,
        val onClickListener: MainActivityHolder) :

        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return listTab.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only TabViewHolder instances are bound; onCreateViewHolder creates no other holder type.
        if (holder is TabViewHolder) {
            holder.binding.radioButton.text = (listTab[position] as SvTabModels).name

            holder.binding.radioButton.setOnClickListener {
                // The close listener is registered before the interstitial is requested. The tab
                // switches only after the ad is closed, never on the tap itself.
                SvGetViews.setOnCloseInterstitialAd(TabCloseListener(this, position))
                SvGetViews.setInterstitialAd(context)
            }

            holder.binding.radioButton.isChecked = (listTab[position] as SvTabModels).boo
            // A selected tab (boo true) is disabled, so taps on it start no ad, and gets white
            // 34sp text; other tabs stay enabled with sv_white_triner 30sp text. The frame is
            // hidden and the card made invisible in both branches, so a recycled view is reset
            // whatever state its previous position left.
            if ((listTab[position] as SvTabModels).boo){
                holder.binding.radioButton.isEnabled = false
                holder.binding.radioButton.setTextColor(ContextCompat.getColor(context, R.color.sv_white))
                holder.binding.frame.visibility = View.GONE
                holder.binding.radioButton.textSize = 34F
                holder.binding.card.visibility = View.INVISIBLE
            }else{
                holder.binding.radioButton.isEnabled = true
                holder.binding.radioButton.setTextColor(ContextCompat.getColor(context, R.color.sv_white_triner))
                holder.binding.frame.visibility = View.GONE
                holder.binding.radioButton.textSize = 30F
                holder.binding.card.visibility = View.INVISIBLE
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_tabss, parent, false)
        // Binds the required child views; the id of the first missing one is reported
        var id = R.id.textType
        val radioButton = ViewBindings.findChildViewById<AppCompatRadioButton>(view, id)
        if (radioButton != null) {
            id = R.id.underline
            val frame = ViewBindings.findChildViewById<FrameLayout>(view, id)
            if (frame != null) {
                id = R.id.undertext
                val card = ViewBindings.findChildViewById<CardView>(view, id)
                if (card != null) {
                    val binding = RadioItemBinding(view as ConstraintLayout, radioButton, frame, card)
                    return TabViewHolder(binding)
                }
            }
        }
        // Reached only when a lookup returned null; id still holds that view's id, so a missing
        // underline frame reports the resource name of R.id.underline.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
