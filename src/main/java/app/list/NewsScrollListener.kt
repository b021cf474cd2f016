/*
 * Starts loading the next news page once the last newsList position is fully visible and
 * endReached is false; with 20 entries that is position 19, after which the list scrolls there.
 */
package app.list

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class NewsScrollListener(private val fragment: NewsFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val manager = recyclerView.layoutManager as LinearLayoutManager

        if (fragment.endReached.not() &&
            manager.findLastCompletelyVisibleItemPosition() ==
            fragment.newsList.size - 1) {
            fragment.loadNextPage()
            recyclerView.scrollToPosition(fragment.newsList.size - 1)
        }

    }
}
