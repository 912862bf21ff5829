/*
 * Binds one task log entry into a row inflated from item_log, acting as the delegate for log rows
 * in a list adapter. onCreateViewHolder inflates the layout and wraps it in a private view holder.
 * onBindViewHolder casts the item to TaskLogEntity and passes it to the holder's bind, flagging
 * whether it sits at position 1. bind first hides every optional section. It then reveals sections
 * by log type: for STATE this is comments, technician, a result badge, a reason and the action
 * icon and label; for DOC it is one changed field as old and new values. For other types, bind
 * sets only the actor name and time.
 */
package ru.renrador.calmetia.ui.tasks.details.adapters

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.renrador.calmetia.R
import ru.renrador.calmetia.entities.TaskLogEntity
import ru.renrador.calmetia.models.LogAction
import ru.renrador.calmetia.models.LogType
import ru.renrador.calmetia.ui.list.DelegateAdapter
import ru.renrador.calmetia.ui.list.ViewType
import ru.renrador.calmetia.util.getDateFormatted

class TaskLogDelegateAdapter : DelegateAdapter<ViewType> {
    override fun onCreateViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout params from item_log are applied.
        return TaskLogViewHolder(
            LayoutInflater.from(parent?.context).inflate(
                R.layout.item_log,
                parent,
                false
            )
        )
    }

    /**
     * The item must be a TaskLogEntity, or the cast throws ClassCastException. Only the item at
     * adapter position 1 is bound as the main holder. count is not used here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, item: ViewType, position: Int, count: Int) {
        val task = item as TaskLogEntity
        (holder as TaskLogViewHolder).bind(task, position == 1)
    }

    override fun update(item: ViewType) {

    }

    private class TaskLogViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        /**
         * Every view is looked up again on each bind. Nothing is cached in the holder, so all
         * state comes from the current item.
         */
        fun bind(item: TaskLogEntity, mainHolder: Boolean) {
            val iconView = itemView.findViewById<ImageView>(R.id.image)
            val closeView = itemView.findViewById<View>(R.id.viewClose)
            val logAction = itemView.findViewById<TextView>(R.id.logAction)
            val textEdit = itemView.findViewById<TextView>(R.id.textEdit)
            val engineerLayout = itemView.findViewById<LinearLayout>(R.id.engineerLayout)
            val engineerName = itemView.findViewById<TextView>(R.id.engineerName)
            val stateLayout = itemView.findViewById<LinearLayout>(R.id.logState)
            val stateText = itemView.findViewById<TextView>(R.id.logStateText)
            val messageLayout = itemView.findViewById<LinearLayout>(R.id.logMessage)
            val messageText = itemView.findViewById<TextView>(R.id.logMessageText)
            val name = itemView.findViewById<TextView>(R.id.textName)
            val time = itemView.findViewById<TextView>(R.id.textTime)
            // If actor is null, the TextView gets null text and shows nothing.
            name.text = item.actor?.name
            time.text = item.getFormattedDateTime()

            // Holders are recycled, so every optional section is hidden first. Without this, a
            // comment, badge or edit line from a previously bound entry would stay visible on this
            // one.
            engineerLayout.visibility = View.GONE
            stateLayout.visibility = View.GONE
            messageLayout.visibility = View.GONE
            textEdit.visibility = View.GONE
            closeView.visibility = View.GONE

            // Only the position-1 row carries these tags. The else branch clears them so a
            // recycled holder does not carry the tags to another position.
            if (mainHolder) {
                logAction.tag = "task_log_action"
                engineerName.tag = "task_log_engineer_name"
                time.tag = "task_log_time"
            } else {
                logAction.tag = null
                engineerName.tag = null
                time.tag = null
            }

            when (item.type) {
                LogType.STATE -> {
                    // The isNotEmpty() == true check treats a null value and an empty string the
                    // same way, as absent.
                    val hasTechnicalComment = item.fields?.technicalComment?.to?.isNotEmpty() == true
                    val hasDispatcherComment = item.fields?.dispatcherComment?.to?.isNotEmpty() == true

                    if (hasTechnicalComment || hasDispatcherComment) {
                        // The technical comment wins when it is non-empty. For example, technical
                        // "" and dispatcher "late" give the message "late".
                        val message = item.fields?.technicalComment?.to?.takeIf { it.isNotEmpty() }
                            ?: item.fields?.dispatcherComment?.to
                            ?: ""
                        messageText.text = message
                        messageLayout.visibility = View.VISIBLE
                    }

                    // The technician row appears only when the new technician name is non-empty.
                    // The `?: ""` fallback is therefore never reached in practice.
                    val hasTechnicianName = item.fields?.technicanName?.to?.isNotEmpty() == true
                    if (hasTechnicianName) {
                        val actualName = item.fields?.technicanName?.to ?: ""
                        engineerName.text = actualName
                        engineerLayout.visibility = View.VISIBLE
                    }

                    val hasTechnicalResult = item.fields?.technicalResult?.to?.isNotEmpty() == true
                    val hasDispatcherResult = item.fields?.dispatcherResult?.to?.isNotEmpty() == true
                    if (hasTechnicalResult || hasDispatcherResult) {
                        // The badge is made visible before its result is known. The else branch
                        // below hides it again for any result it does not recognise.
                        stateLayout.visibility = View.VISIBLE
                        // The technical result takes precedence over the dispatcher result. If
                        // both are null, "default" is used, and that, like any unknown result, hides the row again.
                        val actualState = item.fields?.technicalResult?.to?.takeIf { it.isNotEmpty() }
                            ?: item.fields?.dispatcherResult?.to
                            ?: "default"

                        // Each known result sets a label string and a background drawable:
                        // completed is green, partial is yellow and uncompleted is red.
                        when(actualState) {
                            "completed" -> {
                                stateText.text = itemView.context.getString(R.string.task_complete)
                                stateLayout.setBackgroundResource(R.drawable.bg_log_state_green)
                            }
                            "partial" -> {
                                stateText.text = itemView.context.getString(R.string.task_partial)
                                stateLayout.setBackgroundResource(R.drawable.bg_log_state_yellow)
                            }
                            "uncompleted" -> {
                                stateText.text = itemView.context.getString(R.string.task_uncompleted)
                                stateLayout.setBackgroundResource(R.drawable.bg_log_state_red)
                            }
                            else -> {
                                stateLayout.visibility = View.GONE
                            }
                        }
                    }

                    // This runs after the comment block and writes to the same message row. When
                    // both a comment and a reason exist, the reason replaces the comment. Only
                    // "technician_deleted" is translated to a resource string; any other reason is
                    // shown as received.
                    if (!item.reason.isNullOrEmpty()) {
                        messageLayout.visibility = View.VISIBLE
                        val message = if (item.reason == "technician_deleted") itemView.context.getString(R.string.reason_technician_deleted) else item.reason
                        messageText.text = message
                    }

                    // The action picks the icon and label. ASSIGN and UNASSIGN share an icon, and
                    // only UNASSIGN also shows closeView. Any other action leaves the icon and
                    // label untouched.
                    when (item.action) {
                        LogAction.CREATE -> {
                            iconView.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_task_create))
                            logAction.text = itemView.context.getString(R.string.action_create)
                        }
                        LogAction.ASSIGN -> {
                            iconView.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_select_engener))
                            logAction.text = itemView.context.getString(R.string.action_assign)
                        }
                        LogAction.START -> {
                            iconView.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_start_work))
                            logAction.text = itemView.context.getString(R.string.action_start)
                        }
                        LogAction.REFUSE -> {
                            iconView.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_engener_close_task))
                            logAction.text = itemView.context.getString(R.string.action_refuse)
                        }
                        LogAction.FINISH -> {
                            iconView.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_stop_work))
                            logAction.text = itemView.context.getString(R.string.action_finish)
                        }
                        LogAction.UNASSIGN -> {
                            iconView.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_select_engener))
                            logAction.text = itemView.context.getString(R.string.action_unassign)
                            closeView.visibility = View.VISIBLE
                        }
                        LogAction.CLOSE -> {
                            iconView.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_task_close))
                            logAction.text = itemView.context.getString(R.string.action_close)
                        }
                        else -> {}
                    }
                }
                LogType.DOC -> {
                    // A DOC entry always shows the edit icon and the textEdit line, even if no
                    // known field matches below.
                    iconView.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_task_edit))
                    textEdit.visibility = View.VISIBLE
                    var fromField: String?
                    var toField: String?
                    when {
                        item.fields?.description != null -> {
                            logAction.text = itemView.context.getString(R.string.change_description)
                            fromField = item.fields?.description?.from
                            toField = item.fields?.description?.to
                        }
                        item.fields?.repairDate != null -> {
                            logAction.text = itemView.context.getString(R.string.change_repair_date)
                            // Both dates go through getDateFormatted(true) before display, so the
                            // old and new values use the same format.
                            fromField = item.fields?.repairDate?.from?.getDateFormatted(true)
                            toField = item.fields?.repairDate?.to?.getDateFormatted(true)
                        }
                        item.fields?.priority != null -> {
                            logAction.text = itemView.context.getString(R.string.change_priority)
                            // "normal" maps to the normal label, and anything else maps to the
                            // high label, including null. Kotlin's String?.equals returns false
                            // when comparing null with "normal".
                            fromField = if (item.fields?.priority?.from.equals("normal")) itemView.context.getString(R.string.priority_normal) else itemView.context.getString(R.string.priority_high)
                            toField = if (item.fields?.priority?.to.equals("normal")) itemView.context.getString(R.string.priority_normal) else itemView.context.getString(R.string.priority_high)
                        }
                        item.fields?.reason != null -> {
                            logAction.text = itemView.context.getString(R.string.change_reason)
                            // The two false-alarm codes get their own labels. Any other value,
                            // including null, falls back to the undefined reason label.
                            fromField = if (item.fields?.reason?.from.equals("false_alarm_device")) itemView.context.getString(R.string.task_reason_false_alarm_device)
                            else if (item.fields?.reason?.from.equals("false_alarm_staff")) itemView.context.getString(R.string.task_reason_false_alarm_staff)
                            else itemView.context.getString(R.string.task_reason_undefined)
                            toField = if (item.fields?.reason?.to.equals("false_alarm_device")) itemView.context.getString(R.string.task_reason_false_alarm_device)
                            else if (item.fields?.reason?.to.equals("false_alarm_staff")) itemView.context.getString(R.string.task_reason_false_alarm_staff)
                            else itemView.context.getString(R.string.task_reason_undefined)
                        }
                        item.fields?.initiator != null -> {
                            logAction.text = itemView.context.getString(R.string.change_initiator)
                            // "security" and "client" map to their labels. Every other value, null
                            // included, is shown as operator.
                            fromField = if (item.fields?.initiator?.from.equals("security")) itemView.context.getString(R.string.initiator_security)
                            else if (item.fields?.initiator?.from.equals("client")) itemView.context.getString(R.string.initiator_client)
                            else itemView.context.getString(R.string.initiator_operator)
                            toField = if (item.fields?.initiator?.to.equals("security")) itemView.context.getString(R.string.initiator_security)
                            else if (item.fields?.initiator?.to.equals("client")) itemView.context.getString(R.string.initiator_client)
                            else itemView.context.getString(R.string.initiator_operator)
                        }
                        item.fields?.contactName != null -> {
                            logAction.text = itemView.context.getString(R.string.change_contact_name)
                            fromField = item.fields?.contactName?.from
                            toField = item.fields?.contactName?.to
                        }
                        item.fields?.contactPhone != null -> {
                            logAction.text = itemView.context.getString(R.string.change_contact_phone)
                            fromField = item.fields?.contactPhone?.from
                            toField = item.fields?.contactPhone?.to
                        }
                        else -> {
                            // With no recognised field, both values are null. textEdit then shows
                            // an empty string, and logAction keeps whatever text it had before.
                            fromField = null
                            toField = null
                        }
                    }

                    // Without an old value, only the new value is shown. Otherwise the text reads
                    // "old --> new"; for example, from "A" and to "B" give "A --> B".
                    val spannable = if (fromField.isNullOrEmpty()) {
                        SpannableString(toField ?: "")
                    } else {
                        SpannableString("$fromField --> $toField")
                    }

                    // The blue span covers the whole text when there is no old value. Otherwise it
                    // starts at the arrow and runs to the end, so in "A --> B" it covers indices 2
                    // to 7 and only the arrow and new value are coloured.
                    spannable.setSpan(
                        ForegroundColorSpan(Color.parseColor("#2196F3")),
                        if (fromField.isNullOrEmpty()) 0
                        else spannable.indexOf("-->"),
                        spannable.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    textEdit.text = spannable
                }
                else -> {}
            }
        }
    }
}
