/*
 * Shows a list of app groups, each row holding a title and its own horizontal RecyclerView of
 * icons supplied by AppListAdapter. onCreateViewHolder inflates item_apps_inner and looks up four
 * child views by ID, throwing if any is absent. onBindViewHolder then fills the title, hides the
 * "more" label and installs a fresh inner adapter and layout manager on every bind.
 */
package app.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.AppGroupBinding
import com.sollemex.centersdk.R
import com.sollemex.view.center.models.SvCenterModels

class AppGroupAdapter(
    private val list: ArrayList<SvCenterModels.CenterData.PageData.listIconApp.IconData>,
    context: FragmentActivity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever returns AppGroupViewHolder, so this check passes for every
        // row created here.
        if (holder is AppGroupViewHolder) {
            holder.binding.appType.text = list[position].iconappgroupname
            holder.binding.appMore.visibility = View.GONE

            // A new AppListAdapter is built on each bind, so a recycled row shows the icons of its
            // new position, not the old one.
            holder.binding.recyclerView.adapter = AppListAdapter(
                holder.binding.recyclerView.context,
                list[position].iconappdatarow
            )
            // A horizontal, non-reversed layout makes the icons scroll sideways inside the
            // vertically listed groups.
            holder.binding.recyclerView.layoutManager =
                LinearLayoutManager(
                    holder.binding.recyclerView.context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_apps_inner, parent, false)
        // viewId follows each lookup so the exception below names the first ID not found; llHeader
        // is only checked for presence and is not kept in the binding.
        var viewId = R.id.llHeader
        if (ViewBindings.findChildViewById<LinearLayout>(view, viewId) != null) {
            viewId = R.id.rvApp
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, viewId)
            if (recyclerView != null) {
                viewId = R.id.tvAppMore
                val appMore = ViewBindings.findChildViewById<TextView>(view, viewId)
                if (appMore != null) {
                    viewId = R.id.tvAppType
                    val appType = ViewBindings.findChildViewById<TextView>(view, viewId)
                    if (appType != null) {
                        val binding = AppGroupBinding(view as ConstraintLayout, recyclerView, appMore, appType)
                        return AppGroupViewHolder(binding)
                    }
                }
            }
        }
        // Example: if rvApp is absent, viewId still holds R.id.rvApp, and its resource name goes
        // into the message.
        val missingId = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: $missingId")
    }
}
