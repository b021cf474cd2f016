/*
 * Lists recommended app groups, each a header plus a horizontal grid of apps served by
 * RecommendedAppAdapter. For each group, onBindViewHolder hides the row when it has no apps or
 * when SvConst.isInstallSDK is true. Otherwise it picks a one-row or two-row grid from the app
 * count. The recommendedAdapter field is replaced on every bind, so it refers to the adapter of
 * the group bound most recently.
 */
package app.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.RecommendedBinding
import com.sollemex.centersdk.R
import com.sollemex.data.SvConst
import com.sollemex.view.center.models.SvCenterModels

class RecommendedAdapter(
    list: ArrayList<SvCenterModels.CenterData.PageData.listIconApp.recommended>,
    mContext: FragmentActivity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items: ArrayList<SvCenterModels.CenterData.PageData.listIconApp.recommended>
    private val context: FragmentActivity
    /**
     * Assigned in each onBindViewHolder; reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var recommendedAdapter: RecommendedAppAdapter

    init {
        this.items = list
        this.context = mContext
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RecommendedGroupViewHolder) {
            // The RecommendedAppAdapter constructor removes an entry matching SvConst.appPackage
            // from this same list, so the emptiness check below sees the shortened list: a group
            // whose only app matches ends up hidden.
            recommendedAdapter =
                RecommendedAppAdapter(items[position].iconappdatarow, context)
            if (items[position].iconappdatarow.isNotEmpty()) {
                // VISIBLE is set explicitly because a recycled row may have been hidden by an
                // earlier bind.
                holder.binding.root.visibility = View.VISIBLE
                holder.binding.header.text = items[position].iconappgroupname

                // An unknown install state leaves the group untouched
                val installSDK = SvConst.isInstallSDK
                if (installSDK != null) {
                    if (installSDK) {
                        holder.binding.root.visibility = View.GONE
                    } else {
                        // In a horizontal grid the span count is the number of rows: one app uses
                        // one row, and 5 apps in 2 rows fill 3 columns.
                        if (items[position].iconappdatarow.size == 1) {
                            holder.binding.recyclerView.layoutManager =
                                GridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false)
                            holder.binding.recyclerView.adapter = recommendedAdapter
                        } else {
                            holder.binding.recyclerView.layoutManager =
                                GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false)
                            holder.binding.recyclerView.adapter = recommendedAdapter
                        }
                    }
                }
            } else {
                holder.binding.root.visibility = View.GONE
            }
            // Runs for every bind, hidden rows included, and installs a second
            // RecommendedAppAdapter over the same list in place of the one set above. Its
            // constructor again removes an entry matching SvConst.appPackage if one remains, and
            // the layout manager chosen above is kept.
            holder.binding.recyclerView.adapter =
                RecommendedAppAdapter(items[position].iconappdatarow, context)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.page_recommended, parent, false)
        // viewId follows each lookup so the exception names the first view not found.
        var viewId = R.id.recyclerView
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, viewId)
        if (recyclerView != null) {
            viewId = R.id.tvHeader
            val header = ViewBindings.findChildViewById<TextView>(view, viewId)
            if (header != null) {
                // The layout root must be a ConstraintLayout, or this cast throws.
                val binding = RecommendedBinding(view as ConstraintLayout, recyclerView, header)
                return RecommendedGroupViewHolder(binding)
            }
        }
        val missingId = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: $missingId")
    }
}
