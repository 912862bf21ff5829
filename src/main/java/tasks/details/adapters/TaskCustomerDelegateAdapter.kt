/*
 * Renders one customer row. bind fills in the number, an optional title, the name, the phone, the
 * role text and an optional role button, then rebuilds a nested list of part rows in
 * partsTextViewGroup. A tap on the phone text or on the role button goes to the same
 * ItemClickListener with the customer, and the tapped view tells the listener which of the two was
 * hit.
 */
package tasks.details.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.entities.CustomerEntity
import app.calmetia.common.ExpandableDelegate
import app.calmetia.common.ItemClickListener
import app.calmetia.common.ListItem
import ru.renrador.calmetia.R

class TaskCustomerDelegateAdapter (
        private val listener: ItemClickListener
) : ExpandableDelegate() {
    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.li_task_customer, parent, false)
        return CustomerViewHolder(view, listener)
    }

    override fun update(item: ListItem) {

    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, item: ListItem, position: Int, toExpand: Int) {
        (holder as CustomerViewHolder).bind(item as CustomerEntity)
    }

    private class CustomerViewHolder(itemView: View, private val listener: ItemClickListener) : ExpandableDelegate.ExpandableViewHolder(itemView) {
        fun bind(customer: CustomerEntity) {
            val customerNumberTv = itemView.findViewById<TextView>(R.id.number)
            val customerTitleTv = itemView.findViewById<TextView>(R.id.titleTextView)
            val customerNameTv = itemView.findViewById<TextView>(R.id.nameTextView)
            val partsTextViewGroup = itemView.findViewById<ViewGroup>(R.id.partsTextViewGroup)
            val phoneTextView = itemView.findViewById<TextView>(R.id.phoneNumberTextView)
            val roleTextView = itemView.findViewById<TextView>(R.id.roleTextView)
            val myalarmRoleButton = itemView.findViewById<TextView>(R.id.myalarmRoleButton)
            val divider = itemView.findViewById<View>(R.id.divider)

            customerNumberTv.setText(customer.customerNumber.toString())

            // An empty customerTitle hides the title view, so no blank line is left.
            if (customer.customerTitle.isNotEmpty()) {
                customerTitleTv.visibility = View.VISIBLE
                customerTitleTv.text = customer.customerTitle
            } else
                customerTitleTv.visibility = View.GONE
            customerNameTv.text = customer.customerName

            // Holders are recycled, so part rows from the previous customer are cleared before new
            // ones are added; without this the rows would pile up on each rebind.
            partsTextViewGroup.removeAllViews()
            renderParts(partsTextViewGroup, customer)

            phoneTextView.text = customer.customerPhone
            // A phone number that fails isPhoneValid stays visible, but its view is disabled.
            phoneTextView.isEnabled = customer.isPhoneValid
            roleTextView.text = customer.describeRoleWithPanic(itemView.context)
            myalarmRoleButton.text = customer.getMyalarmRoleText(itemView.context)
            myalarmRoleButton.isEnabled = true
            // The role button and the divider take turns: an empty role text hides the button and
            // shows the divider, and a non-empty text does the reverse.
            myalarmRoleButton.visibility = if (myalarmRoleButton.text.isNotEmpty()) View.VISIBLE else View.GONE
            divider.visibility = if (myalarmRoleButton.text.isNotEmpty()) View.GONE else View.VISIBLE
            phoneTextView.setOnClickListener {onCustomerClicked(customer, phoneTextView, it)}
            myalarmRoleButton.setOnClickListener { onButtonClicked(customer, myalarmRoleButton, it) }

            super.bind(customer)
        }

        /**
         * Adds rows to the group in one of three ways. An inactive customer gets a single row with
         * its number hidden and the description left as inflated. An active customer with parts
         * gets one row per part; for example, parts numbered 1 and 3 give rows labelled "1" and
         * "3", each with its description. An active customer with no parts gets one unnumbered row
         * with the task_hide_customer text.
         */
        private fun renderParts(partsTextViewGroup: ViewGroup, customer: CustomerEntity) {
            val owner = partsTextViewGroup
            val inflater = LayoutInflater.from(itemView.context)
            val onTask = customer.isActive
            if (!onTask) {
                // Each row is inflated with attachToRoot false and then added to the group by hand
                // with addView.
                val view = inflater.inflate(R.layout.li_task_customer_part, owner, false)

                val partTv = view.findViewById<TextView>(R.id.number)
                partTv.visibility = View.GONE
                owner.addView(view)

                return
            }

            if (customer.parts.isNotEmpty()) {
                for ( part in customer.parts) {
                    val view = inflater.inflate(R.layout.li_task_customer_part, owner, false)

                    val partTv = view.findViewById<TextView>(R.id.number)
                    val descrTv = view.findViewById<TextView>(R.id.description)
                    partTv.visibility = View.VISIBLE
                    partTv.text = part.number.toString()
                    descrTv.text = part.getDescriptionText(itemView.context)
                    owner.addView(view)
                }
            } else {
                val view = inflater.inflate(R.layout.li_task_customer_part, owner, false)

                val partTv = view.findViewById<TextView>(R.id.number)
                val descrTv = view.findViewById<TextView>(R.id.description)
                partTv.visibility = View.GONE
                descrTv.text = itemView.context.getString(R.string.task_hide_customer)
                owner.addView(view)

            }
        }

        private fun onCustomerClicked(customer: CustomerEntity, phoneTextView: TextView, it: View?) {
            listener.onItemClicked(customer, phoneTextView)
        }

        private fun onButtonClicked(customer: CustomerEntity, myalarmRoleButton: TextView, view: View) {
            listener.onItemClicked(customer, myalarmRoleButton)
        }

    }

}
