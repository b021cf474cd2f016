/*
 * Holds the view binding for one list item, exposed as binding.
 */
package adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemLgBinding

class LgItemViewHolder(bindingItem: ItemLgBinding) :
    RecyclerView.ViewHolder(bindingItem.root) {

    val binding: ItemLgBinding

    init {
        binding = bindingItem
    }
}
