package app.calmetia.common

import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.RecyclerView

/**
 * Renders each item through the delegate registered under its type. Every type present in items
 * needs an entry in delegates, or the !! lookups throw.
 */
abstract class DelegateAdapter(
    private val listener: ItemClickListener? = null,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    protected val delegates: MutableMap<Int, AdapterDelegate> = ArrayMap()
    protected var items: MutableList<ListItem> = mutableListOf()
        private set

    open fun setItems(data: MutableList<ListItem>) {
        // The caller's list is kept, not copied, so later changes to it show up here.
        items = data
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        delegates[viewType]!!.createViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val delegate = delegates[getItemViewType(position)]
        delegate!!.bindViewHolder(holder, items[position], position, items.size)
    }

    fun updateItem(item: ListItem) {
        // Every delegate receives the item, and each one decides whether it applies.
        delegates.values.forEach {
            it.update(item)
        }
        notifyDataSetChanged()
    }
}
