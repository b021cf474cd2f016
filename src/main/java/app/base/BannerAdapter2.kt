package app.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding.AppInfo
import com.bumptech.glide.Glide
import com.sollemex.data.SvConst
import com.sollemex.view.center.models.SvCenterModels

/**
 * The pages of the home tab's banner carousel: one picture per banner; a tap opens the banner's app,
 * or its store page when it is not installed. items is the caller's list, padded for wrap-around.
 */
class BannerAdapter2(
    val items: ArrayList<SvCenterModels.CenterData.PageData.BannerData>,
    private val activity: FragmentActivity
) : RecyclerView.Adapter<ImageViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder =
        ImageViewHolder(AppInfo.inflate(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        Glide.with(activity).load(items[position].image).into(holder.binding.root)
        holder.binding.root.setOnClickListener {
            SvConst.openAnotherApp(activity, items[position].bannerappLinkstoregoogle)
        }
    }
}
