/*
 * Binds a CustomerEntity row in the task's object list: number, optional title, name, phone, role,
 * and an action button with a progress view that stands in for it, plus a sub-list of part rows
 * built in code. bind fills the fixed views, rebuilds the parts container through addPartsToItem
 * and runs the base holder's bind last. The phone and the button share one listener, and each
 * passes its own view, which lets the listener tell the two clicks apart.
 */
package ru.renrador.calmetia.ui.tasks.details.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.renrador.calmetia.R
import ru.renrador.calmetia.entities.CustomerEntity
import ru.renrador.calmetia.ui.list.ExpandableDelegateAdapter
import ru.renrador.calmetia.ui.list.OnItemClickedListener
import ru.renrador.calmetia.ui.list.ViewType

class TaskCustomerDelegateAdapter(
    listener: OnItemClickedListener<in CustomerEntity>
) : ExpandableDelegateAdapter() {
    /**
     * Narrowed from the contravariant constructor type; only CustomerEntity items reach it.
     */
    private val listener: OnItemClickedListener<CustomerEntity> =
        listener as OnItemClickedListener<CustomerEntity>

    override fun onCreateViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent?.context)
        val view = inflater.inflate(R.layout.item_task_customer, parent, false)
        return TaskCustomerViewHolder(view, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, item: ViewType, position: Int, listSize: Int) {
        (holder as TaskCustomerViewHolder).bind(item as CustomerEntity)
    }

    override fun update(item: ViewType) { }

    private class TaskCustomerViewHolder(
        rootView: View,
        private val listener: OnItemClickedListener<in CustomerEntity>
    ) : ExpandableViewHolder<CustomerEntity>(rootView) {
        override fun bind(item: CustomerEntity) {
            with (itemView) {
                findViewById<TextView>(R.id.number).apply {
                    text = item.customerNumber.toString()
                }
                findViewById<TextView>(R.id.title).apply {
                    // An empty title hides the view entirely rather than leaving a blank line in
                    // the row.
                    if (item.customerTitle.isNotEmpty()) {
                        visibility = View.VISIBLE
                        text = item.customerTitle
                    } else {
                        visibility = View.GONE
                    }
                }
                findViewById<TextView>(R.id.tv_task_name).apply {
                    text = item.customerName
                }
                findViewById<ViewGroup>(R.id.parts).apply {
                    // Holders are reused, so the previous customer's part rows are cleared first;
                    // without this, each bind would append another set to the old ones.
                    removeAllViews()
                    addPartsToItem(this, item)
                }
                findViewById<TextView>(R.id.phone).apply {
                    text = item.customerPhone
                    // The enabled state comes from the entity; the click handler is attached
                    // either way, and whether it fires follows that state.
                    isEnabled = item.isPhoneEnabled()
                    setOnClickListener { listener.onItemClicked(item, this) }
                }
                findViewById<TextView>(R.id.role).apply {
                    text = item.getRoleText(context)
                }
                findViewById<TextView>(R.id.button).apply {
                    text = item.getButtonText(context)
                    isEnabled = true
                    // The button is shown only when getButtonText returned text, so an empty
                    // string gives GONE; the progress view below keys off the same text.
                    visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
                    setOnClickListener { listener.onItemClicked(item, this) }
                }
                findViewById<View>(R.id.progress).apply {
                    // прогресс виден, только пока у кнопки нет текста
                    visibility = if (itemView.findViewById<TextView>(R.id.button).text.isNotEmpty()) View.GONE else View.VISIBLE
                }
                super.bind(item)
            }
        }

        /**
         * Fills the container with rows inflated from item_task_customer_part, in one of three
         * modes. If displayParts is false, it adds one row with the number hidden and the layout's
         * own description. If displayParts is true and there are no parts, it adds one row with
         * the "none" string. Otherwise it adds one row per part, so three parts give three rows,
         * each showing that part's number and description. The container is expected to be empty
         * on entry, which bind ensures.
         */
        private fun addPartsToItem(container: ViewGroup, item: CustomerEntity) {
            with (itemView) {
                val inflater = LayoutInflater.from(context)
                // displayParts is checked before the parts list, so a false flag hides the parts
                // even when the list has entries.
                if (!item.displayParts) {
                    // показать пустую строку
                    val emptyItemView = inflater.inflate(R.layout.item_task_customer_part, container, false).apply {
                        findViewById<TextView>(R.id.number).visibility = View.GONE
                    }
                    // Each row is inflated against the container without attaching, which gives it
                    // the container's layout params, and is attached here explicitly.
                    container.addView(emptyItemView)
                }
                else if (item.parts.isEmpty()) {
                    // показать строку - "усилки" не найдены
                    val noneItemView = inflater.inflate(R.layout.item_task_customer_part, container, false).apply {
                        findViewById<TextView>(R.id.number).visibility = View.GONE
                        findViewById<TextView>(R.id.description).apply {
                            text = context.getString(R.string.task_object_customer_parts_none)
                        }
                    }
                    container.addView(noneItemView)
                } else {
                    // показать соответствующее количество строк с информацией по каждой "усилке"
                    item.parts.forEach { part ->
                        val partView = inflater.inflate(R.layout.item_task_customer_part, container, false).apply {
                            findViewById<TextView>(R.id.number).apply {
                                visibility = View.VISIBLE
                                text = part.number.toString()
                            }
                            findViewById<TextView>(R.id.description).apply {
                                text = part.getDescription(context)
                            }
                        }
                        // Rows are added in the order of item.parts, so the on-screen order
                        // follows the entity's list.
                        container.addView(partView)
                    }
                }
            }
        }
    }
}
