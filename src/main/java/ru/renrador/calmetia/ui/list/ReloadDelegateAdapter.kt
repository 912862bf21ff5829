/*
 * Supplies a list row with a reload button. The adapter hands its listener to every
 * ReloadViewHolder it creates, and each bind wires the row's button to report the bound item and
 * the button to that listener.
 */
package ru.renrador.calmetia.ui.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.renrador.calmetia.R

class ReloadDelegateAdapter(
    private val listener: OnItemClickedListener<ViewType>
) : DelegateAdapter<ViewType> {

    override fun onCreateViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent?.context)
                .inflate(R.layout.item_reload, parent, false)
        return ReloadViewHolder(view, listener)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder?,
        item: ViewType,
        position: Int,
        count: Int
    ) {
        (holder as ReloadViewHolder).bind(item)
    }

    override fun update(item: ViewType) {}

    class ReloadViewHolder(
        rootView: View,
        private val listener: OnItemClickedListener<ViewType>
    ) : RecyclerView.ViewHolder(rootView) {

        /**
         * Each bind replaces the button's click listener, so a recycled holder reports only the
         * item it was last bound to.
         */
        fun bind(item: ViewType) {
            itemView.findViewById<View>(R.id.button).apply {
                setOnClickListener {
                    // Inside apply, this is the button view, not the holder.
                    listener.onItemClicked(item, this)
                }
            }
        }
    }

}
