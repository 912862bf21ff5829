/*
 * Renders one camera row in a list. createViewHolder inflates the camera layout and wraps it in a
 * holder that keeps the click listener. bindViewHolder casts the list item to CameraShortEntity
 * and fills in the name and the status icon. Tapping the card passes the camera and the card view
 * to the shared ItemClickListener.
 */
package tasks.details.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.entities.CameraShortEntity
import app.calmetia.common.ExpandableDelegate
import app.calmetia.common.ItemClickListener
import app.calmetia.common.ListItem
import ru.renrador.calmetia.R

class TaskCameraDelegateAdapter(
        private val listener: ItemClickListener
        ) : ExpandableDelegate() {

    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.li_task_camera, parent, false)
        return CameraViewHolder(view, listener)
    }

    override fun update(item: ListItem) {

    }

    /**
     * Both casts assume that only CameraShortEntity items and holders made by this delegate reach
     * here; any other type throws ClassCastException.
     */
    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, item: ListItem, position: Int, toExpand: Int) {
        (holder as CameraViewHolder).bind(item as CameraShortEntity)
    }

    private class CameraViewHolder(itemView: View, private val listener: ItemClickListener) : ExpandableDelegate.ExpandableViewHolder(itemView) {
        fun bind(camera: CameraShortEntity) {
            val textId = itemView.findViewById<TextView>(R.id.cameraNameTextView)
            val layoutId = itemView.findViewById<ConstraintLayout>(R.id.layout)
            val okIconId = itemView.findViewById<ImageView>(R.id.okIconId)
            val offIconId = itemView.findViewById<ImageView>(R.id.offIconId)

            textId.setText(camera.name)

            // Exactly one of the two icons is visible: a camera with has_problem shows the off
            // icon, and any other camera shows the ok icon. Both branches set both views because a
            // recycled holder keeps its last state.
            if (camera.has_problem) {
                okIconId.visibility = View.GONE
                offIconId.visibility = View.VISIBLE
            } else {
                okIconId.visibility = View.VISIBLE
                offIconId.visibility = View.GONE
            }

            layoutId.setOnClickListener {onCardClicked(camera, layoutId, it)}

            super.bind(camera)
        }

        private fun onCardClicked(camera: CameraShortEntity, view: View, v: View) {
            listener.onItemClicked(camera, view)
        }

    }

}
