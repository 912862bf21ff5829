/*
 * Shows a task's photos as a nested three-column grid inside a single expandable row. Binding a
 * TaskPhotoEntityViewWrapper wires the holder's own TaskPhotoDelegateAdapter into the inner
 * RecyclerView, adds spacing once, and hands the photo list to reinit. Taps on individual photos
 * reach the outer listener through that inner adapter.
 */
package ru.renrador.calmetia.ui.tasks.details.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ru.renrador.calmetia.R
import ru.renrador.calmetia.entities.TaskPhotoEntity
import ru.renrador.calmetia.entities.TaskPhotoEntityViewWrapper
import ru.renrador.calmetia.ui.list.ExpandableDelegateAdapter
import ru.renrador.calmetia.ui.list.OnItemClickedListener
import ru.renrador.calmetia.ui.list.ViewType
import app.compress.SpacingDecoration as ItemOffsetDecoration

class TaskPhotoGridDelegateAdapter(listener: OnItemClickedListener<in TaskPhotoEntity>) :
    ExpandableDelegateAdapter() {

    private val listener = listener as OnItemClickedListener<TaskPhotoEntity>

    override fun update(item: ViewType) {}

    override fun onCreateViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent?.context)
        val view = inflater.inflate(R.layout.item_task_photos, parent, false)
        return TaskPhotoGridViewHolder(view, listener)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder?,
        item: ViewType,
        position: Int,
        count: Int
    ) {
        holder as TaskPhotoGridViewHolder
        // Throws ClassCastException if the PHOTO grid slot receives an item that is not a
        // TaskPhotoEntityViewWrapper.
        val model = item as TaskPhotoEntityViewWrapper
        holder.bind(model)
    }

    //custom view holder
    private class TaskPhotoGridViewHolder(rootView: View, listener: OnItemClickedListener<in TaskPhotoEntity>) :
        ExpandableViewHolder<TaskPhotoEntityViewWrapper>(rootView) {

        private val listener = listener as OnItemClickedListener<TaskPhotoEntity>

        /**
         * Created on first bind and then kept for the holder's life, so rebinding a recycled
         * holder reuses one inner adapter and only swaps its data.
         */
        private val adapter: TaskPhotoDelegateAdapter by lazy { TaskPhotoDelegateAdapter(listener) }

        override fun bind(model: TaskPhotoEntityViewWrapper) {
            val grid = itemView.findViewById<RecyclerView>(R.id.photosGrid)
            grid.adapter = adapter
            // A new layout manager is built on every bind; with 3 columns, 7 photos lay out as
            // rows of 3, 3 and 1.
            grid.layoutManager = GridLayoutManager(itemView.context, 3)

            // add the spacing decoration only once per recycled view
            ItemOffsetDecoration(itemView.context, R.dimen.task_photo_grid_padding).let {
                // The decoration object is constructed on every bind even when this check discards
                // it.
                if (grid.itemDecorationCount < 1)
                    grid.addItemDecoration(it)
            }

            // Each photo is cast to TaskPhotoEntity, so a non-matching element throws
            // ClassCastException, and the result is a fresh list that the inner adapter can keep
            // by reference.
            adapter.reinit(model.photos.map{it as TaskPhotoEntity}.toMutableList())
            super.bind(model)
        }
    }
}
