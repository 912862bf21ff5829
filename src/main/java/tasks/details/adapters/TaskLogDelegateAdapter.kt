/*
 * Renders one task log entry as a RecyclerView row. createViewHolder inflates the log row, and
 * bindViewHolder casts the holder and item before binding. Binding first hides every optional
 * section, because holders are reused. It then fills sections according to the entry type. DOC
 * entries show one changed field as an old-to-new line in the date view. STATE entries show
 * comment, engineer, result, reason and an action icon and title. update does nothing, so a row
 * changes only when it is bound again.
 */
package tasks.details.adapters

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.calmetia.common.AdapterDelegate
import app.calmetia.common.ListItem
import entities.TaskLogEntry
import ru.renrador.calmetia.R
import ru.renrador.calmetia.models.LogAction
import ru.renrador.calmetia.models.LogType
import app.calmetia.util.DateUtils2

class TaskLogDelegateAdapter : AdapterDelegate {
  override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
    val item = LayoutInflater.from(parent?.context).inflate(R.layout.item_log, parent, false)
    return TaskLogViewHolder(item)
  }

  /**
   * Both casts throw ClassCastException if this delegate receives another holder or item type, so
   * it must be registered only under the TASK_LOG key.
   */
  override fun bindViewHolder(
    holder: RecyclerView.ViewHolder?,
    item: ListItem,
    indexOfBlocks: Int,
    positionInBlock: Int,
  ) {
    (holder as TaskLogViewHolder).run {
      // Only an indexOfBlocks value of exactly 1 counts as the first entry; any other value,
      // including 0, clears the tags below.
      val firstItem = indexOfBlocks == 1
      bindItem(item as TaskLogEntry, firstItem)
    }
  }

  override fun update(item: ListItem) {
  }

  private class TaskLogViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
    /**
     * The views are looked up with findViewById on every bind rather than cached in the holder.
     */
    fun bindItem(item: TaskLogEntry, firstItem: Boolean) {
      val typeIcon = itemView.findViewById<ImageView>(R.id.log_type_icon)
      val deleteIcon = itemView.findViewById<View>(R.id.log_delete_icon)
      val logAction = itemView.findViewById<TextView>(R.id.log_action)
      val date = itemView.findViewById<TextView>(R.id.log_date)
      val engineerLayout = itemView.findViewById<LinearLayout>(R.id.log_engineer_layout)
      val engineerName = itemView.findViewById<TextView>(R.id.log_engineer_name)
      val resultLayout = itemView.findViewById<LinearLayout>(R.id.log_result_layout)
      val resultText = itemView.findViewById<TextView>(R.id.log_result_text)
      val commentLayout = itemView.findViewById<LinearLayout>(R.id.log_comment_layout)
      val commentText = itemView.findViewById<TextView>(R.id.log_comment_text)
      val dispatcherName = itemView.findViewById<TextView>(R.id.log_dispatcher_name)
      val dispatcherTime = itemView.findViewById<TextView>(R.id.log_dispatcher_time)

      // A missing actor sets the text to null, which a TextView shows as empty.
      dispatcherName.text = item.actor?.name
      dispatcherTime.text = item.formatDatetime()
      // These sections may have been made visible by an earlier bind of this reused holder, so
      // each bind starts with all of them hidden and each branch below shows only what it fills.
      engineerLayout.visibility = View.GONE
      resultLayout.visibility = View.GONE
      commentLayout.visibility = View.GONE
      date.visibility = View.GONE
      deleteIcon.visibility = View.GONE

      // Only the first entry's views get tags, so they can be found by tag
      if (firstItem) {
        logAction.tag = "task_log_action"
        engineerName.tag = "task_log_engineer_name"
        dispatcherTime.tag = "task_log_time"
      } else {
        // A recycled holder that once bound the first entry would otherwise keep the tags, leaving
        // two rows with the same tag.
        logAction.tag = null
        engineerName.tag = null
        dispatcherTime.tag = null
      }
      when (item.type) {
        // For document changes the date view is reused to display the changed value, not a date.
        LogType.DOC -> {
          typeIcon.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_log_doc))
          date.visibility = View.VISIBLE
          // Each branch of the when below assigns both values exactly once. The first non-null
          // field wins, in this order: description, repair date, priority, reason, initiator,
          // contact name, contact phone. An entry that changes several fields shows only the first
          // of them.
          val oldValue: String?
          val newValue: String?
          when {
            item.fields?.description != null -> {
              logAction.text = itemView.context.getString(R.string.log_field_description)
              oldValue = item.fields?.description?.from
              newValue = item.fields?.description?.to
            }
            item.fields?.repairDate != null -> {
              logAction.text = itemView.context.getString(R.string.log_field_repair_date)
              // Both ends are formatted with the same DateUtils2 call; a null end stays null.
              oldValue = item.fields?.repairDate?.from?.let { DateUtils2.formatDate(it, true) }
              newValue = item.fields?.repairDate?.to?.let { DateUtils2.formatDate(it, true) }
            }
            item.fields?.priority != null -> {
              logAction.text = itemView.context.getString(R.string.log_field_priority)
              // Kotlin's nullable equals returns false for a null receiver, so a null or unknown
              // value maps to priority_other. Because of that oldValue is never empty here. For
              // example, from null and to "normal" gives "<other> --> <normal>".
              oldValue = itemView.context.getString(
                if (item.fields?.priority?.from.equals("normal"))
                  R.string.priority_normal else R.string.priority_other
              )
              newValue = itemView.context.getString(
                if (item.fields?.priority?.to.equals("normal"))
                  R.string.priority_normal else R.string.priority_other
              )
            }
            item.fields?.reason != null -> {
              logAction.text = itemView.context.getString(R.string.log_field_reason)
              // Only the two false-alarm codes have their own strings; null or any other code, on
              // either side, shows reason_other.
              oldValue = itemView.context.getString(
                when {
                  item.fields?.reason?.from.equals("false_alarm_device") ->
                    R.string.reason_false_alarm_device
                  item.fields?.reason?.from.equals("false_alarm_staff") ->
                    R.string.reason_false_alarm_staff
                  else -> R.string.reason_other
                }
              )
              newValue = itemView.context.getString(
                when {
                  item.fields?.reason?.to.equals("false_alarm_device") ->
                    R.string.reason_false_alarm_device
                  item.fields?.reason?.to.equals("false_alarm_staff") ->
                    R.string.reason_false_alarm_staff
                  else -> R.string.reason_other
                }
              )
            }
            item.fields?.initiator != null -> {
              logAction.text = itemView.context.getString(R.string.log_field_initiator)
              // "security" and "client" have their own strings; null or any other value maps to
              // initiator_other.
              oldValue = itemView.context.getString(
                when {
                  item.fields?.initiator?.from.equals("security") ->
                    R.string.initiator_security
                  item.fields?.initiator?.from.equals("client") ->
                    R.string.initiator_client
                  else -> R.string.initiator_other
                }
              )
              newValue = itemView.context.getString(
                when {
                  item.fields?.initiator?.to.equals("security") ->
                    R.string.initiator_security
                  item.fields?.initiator?.to.equals("client") ->
                    R.string.initiator_client
                  else -> R.string.initiator_other
                }
              )
            }
            item.fields?.contactName != null -> {
              logAction.text = itemView.context.getString(R.string.log_field_contact_name)
              // Contact name and phone are shown as the raw strings, without mapping.
              oldValue = item.fields?.contactName?.from
              newValue = item.fields?.contactName?.to
            }
            item.fields?.contactPhone != null -> {
              logAction.text = itemView.context.getString(R.string.log_field_contact_phone)
              oldValue = item.fields?.contactPhone?.from
              newValue = item.fields?.contactPhone?.to
            }
            else -> {
              // With no known field both values are null, so the line below shows an empty string.
              oldValue = null
              newValue = null
            }
          }

          // The new value is highlighted; with an old value, from the arrow on
          val logMessage = if (oldValue.isNullOrEmpty()) {
            // With no old value the whole new value is colored; a null new value becomes an empty
            // string with a zero-length span.
            SpannableString(newValue.orEmpty()).apply {
              setSpan(
                ForegroundColorSpan(Color.parseColor("#2196F3")),
                0,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
              )
            }
          } else {
            // For example, oldValue "A" and newValue "B" give "A --> B". The span runs from
            // indexOf("-->") = 2 to length 7, so "--> B" is colored.
            SpannableString("$oldValue --> $newValue").apply {
              setSpan(
                ForegroundColorSpan(Color.parseColor("#2196F3")),
                indexOf("-->"),
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
              )
            }
          }
          date.text = logMessage
        }
        LogType.STATE -> {
          // The technician's values take precedence over the dispatcher's
          if (item.fields?.technicalComment?.to?.isNotEmpty() == true ||
            item.fields?.dispatcherComment?.to?.isNotEmpty() == true
          ) {
            // For example, a technical comment "" and a dispatcher comment "X" give "X", because
            // the empty technical value is dropped by takeIf.
            commentText.text = item.fields?.technicalComment?.to?.takeIf { it.isNotEmpty() }
              ?: item.fields?.dispatcherComment?.to ?: ""
            commentLayout.visibility = View.VISIBLE
          }
          // The engineer row is shown only for a non-empty name; otherwise it stays hidden from
          // the reset above.
          item.fields?.technicanName?.to?.takeIf {
            it.isNotEmpty()
          }?.run {
            engineerName.text = item.fields?.technicanName?.to
            engineerLayout.visibility = View.VISIBLE
          }
          if (item.fields?.technicalResult?.to?.isNotEmpty() == true ||
            item.fields?.dispatcherResult?.to?.isNotEmpty() == true
          ) {
            // The row is shown first, and the else branch below hides it again for a result code
            // that has no string.
            resultLayout.visibility = View.VISIBLE
            // "default" stands for both results being null; it and any unknown result hide the
            // result row again.
            when (item.fields?.technicalResult?.to?.takeIf { it.isNotEmpty() }
              ?: item.fields?.dispatcherResult?.to ?: "default") {
              "completed" -> {
                // Each known result code sets both the label and a matching background for the
                // result row.
                resultText.text = itemView.context.getString(R.string.result_completed)
                resultLayout.setBackgroundResource(R.drawable.bg_log_result_completed)
              }
              "uncompleted" -> {
                resultText.text = itemView.context.getString(R.string.result_uncompleted)
                resultLayout.setBackgroundResource(R.drawable.bg_log_result_uncompleted)
              }
              "partial" -> {
                resultText.text = itemView.context.getString(R.string.result_partial)
                resultLayout.setBackgroundResource(R.drawable.bg_log_result_partial)
              }
              else -> {
                resultLayout.visibility = View.GONE
              }
            }
          }
          // This runs after the comment block, so when both are present the reason replaces the
          // comment text in the same row.
          if (!item.reason.isNullOrEmpty()) {
            commentLayout.visibility = View.VISIBLE
            commentText.text =
              if (item.reason == "technician_deleted") {
                itemView.context.getString(R.string.technician_deleted)
              } else {
                item.reason
              }
          }
          // Each action sets its own icon and title. ASSIGN and UNASSIGN share the assign icon and
          // differ only in title and delete marker.
          when (item.action) {
            LogAction.CREATE -> {
              typeIcon.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_log_create))
              logAction.text = itemView.context.getString(R.string.log_action_create)
            }
            LogAction.CLOSE -> {
              typeIcon.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_log_close))
              logAction.text = itemView.context.getString(R.string.log_action_close)
            }
            LogAction.ASSIGN -> {
              typeIcon.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_log_assign))
              logAction.text = itemView.context.getString(R.string.log_action_assign)
            }
            LogAction.REFUSE -> {
              typeIcon.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_log_refuse))
              logAction.text = itemView.context.getString(R.string.log_action_refuse)
            }
            LogAction.START -> {
              typeIcon.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_log_start))
              logAction.text = itemView.context.getString(R.string.log_action_start)
            }
            LogAction.FINISH -> {
              typeIcon.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_log_finish))
              logAction.text = itemView.context.getString(R.string.log_action_finish)
            }
            LogAction.UNASSIGN -> {
              typeIcon.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_log_assign))
              logAction.text = itemView.context.getString(R.string.log_action_unassign)
              // UNASSIGN is the only action that shows the delete icon; for every other entry it
              // stays hidden because of the reset at the start of binding.
              deleteIcon.visibility = View.VISIBLE
            }
            else -> {
            }
          }
        }
        else -> {
        }
      }
    }
  }
}
