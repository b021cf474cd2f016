/*
 * Holds the CardItemBinding that NewsAdapter2 fills for each news pin.
 */
package app.base

import androidx.recyclerview.widget.RecyclerView
import app.binding.CardItemBinding

class PinViewHolder(pinBinding: CardItemBinding) : RecyclerView.ViewHolder(pinBinding.root) {
    val binding = pinBinding
}
