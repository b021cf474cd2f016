/*
 * Holds an app-item binding and uses its root as the row view.
 */
package app.base

import androidx.recyclerview.widget.RecyclerView
import app.binding.AppItemBinding

class AppViewHolder(
    val appsBinding: AppItemBinding
) : RecyclerView.ViewHolder(appsBinding.root)
