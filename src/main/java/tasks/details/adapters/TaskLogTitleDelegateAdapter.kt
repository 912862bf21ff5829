/*
 * Shows one section heading in the task log list. createViewHolder inflates the title row, and
 * bindViewHolder writes the item's title into its single text view.
 */
package tasks.details.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.calmetia.common.AdapterDelegate
import app.calmetia.common.BaseTitle
import app.calmetia.common.ListItem
import ru.renrador.calmetia.R

class TaskLogTitleDelegateAdapter : AdapterDelegate {
  override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
    val item = LayoutInflater.from(parent?.context).inflate(R.layout.item_log_title, parent, false)
    return TitleViewHolder(item)
  }

  /**
   * The holder and item casts throw if this delegate is handed anything other than its own holder
   * and a BaseTitle. update is empty, so a heading changes only when it is bound again.
   */
  override fun bindViewHolder(
    holder: RecyclerView.ViewHolder?,
    item: ListItem,
    indexOfBlocks: Int,
    positionInBlock: Int,
  ) {
    (holder as TitleViewHolder).run {
      bindTitle(item as BaseTitle)
    }
  }

  override fun update(item: ListItem) {
  }

  private class TitleViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
    fun bindTitle(title: BaseTitle) {
      itemView.findViewById<TextView>(R.id.log_title_text).text = title.title
    }
  }
}
