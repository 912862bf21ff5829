/*
 * Shows a section heading in the task list. The root of the inflated title layout is itself the
 * TextView, and bind writes the CustomerTitleItem's title into it.
 */
package tasks.details.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.entities.CustomerTitleItem
import app.calmetia.common.ExpandableDelegate
import app.calmetia.common.ListItem
import ru.renrador.calmetia.R

class TaskCustomerTitleDelegateAdapter : ExpandableDelegate() {
    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.li_task_customer_title, parent, false)
        return CustomerTitleViewHolder(view)
    }

    override fun update(item: ListItem) {

    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, item: ListItem, position: Int, toExpand: Int) {
        (holder as CustomerTitleViewHolder).bind(item as CustomerTitleItem)
    }

    private class CustomerTitleViewHolder(itemView: View) : ExpandableDelegate.ExpandableViewHolder(itemView) {
        fun bind(customer: CustomerTitleItem) {
            // This cast works only while the root of li_task_customer_title is a TextView; any
            // other root makes bind throw ClassCastException.
            val title = itemView as TextView
            title.text = customer.title

            super.bind(customer)
        }

    }

}
