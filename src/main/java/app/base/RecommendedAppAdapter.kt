/*
 * Shows the apps of one recommended group, each with an icon loaded by Glide, a name, and a button
 * that passes the app's store link to SvConst.openAnotherApp. The constructor removes from the
 * supplied list the first app whose store link equals SvConst.appPackage. Since items is that same
 * list, the caller's list changes as well.
 */
package app.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.TextImageBinding
import com.bumptech.glide.Glide
import com.sollemex.centersdk.R
import com.sollemex.data.SvConst
import com.sollemex.view.center.models.SvCenterModels

class RecommendedAppAdapter(
    recommended: ArrayList<SvCenterModels.CenterData.PageData.listIconApp.recommended.recommendedApp>,
    mContext: FragmentActivity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Same list object as the constructor argument, so removals made here are visible to every
     * holder of that list.
     */
    private val items: ArrayList<SvCenterModels.CenterData.PageData.listIconApp.recommended.recommendedApp>
    private val context: FragmentActivity

    init {
        this.items = recommended
        this.context = mContext

        // Drop the first entry whose store link equals the app package
        for (i in items.indices) {
            if (items[i].iconappLinkstoregoogle == SvConst.appPackage) {
                // removeAt shifts later entries down, and the break stops the loop before it
                // indexes past the shorter list: with 3 apps and a match at index 1, continuing to
                // index 2 would throw.
                items.removeAt(i)
                notifyDataSetChanged()
                break
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RecommendedAppViewHolder) {
            Glide.with(context).load(items[position].iconappImgicon).into(
                holder.binding.image
            )
            holder.binding.subtitle.text = items[position].iconappTitle
            // Taps go to the view bound as title (R.id.btn_get_app), and the position captured at
            // bind time selects the app.
            holder.binding.title.setOnClickListener {
                onAppClick(
                    this,
                    position,
                    it
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_page_recommended, parent, false)
        // viewId follows each lookup so the message names the first missing ID, for example
        // R.id.imgApp when only the image is absent.
        var viewId = R.id.btn_get_app
        val title = ViewBindings.findChildViewById<TextView>(view, viewId)
        if (title != null) {
            viewId = R.id.imgApp
            val image = ViewBindings.findChildViewById<ImageView>(view, viewId)
            if (image != null) {
                viewId = R.id.tv_name_app
                val subtitle = ViewBindings.findChildViewById<TextView>(view, viewId)
                if (subtitle != null) {
                    // The layout root must be a ConstraintLayout, or this cast throws.
                    val binding = TextImageBinding(view as ConstraintLayout, title, image, subtitle)
                    return RecommendedAppViewHolder(binding)
                }
            }
        }
        val missingId = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: $missingId")
    }

    companion object {
        fun onAppClick(adapter: RecommendedAppAdapter, position: Int, v: View) {
            // Passes the same iconappLinkstoregoogle value that init compares against
            // SvConst.appPackage.
            SvConst.openAnotherApp(adapter.context, adapter.items[position].iconappLinkstoregoogle)
        }
    }
}
