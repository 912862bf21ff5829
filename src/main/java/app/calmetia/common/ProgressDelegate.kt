/*
 * Adapter delegate for the progress row. It inflates ResourceGroupX.itemProgress into a holder
 * that has no data to bind, and update ignores every item.
 */
package app.calmetia.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.renrador.calmetia.ResourceGroupX

class ProgressDelegate : AdapterDelegate {

    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent?.context)
            .inflate(ResourceGroupX.itemProgress, parent, false)
        return ProgressViewHolder(view)
    }

    /**
     * The holder must come from this delegate's createViewHolder. Any other holder type makes the
     * cast throw.
     */
    override fun bindViewHolder(
        holder: RecyclerView.ViewHolder?,
        item: ListItem,
        position: Int,
        count: Int
    ) {
        (holder as ProgressViewHolder).bind()
    }

    override fun update(item: ListItem) {
    }

    class ProgressViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {

        fun bind() {
        }
    }
}
