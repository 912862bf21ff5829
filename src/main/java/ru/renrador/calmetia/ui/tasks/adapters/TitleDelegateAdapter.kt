/*
 * Renders section heading rows. onCreateViewHolder inflates item_title, and onBindViewHolder casts
 * the item to Title and writes its title into the row. update does nothing, and position and count
 * are unused.
 */
package ru.renrador.calmetia.ui.tasks.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.renrador.calmetia.R
import ru.renrador.calmetia.ui.list.DelegateAdapter
import ru.renrador.calmetia.ui.list.Title
import ru.renrador.calmetia.ui.list.ViewType

class TitleDelegateAdapter : DelegateAdapter<ViewType> {

    override fun onCreateViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder =
        TitleViewHolder(
            LayoutInflater.from(parent?.context)
                .inflate(
                    R.layout.item_title,
                    parent,
                    false
                )
        )

    override fun update(item: ViewType) {
        // DO NOTHING
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder?,
        item: ViewType,
        position: Int,
        count: Int
    ) {
        (holder as TitleViewHolder).bind(item as Title)
    }

    private class TitleViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {

        fun bind(title: Title) {
            // The root of item_title must itself be a TextView. bind casts itemView directly
            // instead of looking up a child, so any other root throws ClassCastException.
            with(itemView as TextView) {
                text = title.title
            }
        }
    }
}
