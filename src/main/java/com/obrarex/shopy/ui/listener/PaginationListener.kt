/*
 * Scroll listener that asks its subclass for the next page once the list nears its end. Only while
 * both isLoading and isLastPage are false does it call loadMoreItems, so each later scroll event
 * calls it again until isLoading turns true.
 */
package com.obrarex.shopy.ui.listener

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class PaginationListener(private val layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {
    companion object {
        const val PAGE_SIZE = 20
        const val PAGE_START = 1
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val totalItemCount = layoutManager.itemCount
        val visibleItemCount = layoutManager.childCount
        val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()

        if (!isLoading() && !isLastPage()) {
            // Example: 20 items, 6 attached views and last fully visible position 14 give 6 + 14
            // >= 20, so it loads. A list shorter than PAGE_SIZE never loads.
            if (visibleItemCount + lastVisibleItemPosition >= totalItemCount &&
                lastVisibleItemPosition >= 4 &&
                totalItemCount >= PAGE_SIZE
            ) {
                loadMoreItems()
            }
        }
    }

    protected abstract fun loadMoreItems()
    abstract fun isLastPage(): Boolean
    abstract fun isLoading(): Boolean
}
