/*
 * A plain RecyclerView adapter for the photo grid's cells, as opposed to the expandable delegates
 * around it. reinit swaps in a list and triggers a full refresh, and each bind loads one photo
 * with Glide and sends taps to the listener.
 */
package ru.renrador.calmetia.ui.tasks.details.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import ru.renrador.calmetia.R
import ru.renrador.calmetia.entities.TaskPhotoEntity
import ru.renrador.calmetia.ui.list.OnItemClickedListener

class TaskPhotoDelegateAdapter(
    listener: OnItemClickedListener<in TaskPhotoEntity>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds whatever list reinit was last given, and is empty until then.
     */
    private var items: MutableList<TaskPhotoEntity> = ArrayList()
    val listener = listener as OnItemClickedListener<TaskPhotoEntity>

    /**
     * viewType is ignored, so every position gets the same holder regardless of what
     * getItemViewType returns.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_task_image, parent, false)
        return TaskPhotoViewHolder(view, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as TaskPhotoViewHolder
        holder.bind(items[position])
    }

    override fun getItemViewType(position: Int): Int = items[position].viewType

    override fun getItemCount(): Int = items.size

    /**
     * The caller's list is stored by reference, not copied, so later outside changes to it appear
     * without a notify call.
     */
    fun reinit(data: MutableList<TaskPhotoEntity>) {
        items = data
        // Redraws every cell, since no per-item diff is computed.
        notifyDataSetChanged()
    }

    class TaskPhotoViewHolder(rootView: View, listener: OnItemClickedListener<in TaskPhotoEntity>) :
        RecyclerView.ViewHolder(rootView) {
        private val listener = listener as OnItemClickedListener<TaskPhotoEntity>

        fun bind(item: TaskPhotoEntity) {
            val image = itemView.findViewById<ImageView>(R.id.image)

            itemView.tag = "task_photo_tag"

            // Takes the first non-null size in order thumbnail, small, medium, large, so a photo
            // that has only `medium` and `large` loads `medium`.
            val url = item.thumbnail ?:
                    item.small ?:
                    item.medium ?:
                    item.large
            Glide.with(image)
                .load(url)
                .apply(RequestOptions().placeholder(R.color.gray).centerCrop())
                .into(image)

            // Reports both the tapped photo and the cell view it was shown in.
            itemView.setOnClickListener {
                listener.onItemClicked(item, itemView)
            }
        }
    }
}
