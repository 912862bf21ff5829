/*
 * Renders a CustomerTitle list item as a single TextView inflated from the
 * item_task_customer_title layout, using the expandable delegate and view holder base classes.
 */
package ru.renrador.calmetia.ui.tasks.details.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.renrador.calmetia.R
import ru.renrador.calmetia.entities.CustomerTitle
import ru.renrador.calmetia.ui.list.ExpandableDelegateAdapter
import ru.renrador.calmetia.ui.list.ViewType

class TaskCustomerTitleDelegateAdapter : ExpandableDelegateAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder =
        TaskCustomerTitleViewHolder(LayoutInflater.from(parent?.context).inflate(R.layout.item_task_customer_title, parent, false))

    /**
     * Both casts assume the owning adapter sends only CustomerTitle items here; any other holder
     * or item type throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, item: ViewType, position: Int, posCount: Int) {
        (holder as TaskCustomerTitleViewHolder).bind(item as CustomerTitle)
    }

    override fun update(item: ViewType) {

    }

    private class TaskCustomerTitleViewHolder(rootView: View) : ExpandableViewHolder<CustomerTitle>(rootView) {
        override fun bind(model: CustomerTitle) {
            (itemView as TextView).text = model.title
            // The text is set before the base bind runs.
            super.bind(model)
        }
    }
}
