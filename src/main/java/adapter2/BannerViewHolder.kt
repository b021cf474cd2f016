/*
 * Holds one banner page's binding, so BannerAdapter can reach its image.
 */
package adapter2

import androidx.recyclerview.widget.RecyclerView
import app.binding.BannerItemBinding

class BannerViewHolder (val imageBinding: BannerItemBinding) : RecyclerView.ViewHolder(imageBinding.root)
