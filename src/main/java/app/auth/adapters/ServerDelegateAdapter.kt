/*
 * Inflates, binds and tracks the selection of server rows shown as radio buttons. createViewHolder
 * inflates the row into a ServerViewHolder. bindViewHolder casts the item to ServerItem, records
 * it as selectedItem when its flag is set, then binds it. update hands the item to select, which
 * changes only the items' selected flags, so the radio buttons show a change only after rows are
 * bound again.
 */
package app.auth.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import app.entities.ServerItem
import app.calmetia.common.AdapterDelegate
import app.calmetia.common.ItemClickListener
import app.calmetia.common.ListItem
import ru.renrador.calmetia.ResourceGroupV
import ru.renrador.calmetia.ResourceGroupX

class ServerDelegateAdapter(
    private val listener: ItemClickListener
) : AdapterDelegate {
    /**
     * Set only while binding an item whose flag is true; select compares against it and clears its
     * flag.
     */
    private var selectedItem: ServerItem? = null

    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent?.context)
        val view: View = inflater.inflate(ResourceGroupX.item_server, parent, false)
        return ServerViewHolder(view, listener)
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, item: ListItem, dataPosition: Int, delegatePosition: Int) {
        // Throws ClassCastException if any other ListItem type reaches this delegate.
        onBindItem(holder, item as ServerItem, dataPosition, delegatePosition)
    }

    fun onBindItem(
        holder: RecyclerView.ViewHolder?,
        item: ServerItem,
        dataPosition: Int,
        delegatePosition: Int
    ) {
        if (item.selected) {
            this.selectedItem = item
        }
        (holder as ServerViewHolder).bind(item)
    }

    fun select(item: ServerItem) {
        // Selecting the recorded item again is a no-op, so its flag stays true.
        if (item == selectedItem) return
        item.selected = true
        selectedItem?.let {
            it.selected = false
        }
    }

    override fun update(data: ListItem) {
        select(data as ServerItem)
    }

    class ServerViewHolder(rootView: View, private val listener: ItemClickListener)
        : RecyclerView.ViewHolder(rootView) {

        fun bind(item: ServerItem) {
            itemView.apply {
                findViewById<RadioButton>(ResourceGroupV.radio_button).let {
                    // Checked state is read from the item's flag at bind time.
                    it.isChecked = item.selected
                    it.text = item.description
                }
                setOnClickListener { listener.onItemClicked(item, itemView) }
            }
        }
    }
}
