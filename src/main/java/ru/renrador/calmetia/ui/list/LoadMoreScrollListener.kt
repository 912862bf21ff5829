/*
 * Calls getMoreItems when scrolling brings the end of the list within threshold items. After that,
 * it makes no further request until the item count changes.
 */
package ru.renrador.calmetia.ui.list

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LoadMoreScrollListener(
    private val threshold: Int,
    private val layoutManager: LinearLayoutManager,
    private val getMoreItems: () -> Unit
) : RecyclerView.OnScrollListener() {

    private var previousTotal: Int = 0
    private var loading: Boolean = false

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // Callbacks without vertical movement are ignored.
        if (dy == 0) return

        val totalItemCount = layoutManager.itemCount
        val visibleItemCount = recyclerView.childCount
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()

        if (loading) {
            // A changed count means the requested page has arrived. If the count never changes, no
            // further request is made.
            if (totalItemCount != previousTotal) {
                loading = false
            }
        }
        if (!loading) {
            val totalVisible = firstVisibleItem + visibleItemCount
            // Example: with threshold 5, 40 items, first visible position 30 and 6 visible
            // children, 40 - 36 = 4, so a load starts and 40 is recorded as previousTotal.
            if (totalItemCount - totalVisible <= threshold) {
                previousTotal = totalItemCount
                loading = true
                getMoreItems()
            }
        }
    }
}
