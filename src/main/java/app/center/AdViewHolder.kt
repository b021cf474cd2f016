/*
 * Wraps an AdBinding as a RecyclerView view holder for ad rows.
 */
package app.center

import androidx.recyclerview.widget.RecyclerView

import app.binding.AdBinding

class AdViewHolder(val vBinding: AdBinding) : RecyclerView.ViewHolder(vBinding.root)
