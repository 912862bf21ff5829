/*
 * Supplies a list row that only shows the progress layout: onCreateViewHolder inflates
 * item_progress into a ProgressViewHolder, and binding casts the holder back and calls an empty
 * bind, so the item is never read.
 */
package ru.renrador.calmetia.ui.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.renrador.calmetia.R

class ProgressDelegateAdapter : DelegateAdapter<ViewType> {

    override fun onCreateViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent?.context)
            .inflate(R.layout.item_progress, parent, false)
        return ProgressViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder?,
        item: ViewType,
        position: Int,
        count: Int
    ) {
        (holder as ProgressViewHolder).bind()
    }

    /**
     * Nothing to refresh, because the row carries no data.
     */
    override fun update(item: ViewType) {}

    class ProgressViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        fun bind() {}
    }

}
