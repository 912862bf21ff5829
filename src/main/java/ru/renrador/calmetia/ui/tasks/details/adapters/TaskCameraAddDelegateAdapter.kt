/*
 * Renders the "add camera" row of the task details list, which shows no item data and serves only
 * as a click target. onCreateViewHolder inflates item_task_add_camera and passes the shared
 * listener to the holder. On each bind, the holder attaches a click handler to the inner
 * ConstraintLayout that reports the bound AddCamera item, then runs the base holder's bind.
 */
package ru.renrador.calmetia.ui.tasks.details.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ru.renrador.calmetia.R
import ru.renrador.calmetia.entities.AddCamera
import ru.renrador.calmetia.ui.list.ExpandableDelegateAdapter
import ru.renrador.calmetia.ui.list.OnItemClickedListener
import ru.renrador.calmetia.ui.list.ViewType

class TaskCameraAddDelegateAdapter(
    listener: OnItemClickedListener<in AddCamera>
) : ExpandableDelegateAdapter() {
    /**
     * Narrowed from the contravariant constructor type for the holder, which only passes AddCamera
     * items to it.
     */
    private val listener: OnItemClickedListener<AddCamera> =
        listener as OnItemClickedListener<AddCamera>

    override fun onCreateViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent?.context)
        val view = inflater.inflate(R.layout.item_task_add_camera, parent, false)
        return TaskCameraAddViewHolder(view, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, item: ViewType, position: Int, listSize: Int) {
        (holder as TaskCameraAddViewHolder).bind(item as AddCamera)
    }

    override fun update(item: ViewType) { }

    private class TaskCameraAddViewHolder(
        rootView: View,
        private val listener: OnItemClickedListener<in AddCamera>
    ) : ExpandableViewHolder<AddCamera>(rootView) {
        override fun bind(item: AddCamera) {
            with (itemView) {
                val clAddCamera: ConstraintLayout = findViewById(R.id.cl_item_add_camera)
                // The inner layout, not the whole row, is both the click target and the view
                // reported to the listener.
                clAddCamera.setOnClickListener { listener.onItemClicked(item, clAddCamera) }
            }
            super.bind(item)
        }
    }
}
