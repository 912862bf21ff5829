/*
 * Renders a PartEntity as a numbered task-part row with a name, icon, state, optional button,
 * progress indicator and optional source message. The enclosing adapter creates the holder here
 * and passes each item through onBindViewHolder to bind. Unlike the object-info row, this row
 * never disables its button: whether the listener fires or a warning toast appears is decided at
 * click time from the model.
 */
package ru.renrador.calmetia.ui.tasks.details.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import ru.renrador.calmetia.R
import ru.renrador.calmetia.entities.PartEntity
import ru.renrador.calmetia.ui.list.ExpandableDelegateAdapter
import ru.renrador.calmetia.ui.list.OnItemClickedListener
import ru.renrador.calmetia.ui.list.ViewType

class TaskPartDelegateAdapter(listener: OnItemClickedListener<in PartEntity>) : ExpandableDelegateAdapter() {

    /**
     * Unchecked narrowing of the `in` projection so onItemClicked can be called with a PartEntity.
     */
    private val listener = listener as OnItemClickedListener<PartEntity>

    override fun update(item: ViewType) {}

    override fun onCreateViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent?.context)
        val view = inflater.inflate(R.layout.item_task_part, parent, false)
        return TaskPartViewHolder(view, listener)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder?,
        item: ViewType,
        position: Int,
        count: Int
    ) {
        // Throws ClassCastException if this delegate is given a holder or item of another kind.
        holder as TaskPartViewHolder
        val model = item as PartEntity
        holder.bind(model)
    }

    //custom view holder
    private class TaskPartViewHolder(
        rootView: View,
        listener: OnItemClickedListener<in PartEntity>
    ) :
        ExpandableViewHolder<PartEntity>(rootView) {

        private val listener = listener as OnItemClickedListener<PartEntity>

        override fun bind(model: PartEntity) {
            val number = itemView.findViewById<TextView>(R.id.number)
            val name = itemView.findViewById<TextView>(R.id.tv_task_name)
            val icon = itemView.findViewById<ImageView>(R.id.icon)
            val state = itemView.findViewById<TextView>(R.id.state)
            val button = itemView.findViewById<TextView>(R.id.button)
            val progress = itemView.findViewById<View>(R.id.progress)
            val message = itemView.findViewById<TextView>(R.id.message)

            number.text = model.number.toString()
            // A null or empty name shows the `no_name` string rather than a blank field.
            name.text = if (model.name.isNullOrEmpty()) {
                itemView.rootView.context.getString(R.string.no_name)
            } else model.name
            icon.setImageResource(model.getIconResource())
            state.text = model.getStateText(itemView.context)
            button.text = model.getButtonText(itemView.context)
            // No button text means the button is hidden entirely.
            button.visibility = if (button.text.isNullOrEmpty()) View.GONE else View.VISIBLE
            progress.visibility = if (model.isProgressVisible()) View.VISIBLE else View.GONE
            // The message is null when the model has no source, and the next line then hides the
            // view.
            message.text = model.source?.getMessage(itemView.context)
            message.visibility = if (message.text.isNullOrEmpty()) View.GONE else View.VISIBLE

            // The button's enabled flag is never set here, so every tap reaches this lambda, and a
            // model with isButtonEnabled false shows a short `task_not_in_work_warning` toast in
            // place of notifying the listener.
            button.setOnClickListener {
                if (model.isButtonEnabled()) {
                    listener.onItemClicked(model, button)
                } else {
                    Toast.makeText(itemView.rootView.context, itemView.rootView.context.getString(R.string.task_not_in_work_warning), Toast.LENGTH_SHORT).show()
                }
            }
            // super.bind runs after every view is filled.
            super.bind(model)
        }
    }
}
