/*
 * Draws each backend as a radio-button row and keeps one flagged current. Binding records the
 * flagged item, and update moves the flag from that item to the clicked one. The radio buttons
 * only change when rows are bound again.
 */
package ru.renrador.calmetia.ui.auth.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import ru.renrador.calmetia.R
import ru.renrador.calmetia.entities.BackendInfoEntity
import ru.renrador.calmetia.ui.list.DelegateAdapter
import ru.renrador.calmetia.ui.list.OnItemClickedListener

class ServerDelegateAdapter(listener: OnItemClickedListener<BackendInfoEntity>) : DelegateAdapter<BackendInfoEntity> {
    private val listener: OnItemClickedListener<BackendInfoEntity> = listener

    /**
     * Last bound item whose isCurrentServer was true; update reads it but does not reassign it.
     */
    private var checkedItem: BackendInfoEntity? = null

    class ServerViewHolder(rootView: View, listener: OnItemClickedListener<BackendInfoEntity>) : RecyclerView.ViewHolder(rootView) {
        private val listener: OnItemClickedListener<BackendInfoEntity> = listener

        fun bind(item: BackendInfoEntity) {
            val itemView = itemView

            itemView.findViewById<RadioButton>(R.id.button).apply {
                // The radio state reflects the entity flag, so a row changes only when it is bound
                // again.
                isChecked = item.isCurrentServer
                text = item.description
            }

            // The whole row, not just the radio button, reports the click with the item and view.
            itemView.setOnClickListener { listener.onItemClicked(item, itemView) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.item_server, parent, false)
        return ServerViewHolder(view, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, item: BackendInfoEntity, position: Int, count: Int) {
        // With several flagged items, the one bound last is kept.
        if (item.isCurrentServer) {
            checkedItem = item
        }

        holder as ServerViewHolder
        holder.apply {
            bind(item)
        }
    }

    /**
     * Example: A is flagged and bound, so checkedItem is A. update(B) flags B and clears A, but
     * checkedItem stays A until B is bound. Without that rebind, a second update(C) clears A again
     * and leaves B flagged too.
     */
    override fun update(item: BackendInfoEntity) {
        if (item == checkedItem) {
            return
        }

        item.isCurrentServer = true
        checkedItem?.isCurrentServer = false
    }
}
