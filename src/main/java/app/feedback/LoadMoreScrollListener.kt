/*
 * On every scroll, asks the fragment for the next page once the list cannot move further down and
 * the reachedEnd gate is open.
 */
package app.feedback

import androidx.recyclerview.widget.RecyclerView

class LoadMoreScrollListener(private val fragment: CenterFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // 检查是否滚动到最后一个 item
        if (!fragment.reachedEnd && !fragment.binding.recyclerView.canScrollVertically(1)) {
            fragment.loadMore()
        }
    }
}
