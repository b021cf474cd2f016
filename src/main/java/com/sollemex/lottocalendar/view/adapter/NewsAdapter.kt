/*
 * Binds news items from the list passed in to rows of text plus an image loaded with Picasso.
 * isLoading is a flag for the owner's paging: this class never sets it true and only clears it in
 * setLoaded.
 */
package com.sollemex.lottocalendar.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sollemex.lottocalendar.databinding.ItemNewsBinding
import com.sollemex.lottocalendar.model.NewsInfo
import com.squareup.picasso.Picasso

/**
 * News rows (title, image, date, view count) of Menu5Fragment's own NewsInfo list. setLoaded ends
 * a page load, so the next load can start.
 */
class NewsAdapter(private val listdata: ArrayList<NewsInfo>) : RecyclerView.Adapter<NewsAdapter.ViewHolder>() {
    var isLoading = false

    class ViewHolder(val binding: ItemNewsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemNewsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val info = listdata[position]
        holder.binding.mTvTitle.text = info.strTitle
        holder.binding.tvDate.text = info.strDate
        holder.binding.tvTotalView.text = info.strTotal_view
        /**
         * With no image URL, any pending load for this recycled view is cancelled and the image
         * cleared. This keeps an earlier row's picture from showing here or arriving late.
         */
        if (!info.strImage.isNullOrEmpty()) Picasso.get().load(info.strImage).into(holder.binding.mIvImage)
        else { Picasso.get().cancelRequest(holder.binding.mIvImage); holder.binding.mIvImage.setImageDrawable(null) }
    }

    override fun getItemCount(): Int = listdata.size

    fun setLoaded() {
        isLoading = false
    }
}
