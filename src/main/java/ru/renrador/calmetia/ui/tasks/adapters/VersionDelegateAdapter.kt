/*
 * Renders a version row. onCreateViewHolder inflates item_version, and onBindViewHolder casts the
 * item to Version. VersionViewHolder copies its title into the child TextView with id version,
 * which it finds on each bind. update does nothing, and position and count are unused.
 */
package ru.renrador.calmetia.ui.tasks.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.renrador.calmetia.R
import ru.renrador.calmetia.entities.Version
import ru.renrador.calmetia.ui.list.DelegateAdapter
import ru.renrador.calmetia.ui.list.ViewType

class VersionDelegateAdapter : DelegateAdapter<ViewType> {

    override fun onCreateViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder =
        VersionViewHolder(
            LayoutInflater.from(parent?.context)
                .inflate(
                    R.layout.item_version,
                    parent,
                    false
                )
        )

    override fun update(item: ViewType) {
        // DO NOTHING
    }

    /**
     * Expects the dispatcher to pair Version items with holders made by this adapter; a mismatched
     * item or holder throws ClassCastException.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder?,
        item: ViewType,
        position: Int,
        count: Int
    ) {
        (holder as VersionViewHolder).bind(item as Version)
    }

    private class VersionViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {

        fun bind(version: Version) {
            with(itemView) {
                val versionView = findViewById<TextView>(R.id.version)
                versionView.text = version.title
            }
        }
    }
}
