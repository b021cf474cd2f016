/*
 * Holds the view binding for one banner image, which LgBannerAdapter loads and wires for clicks.
 */
package adapter

import androidx.recyclerview.widget.RecyclerView
import binding.ItemLgBannerBinding

class BannerViewHolder(bannerBinding: ItemLgBannerBinding) :
    RecyclerView.ViewHolder(bannerBinding.root) {
    val binding: ItemLgBannerBinding

    init {
        binding = bannerBinding
    }

}
