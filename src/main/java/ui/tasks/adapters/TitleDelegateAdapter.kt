/*
 * Renders title rows. The root view of the inflated list_item_title layout is used directly as a
 * TextView, and its text is set to the item's title on each bind.
 */
package ui.tasks.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.calmetia.common.AdapterDelegate
import app.calmetia.common.BaseTitle
import app.calmetia.common.ListItem
import ru.renrador.calmetia.R

class TitleDelegateAdapter : AdapterDelegate {

    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.list_item_title, parent, false)
        return TitleViewHolder(view)
    }

    /**
     * Both casts require a BaseTitle item and a holder from createViewHolder; any other
     * combination throws ClassCastException.
     */
    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, item: ListItem, position: Int, itemViewType: Int) {
        (holder as TitleViewHolder).bind(item as BaseTitle)
    }

    override fun update(item: ListItem) {}

    private class TitleViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        /**
         * The cast requires list_item_title to have a TextView as its root; a layout with another
         * root type would throw here.
         */
        fun bind(title: BaseTitle) {
            (itemView as TextView).text = title.title
        }
    }

}
