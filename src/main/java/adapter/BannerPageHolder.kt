/*
 * Holds one slider page's binding plus the page-change callback last registered on its slider.
 */
package adapter

import androidx.recyclerview.widget.RecyclerView
import binding.UnlockListener

class BannerPageHolder(@JvmField val binding: UnlockListener) : RecyclerView.ViewHolder(binding.root) {
    var pageChangeListener: PageChangeListener? = null
}
