/*
 * Keeps an AppInfo binding so adapters can fill one row's views.
 */
package app.base

import androidx.recyclerview.widget.RecyclerView
import app.binding.AppInfo

class ImageViewHolder(imgBinding: AppInfo) : RecyclerView.ViewHolder(imgBinding.root) {
    val binding = imgBinding
}
