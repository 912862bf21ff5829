/*
 * RecyclerView adapter that hands view holder creation and binding to DelegateAdapter instances,
 * keyed by each item's viewType. Subclasses fill delegateAdapters. setItems stores a copy of the
 * data and refreshes every row, and updateItem passes an item to all delegates.
 */
package ru.renrador.calmetia.ui.list

import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.RecyclerView

abstract class BaseAdapter<T : ViewType>(
    private val listener: OnItemClickedListener<T>? = null,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every viewType that appears in items needs an entry here. Otherwise the !! in
     * onCreateViewHolder or onBindViewHolder throws.
     */
    protected val delegateAdapters: MutableMap<Int, DelegateAdapter<T>> = ArrayMap()
    protected var items: MutableList<T> = mutableListOf()
        private set

    open fun setItems(data: List<T>) {
        // A copy of the caller's list is kept.
        items = data.toMutableList()
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        delegateAdapters[viewType]!!.onCreateViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val delegate = delegateAdapters[getItemViewType(position)]
        // Along with the item, the delegate receives its position and the total item count.
        delegate!!.onBindViewHolder(holder, items[position], position, items.size)
    }

    /**
     * Every delegate receives the item whatever its type, and then the whole list is refreshed.
     */
    fun updateItem(item: T) {
        delegateAdapters.values.forEach {
            it.update(item)
        }
        notifyDataSetChanged()
    }
}
