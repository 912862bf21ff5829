package ru.renrador.calmetia.ui.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.renrador.calmetia.ResourceGroupX

/**
 * Inflates a fixed padding row. It holds no data, so binding and update do nothing.
 */
class PaddingDelegateAdapter : DelegateAdapter<ViewType> {

    override fun onCreateViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent?.context)
            .inflate(ResourceGroupX.itemPadding, parent, false)
        return PaddingViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder?,
        item: ViewType,
        position: Int,
        count: Int
    ) {
        (holder as PaddingViewHolder).bind()
    }

    /**
     * Padding rows never react to item updates.
     */
    override fun update(item: ViewType) {
    }

    class PaddingViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {

        fun bind() {
        }
    }
}
