/*
 * Shows one image per contactStar entry and opens that entry's URL with an ACTION_VIEW intent when
 * its row is tapped. onCreateViewHolder builds a single row type around the shapeableIcon view,
 * and onBindViewHolder loads the image with Glide tied to the activity.
 */
package app.base

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ShapeImageBinding
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.sollemex.centersdk.R
import com.sollemex.view.center.models.SvCenterModels

class ContactAdapter(
    val contactList: ArrayList<SvCenterModels.CenterData.PageData.listIconApp.contactStar>,
    val mContext: FragmentActivity,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return contactList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder returns only ContactItemViewHolder or throws, so this check always
        // passes for holders created by this adapter.
        if (holder is ContactItemViewHolder) {
            // Glide is scoped to mContext, so the load follows that activity's lifecycle rather
            // than the view's.
            Glide.with(mContext)
                .load(contactList[position].image).into(holder.binding.image)
            // The position is captured at bind time. A URL that nothing handles is ignored.
            holder.binding.root.setOnClickListener {
                try {
                    mContext.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(contactList[position].URL)
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_page_contact, parent, false)
        // The row cannot be built without shapeableIcon. If that view is absent, the exception
        // names its resource.
        val shapeableIconId = R.id.shapeableIcon
        val shapeableIcon = ViewBindings.findChildViewById<ShapeableImageView>(itemView, shapeableIconId)
            ?: throw NullPointerException(
                "Missing required view with ID: " + itemView.resources.getResourceName(shapeableIconId)
            )
        val binding = ShapeImageBinding(itemView as ConstraintLayout, shapeableIcon)
        return ContactItemViewHolder(binding)
    }
}
