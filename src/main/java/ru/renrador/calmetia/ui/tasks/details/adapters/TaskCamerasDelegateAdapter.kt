/*
 * Binds CameraShortEntity rows in the task's object list. The adapter inflates item_task_camera
 * and gives every holder the same listener. bind fills in the camera name, picks one of two icons
 * by the problem flag and reports clicks on the row container. The base holder's bind runs last,
 * after the row's own views are set.
 */
package ru.renrador.calmetia.ui.tasks.details.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ru.renrador.calmetia.R
import ru.renrador.calmetia.entities.CameraShortEntity
import ru.renrador.calmetia.ui.list.ExpandableDelegateAdapter
import ru.renrador.calmetia.ui.list.OnItemClickedListener
import ru.renrador.calmetia.ui.list.ViewType

/**
 * [DelegateAdapter] для отображения объектов [CameraShortEntity] в общем списке объектов задачи.
 */
class TaskCamerasDelegateAdapter(
    listener: OnItemClickedListener<in CameraShortEntity>
) : ExpandableDelegateAdapter() {
    /**
     * Narrowed from the contravariant constructor type; the holder only calls it with
     * CameraShortEntity items.
     */
    private val listener: OnItemClickedListener<CameraShortEntity> =
        listener as OnItemClickedListener<CameraShortEntity>

    override fun onCreateViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent?.context)
        val view = inflater.inflate(R.layout.item_task_camera, parent, false)
        return TaskCameraViewHolder(view, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, item: ViewType, position: Int, listSize: Int) {
        (holder as TaskCameraViewHolder).bind(item as CameraShortEntity)
    }

    override fun update(item: ViewType) { }

    private class TaskCameraViewHolder(
        rootView: View,
        private val listener: OnItemClickedListener<in CameraShortEntity>
    ) : ExpandableViewHolder<CameraShortEntity>(rootView) {
        override fun bind(item: CameraShortEntity) {
            with (itemView) {
                val cameraTitle: TextView = findViewById(R.id.tv_camera_name)
                val clCamera: ConstraintLayout = findViewById(R.id.cl_item_camera)
                val ivCamera: ImageView = findViewById(R.id.iv_camera)
                val ivCameraWarning: ImageView = findViewById(R.id.iv_camera_warning)
                cameraTitle.text = item.name
                // Exactly one of the two icons is visible: has_problem true shows only the warning
                // icon, and false shows only the normal one. Both branches set both views because
                // holders are reused, so a warning left from an earlier item would otherwise stay
                // on screen.
                if (item.has_problem) {
                    ivCamera.visibility = View.GONE
                    ivCameraWarning.visibility = View.VISIBLE
                } else {
                    ivCamera.visibility = View.VISIBLE
                    ivCameraWarning.visibility = View.GONE
                }
                clCamera.setOnClickListener { listener.onItemClicked(item, clCamera) }
            }
            super.bind(item)
        }
    }
}
