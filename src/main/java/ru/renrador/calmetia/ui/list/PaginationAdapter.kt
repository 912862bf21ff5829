/*
 * Adapter for paged lists that keeps one footer row, either progress or reload, plus an optional
 * padding row after the content. setHasMore and setPaddingEnabled must be called before setItems
 * to affect which rows it appends. showProgress and showReload replace the last row in place.
 * appendItems adds a page before the last row, or, when no more pages are expected, in place of
 * it.
 */
package ru.renrador.calmetia.ui.list

abstract class PaginationAdapter(
    listener: OnItemClickedListener<ViewType>
) :
    BaseAdapter<ViewType>(listener) {

    fun isReloadShown() = isShowingReloadItem
    fun hasMore() = hasMorePackages
    fun setHasMore(hasMore: Boolean) { hasMorePackages = hasMore }
    var hasMorePackages: Boolean = false

    private var isShowingReloadItem = false
    private var isPaddingEnabled = false


    /**
     * The footer (reload or progress) and then the padding item are appended to a copy of the caller's list,
     * so they end up last.
     */
    override fun setItems(list: List<ViewType>) {
        val data = list.toMutableList()
        // The reload row takes priority over the progress row. With neither flag set, no footer is
        // added.
        if (isShowingReloadItem) {
            data.add(reloadItem)
        } else if (hasMorePackages) {
            data.add(progressItem)
            isShowingReloadItem = false
        }
        if (isPaddingEnabled) {
            data.add(paddingItem)
        }
        super.setItems(data)
    }

    fun appendItems(data: MutableList<ViewType>) {
        if (hasMorePackages) {
            // The page is inserted before the current last row, which stays at the end.
            items.addAll(items.lastIndex, data)
        } else {
            // Drops the last row and appends the page. When padding is on, paddingItem is added to
            // the caller's own list.
            items.removeAt(items.lastIndex)
            if (isPaddingEnabled) {
                data.add(paddingItem)
            }
            items.addAll(data)
        }
        notifyDataSetChanged()
    }

    fun showProgress() {
        // Both swaps expect a footer at the end. On an empty list, lastIndex is -1 and the
        // assignment throws.
        val lastIndex = items.lastIndex
        items[lastIndex] = progressItem
        notifyItemChanged(lastIndex)
        isShowingReloadItem = false
    }

    fun setPaddingEnabled(enable: Boolean) {
        isPaddingEnabled = enable
    }

    fun showReload() {
        val lastIndex = items.lastIndex
        items[lastIndex] = reloadItem
        notifyItemChanged(lastIndex)
        isShowingReloadItem = true
        // Turns padding on, so the next setItems also appends the padding row.
        isPaddingEnabled = true
    }

    /**
     * Each access builds a new object, so these rows are told apart by viewType, not by identity.
     */
    private val progressItem: ViewType
        get() = object : ViewType {
            override val viewType: Int
                get() = ListItemType.PROGRESS.ordinal
        }

    private val reloadItem: ViewType
        get() = object : ViewType {
            override val viewType: Int
                get() = ListItemType.RELOAD.ordinal
        }

    private val paddingItem: ViewType
        get() = object : ViewType {
            override val viewType: Int
                get() = ListItemType.PADDING.ordinal
        }

}
