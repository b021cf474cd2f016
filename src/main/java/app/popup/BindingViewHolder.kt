package app.popup

import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingLayout

class BindingViewHolder(
    val binding: BindingLayout
) : RecyclerView.ViewHolder(binding.root)
