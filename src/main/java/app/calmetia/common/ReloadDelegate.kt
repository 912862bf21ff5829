/*
 * Adapter delegate for the reload row. Its button forwards clicks to the shared ItemClickListener,
 * passing the bound item and the button view.
 */
package app.calmetia.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.renrador.calmetia.ResourceGroupX
import ru.renrador.calmetia.SecurityCenterFeaturesEntity

class ReloadDelegate(private val listener: ItemClickListener) : AdapterDelegate {

    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent?.context)
            .inflate(ResourceGroupX.itemReload, parent, false)
        return ReloadViewHolder(view, listener)
    }

    /**
     * The cast requires a holder made by this delegate's createViewHolder.
     */
    override fun bindViewHolder(
        holder: RecyclerView.ViewHolder?,
        item: ListItem,
        position: Int,
        count: Int
    ) {
        (holder as ReloadViewHolder).bind(item)
    }

    override fun update(item: ListItem) {
    }

    class ReloadViewHolder(rootView: View, private val listener: ItemClickListener) :
        RecyclerView.ViewHolder(rootView) {

        /**
         * The click listener is set again on every bind, so a recycled holder reports the item it
         * currently shows.
         */
        fun bind(item: ListItem) {
            val reloadButton = itemView.findViewById<View>(SecurityCenterFeaturesEntity.reloadButton)
            reloadButton.setOnClickListener { listener.onItemClicked(item, reloadButton) }
        }

    }
}
