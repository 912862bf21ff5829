/*
 * Renders a PartEntity as an object-info row with an icon, state text, an optional action button
 * and a progress indicator. The enclosing adapter creates the holder through onCreateViewHolder
 * and passes each item to onBindViewHolder, which casts it and calls the holder's bind. All
 * visible state is derived from PartEntity methods, and button clicks go to the listener supplied
 * at construction.
 */
package ru.renrador.calmetia.ui.tasks.details.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.renrador.calmetia.R
import ru.renrador.calmetia.entities.PartEntity
import ru.renrador.calmetia.ui.list.ExpandableDelegateAdapter
import ru.renrador.calmetia.ui.list.OnItemClickedListener
import ru.renrador.calmetia.ui.list.ViewType

class TaskObjectInfoDelegateAdapter(listener: OnItemClickedListener<in PartEntity>) : ExpandableDelegateAdapter() {

    /**
     * The cast narrows the `in PartEntity` projection to an invariant type so onItemClicked
     * accepts a PartEntity, and because generics are erased it is unchecked at runtime.
     */
    private val listener = listener as OnItemClickedListener<PartEntity>

    /**
     * Left empty, so a row's content changes only when onBindViewHolder runs again.
     */
    override fun update(item: ViewType) {}

    override fun onCreateViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent?.context)
        val view = inflater.inflate(R.layout.item_task_object_info, parent, false)
        return TaskObjectInfoViewHolder(view, listener)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder?,
        item: ViewType,
        position: Int,
        count: Int
    ) {
        // Both casts throw ClassCastException if a holder or item of another kind is routed to
        // this delegate.
        holder as TaskObjectInfoViewHolder
        val model = item as PartEntity
        holder.bind(model)
    }

    //custom view holder
    private class TaskObjectInfoViewHolder(
        rootView: View,
        listener: OnItemClickedListener<in PartEntity>
    ) :
        ExpandableViewHolder<PartEntity>(rootView) {


        private val listener = listener as OnItemClickedListener<PartEntity>

        override fun bind(model: PartEntity) {
            val icon = itemView.findViewById<ImageView>(R.id.icon)
            val text = itemView.findViewById<TextView>(R.id.state)
            val button = itemView.findViewById<TextView>(R.id.button)
            val progress = itemView.findViewById<View>(R.id.progress)

            icon.setImageResource(model.getIconResource())
            text.text = model.getStateText(itemView.context)
            button.text = model.getButtonText(itemView.context)
            // A disabled view does not dispatch clicks, so when isButtonEnabled is false the
            // listener set below is never reached.
            button.isEnabled = model.isButtonEnabled()
            // The button is hidden when getButtonText gives null or an empty string, so a model
            // with no action shows no button.
            button.visibility = if (button.text.isNullOrEmpty()) View.GONE else View.VISIBLE
            progress.visibility = if (model.isProgressVisible()) View.VISIBLE else View.GONE
            // The listener is replaced on every bind, so a recycled holder always reports the
            // model it currently shows.
            button.setOnClickListener { listener.onItemClicked(model, button) }
            super.bind(model)
        }
    }
}
