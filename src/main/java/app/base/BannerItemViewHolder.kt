/*
 * Holds a banner row's pager binding plus a nullable BannerPageChangeListener, null until
 * assigned.
 */
package app.base

import androidx.recyclerview.widget.RecyclerView
import app.binding.PagerBinding

class BannerItemViewHolder(bannerBinding: PagerBinding) :
    RecyclerView.ViewHolder(bannerBinding.root) {
    val binding = bannerBinding
    var pageChangeListener: BannerPageChangeListener? = null
}
