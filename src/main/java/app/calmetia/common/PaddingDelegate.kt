package app.calmetia.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.renrador.calmetia.ResourceGroupX

/**
 * Inflates a fixed padding row. It holds no data, so binding and update do nothing.
 */
class PaddingDelegate : AdapterDelegate {

    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent?.context)
            .inflate(ResourceGroupX.itemPadding, parent, false)
        return PaddingViewHolder(view)
    }

    override fun bindViewHolder(
        holder: RecyclerView.ViewHolder?,
        item: ListItem,
        position: Int,
        count: Int
    ) {
        (holder as PaddingViewHolder).bind()
    }

    /**
     * Padding rows never react to item updates.
     */
    override fun update(item: ListItem) {
    }

    class PaddingViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {

        fun bind() {
        }
    }
}
