package app.calmetia.common

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class ExpandableDelegate : AdapterDelegate {
    /**
     * Must run before bind, because updateHeight reads the lateinit title.
     */
    fun bindTitle(holder: RecyclerView.ViewHolder?, title: ExpandableTitle) {
        (holder as ExpandableViewHolder<*>).title = title
    }

    abstract class ExpandableViewHolder<T : ListItem>(rootView: View) : RecyclerView.ViewHolder(rootView) {
        lateinit var title: ExpandableTitle

        open fun getExpandedHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

        private fun updateHeight() {
            // A collapsed row stays in the adapter but is given zero height.
            itemView.layoutParams.height = if (title.isExpanded) getExpandedHeight() else 0
            itemView.requestLayout()
        }

        open fun bind(model: T) {
            updateHeight()
        }

    }

}
