/*
 * Base for delegates whose rows collapse together with their section title. bindTitle stores the
 * title on the holder, and bind sizes the row from that title's flag.
 */
package ru.renrador.calmetia.ui.list

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class ExpandableDelegateAdapter : DelegateAdapter<ViewType> {
    fun bindTitle(holder: RecyclerView.ViewHolder?, title: ExpandableTitle) {
        (holder as ExpandableViewHolder<*>).title = title
    }

    abstract class ExpandableViewHolder<T : ViewType>(rootView: View) : RecyclerView.ViewHolder(rootView) {
        lateinit var title: ExpandableTitle

        open fun getExpandedHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

        private fun updateHeight() {
            // A collapsed row gets height 0. An expanded row uses getExpandedHeight, which is
            // WRAP_CONTENT unless a subclass overrides it.
            itemView.layoutParams.height = if (title.isExpanded) getExpandedHeight() else 0
            itemView.requestLayout()
        }

        /**
         * Overrides must call super to keep the height in step with the title. The title must be
         * set first, or reading the lateinit property throws.
         */
        open fun bind(model: T) {
            updateHeight()
        }

    }

}
