/*
 * Shows a list of icon rows, each with a title and a Glide-loaded image, and hands a tap on a row
 * to SvConst.openAnotherApp with that row's iconappLinkstoregoogle value. onCreateViewHolder
 * inflates and checks the item layout, and onBindViewHolder fills it. Taps are gated by the shared
 * SvConst.clickAble flag.
 */
package app.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.AppItemBinding
import com.bumptech.glide.Glide
import com.sollemex.centersdk.R
import com.sollemex.data.SvConst
import com.sollemex.view.center.models.SvCenterModels

class AppListAdapter(
    val context:Context,
    val list: ArrayList<SvCenterModels.CenterData.PageData.listIconApp.IconData.IconDatarow>
) : RecyclerView.Adapter<AppViewHolder>() {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {

        holder.appsBinding.name.text =list[position].iconappTitle
        // The launcher icon from R.mipmap is shown in the image view while Glide loads the row's
        // icon.
        Glide.with(holder.appsBinding.image) .load(list[position].iconappImgicon)
            .placeholder(R.mipmap.sv_ic_luancher_round)
            .into(holder.appsBinding.image)

        holder.appsBinding.root.setOnClickListener {
            // The flag is cleared before opening, so further taps do nothing here while clickAble
            // stays false.
            if(SvConst.clickAble == true) {
                SvConst.clickAble = false
                SvConst.openAnotherApp(context, list[position].iconappLinkstoregoogle)
            }
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType:Int
    ) :AppViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_apps, parent, false)
        // missingId always holds the ID being checked, so the exception below names the first
        // child that is absent.
        var missingId = R.id.imgApp
        val imgApp = ViewBindings.findChildViewById<ImageView>(itemView, missingId)
        if (imgApp != null) {
            missingId = R.id.tvName
            val tvName = ViewBindings.findChildViewById<TextView>(itemView, missingId)
            if (tvName != null) {
                val item =AppItemBinding(itemView as ConstraintLayout, imgApp, tvName)
                return AppViewHolder(item)
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + itemView.resources.getResourceName(missingId)
        )
    }
}
