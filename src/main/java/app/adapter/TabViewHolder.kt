/*
 * Holds a tab row's RadioItemBinding, whose root becomes the item view.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.RadioItemBinding

class TabViewHolder(val binding: RadioItemBinding) : RecyclerView.ViewHolder(binding.root)
