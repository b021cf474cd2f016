/*
 * Holds one coin-pack row's binding, so ProductListAdapter can fill it.
 */
package adapter2

import androidx.recyclerview.widget.RecyclerView
import app.binding.ProductItemBinding

class ProductViewHolder (val binding: ProductItemBinding) : RecyclerView.ViewHolder(binding.root)
