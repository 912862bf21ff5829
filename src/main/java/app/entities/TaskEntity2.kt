/*
 * Holds a repair task for display as an OBJECT_REPAIR list item and for passing through a Parcel.
 * Getters turn the stored enums, raw date strings and the nested TaskOutcome into display strings
 * or resource ids. Where a getter takes a null Context, its string lookups yield null.
 * writeToParcel and the parcel constructor must keep the same eight-field order. On reading, a
 * missing created date or description becomes an empty string, and a missing outcome becomes an
 * empty TaskOutcome.
 */
package app.entities

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import app.calmetia.common.ItemType
import app.calmetia.common.ListItem
import app.calmetia.util.DateUtils2
import ru.renrador.calmetia.R
import ru.renrador.calmetia.models.TaskPriority
import ru.renrador.calmetia.models.TaskResolution
import ru.renrador.calmetia.models.TaskStatus
import java.text.DateFormat
import java.util.Locale

class TaskEntity2(
    private val id: String?,
    private val status: TaskStatus,
    private val priority: TaskPriority,
    private val createdDate: String,
    private val dueDate: String?,
    val description: String,
    private val comment: String?,
    private val result: TaskOutcome,
) : Parcelable, ListItem {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readSerializable() as TaskStatus,
        parcel.readSerializable() as TaskPriority,
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readParcelable(TaskOutcome::class.java.classLoader) ?: TaskOutcome(),
    )

    override val type: Int
        get() = ItemType.OBJECT_REPAIR.ordinal

    /**
     * Uses the stored comment unless it is null or empty; otherwise it falls back to the
     * lowercased cancel-comment string, which is null when there is no context.
     */
    fun getComment(context: Context?) =
        comment.takeIf { !it.isNullOrEmpty() } ?: context?.getString(R.string.comment_task_cancel)
            ?.lowercase(Locale.getDefault())

    /**
     * Maps only COMPLETED, UNCOMPLETED and PARTIAL to string ids; any other resolution throws
     * IllegalArgumentException before the context is consulted.
     */
    private fun getResultLabel(context: Context?, result: TaskResolution) = when (result) {
        TaskResolution.COMPLETED -> R.string.task_result_completed
        TaskResolution.UNCOMPLETED -> R.string.task_result_uncompleted
        TaskResolution.PARTIAL -> R.string.task_result_partial
        else -> throw IllegalArgumentException("Result can be only completed, uncompleted or partial")
    }.let { context?.getString(it) }

    fun getStatusLabel(context: Context?): CharSequence? {
        val status = when (status) {
            TaskStatus.OPENED -> {
                context?.getString(R.string.task_status_opened)
            }
            TaskStatus.ASSIGNED -> {
                context?.getString(R.string.task_status_accepted)
            }
            TaskStatus.STARTED -> {
                context?.getString(R.string.task_status_started)
            }
            TaskStatus.FINISHED -> {
                context?.getString(R.string.task_status_finished)
            }
            TaskStatus.CLOSED -> {
                context?.getString(R.string.task_status_closed)
            }
        }

        // These local names shadow the status and result properties, and the secondary result
        // takes precedence over the primary one.
        val result = result.secondaryResult
            ?: result.primaryResult

        val resultComment = result?.result?.let { getResultLabel(context, it) }

        // With status text S and result label R the value is "S. R"; without R it is S alone; with
        // neither it is an empty string.
        return when {
            status.isNullOrEmpty() && resultComment.isNullOrEmpty() -> ""
            resultComment.isNullOrEmpty() -> status!!
            else -> "$status. $resultComment"
        }

    }

    /**
     * Parses createdDate through DateUtils2.parseDate and formats only the date part, in SHORT
     * style for the given locale.
     */
    fun formatCreatedDate(locale: Locale = Locale.getDefault()) =
        DateFormat.getDateInstance(DateFormat.SHORT, locale).format(DateUtils2.parseDate(createdDate, false))

    // Russian AM/PM markers are replaced with the Latin ones
    fun formatDueDate(context: Context?, locale: Locale = Locale.getDefault()) =
        (if (dueDate.isNullOrEmpty())
            context?.getString(R.string.field_not_defined)?.lowercase(Locale.getDefault())!!
        else DateFormat.getDateTimeInstance(
            DateFormat.SHORT, DateFormat.SHORT, locale
        ).format(
            DateUtils2.parseDate(dueDate, true)
        )).replace("ДП", "AM").replace("ПП", "PM")

    /**
     * HIGH maps to the red icon and NORMAL to the grey one. The when has no else branch, so a new
     * TaskPriority value must be added here.
     */
    val priorityLabel: Int
        @DrawableRes
        get() = when (priority) {
            TaskPriority.HIGH -> R.drawable.icon_task_red
            TaskPriority.NORMAL -> R.drawable.icon_task_grey
        }

    /**
     * Reads only the primary result's comment and wraps it in double quotes, so ok becomes "ok"; a
     * null or empty comment gives an empty string.
     */
    fun getResultComment() =
        result.primaryResult?.comment.let { if (it.isNullOrEmpty()) "" else "\"$it\"" }

    override fun describeContents() = 0

    /**
     * The order must match the parcel constructor; the enums are written as Serializable and the
     * outcome as a nested Parcelable.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeSerializable(status)
        parcel.writeSerializable(priority)
        parcel.writeString(createdDate)
        parcel.writeString(dueDate)
        parcel.writeString(description)
        parcel.writeString(comment)
        parcel.writeParcelable(result, 0)
    }

    companion object CREATOR : Parcelable.Creator<TaskEntity2> {
        override fun createFromParcel(parcel: Parcel): TaskEntity2 {
            return TaskEntity2(parcel)
        }

        override fun newArray(size: Int): Array<TaskEntity2?> {
            return arrayOfNulls(size)
        }
    }
}
