/*
 * RecyclerView holder that keeps a WebBinding2 so its views stay reachable after creation.
 */
package app.popup

import androidx.recyclerview.widget.RecyclerView
import app.binding.WebBinding2

class BannerViewHolder(bannerBinding: WebBinding2) :
    RecyclerView.ViewHolder(bannerBinding.root) {
    val binding: WebBinding2 = bannerBinding
}
