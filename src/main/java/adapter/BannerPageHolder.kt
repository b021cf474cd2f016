package adapter

import androidx.recyclerview.widget.RecyclerView
import binding.UnlockListener

class BannerPageHolder(val binding: UnlockListener) : RecyclerView.ViewHolder(binding.root) {
}
