/*
 * Models an object's repair task for list display and for passing between components as a
 * Parcelable. Its getters turn the status, priority, dates, technician and nested result into text
 * or a drawable id, and several take a nullable Context to read string resources. An empty repair
 * date or technician falls back to a placeholder string. The title combines the status with a
 * resolution from the nested result, preferring the dispatcher's entry over the technician's.
 * Parcel reading in the secondary constructor mirrors writeToParcel field by field.
 */
package ru.renrador.calmetia.entities

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import java.text.DateFormat
import java.util.Locale
import ru.renrador.calmetia.R
import ru.renrador.calmetia.models.TaskPriority
import ru.renrador.calmetia.models.TaskResolution
import ru.renrador.calmetia.models.TaskStatus
import ru.renrador.calmetia.ui.list.ListItemType
import ru.renrador.calmetia.ui.list.ViewType
import ru.renrador.calmetia.util.getDateFromDefaultTemplate

class ObjectRepairEntity(
        val id: String? = null,
        val status: TaskStatus = TaskStatus.ASSIGNED,
        val priority: TaskPriority = TaskPriority.NORMAL,
        val createdDate: String = "",
        val repairDate: String? = "",
        val description: String = "",
        val technician: String? = null,
        val result: ObjectRepairResultsEntity = ObjectRepairResultsEntity()
) : ViewType, Parcelable {
    /**
     * Enums come back through readSerializable and the nested result through its own class loader.
     * A missing nested result is replaced by a default one.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readSerializable() as TaskStatus,
            parcel.readSerializable() as TaskPriority,
            parcel.readString() ?: "",
            parcel.readString(),
            parcel.readString() ?: "",
            parcel.readString(),
            parcel.readParcelable<ObjectRepairResultsEntity>(ObjectRepairResultsEntity::class.java.classLoader)
                    ?: ObjectRepairResultsEntity()
    )

    override val viewType: Int
        get() = ListItemType.OBJECT_REPAIR.ordinal

    fun getPriorityResource() = when (priority) {
        TaskPriority.HIGH -> R.drawable.ic_priority_high
        TaskPriority.NORMAL -> R.drawable.ic_priority_normal
    }

    fun getTitle(context: Context?): CharSequence? {
        val statusTitle = when (status) {
            TaskStatus.OPENED -> context?.getString(R.string.task_status_opened)
            TaskStatus.ASSIGNED -> context?.getString(R.string.task_status_assigned)
            TaskStatus.STARTED -> context?.getString(R.string.task_status_started)
            TaskStatus.FINISHED -> context?.getString(R.string.task_status_finished)
            TaskStatus.CLOSED -> context?.getString(R.string.task_status_closed)
        }

        var result: CharSequence? = null
        // The dispatcher's resolution wins when present, and the technician's is used only when
        // there is no dispatcher entry.
        val dispatcherResult = this.result.dispatcher
        val technicianResult = this.result.technician

        if (dispatcherResult != null) {
            result = getResolution(context, dispatcherResult.result)
        } else if (technicianResult != null) {
            result = getResolution(context, technicianResult.result)
        }

        // For example, status STARTED with only a technician COMPLETED gives the started title, a
        // period and a space, then the completed title. With no resolution, just the status title
        // is returned.
        return when {
            statusTitle.isNullOrEmpty() && result.isNullOrEmpty() -> ""
            result.isNullOrEmpty() -> statusTitle!!
            else -> "$statusTitle. $result"
        }
    }

    fun formattedCreatedDate(locale: Locale = Locale.getDefault()): CharSequence {
        val createdDateFormatter = DateFormat.getDateInstance(
                DateFormat.SHORT,
                locale
        )
        // Only the date part is shown, in the locale's short style.
        return createdDateFormatter.format(createdDate.getDateFromDefaultTemplate(false))
    }

    fun formattedRepairDate(context: Context?, locale: Locale = Locale.getDefault()): CharSequence {
        // A null or empty repair date shows the lower-cased no-date string instead. Otherwise the
        // date and time are formatted, parsed with true where the created date uses false.
        val formattedDate = if (repairDate.isNullOrEmpty()) {
            context?.getString(R.string.task_no_date)!!
                    .toLowerCase(Locale.getDefault())
        } else {
            val repairDateFormatter = DateFormat.getDateTimeInstance(
                    DateFormat.SHORT,
                    DateFormat.SHORT,
                    locale)
            repairDateFormatter.format(repairDate.getDateFromDefaultTemplate(true))
        }
        // Russian day-period markers are shown as AM/PM
        return formattedDate
                .replace("ДП", "AM")
                .replace("ПП", "PM")
    }

    /**
     * A null or empty technician is replaced by the lower-cased no-technician string, or by null
     * when there is no context.
     */
    fun getTechnician(context: Context?): CharSequence? =
            technician.let { if (it.isNullOrEmpty()) context?.getString(R.string.task_repair_no_technician)?.toLowerCase() else it }

    /**
     * Only the technician's comment is used, wrapped in double quotes. No technician entry, or an
     * empty comment, gives an empty string.
     */
    fun getComment(): CharSequence = result.technician?.comment.let {
        if (it.isNullOrEmpty()) "" else "\"$it\""
    }

    private fun getResolution(
            context: Context?,
            result: TaskResolution
    ): CharSequence? {
        // Any resolution other than these three, such as HINT, throws IllegalArgumentException,
        // which getTitle does not catch.
        return when (result) {
            TaskResolution.COMPLETED -> context?.getString(R.string.task_resolution_completed)
            TaskResolution.UNCOMPLETED -> context?.getString(R.string.task_resolution_uncompleted)
            TaskResolution.PARTIAL -> context?.getString(R.string.task_resolution_partial)
            else -> throw IllegalArgumentException("Result can be only completed, uncompleted or partial")
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // The field order here must match the Parcel constructor. Enums go through
        // writeSerializable and the nested result goes through as a Parcelable.
        parcel.writeSerializable(status)
        parcel.writeSerializable(priority)
        parcel.writeString(createdDate)
        parcel.writeString(repairDate)
        parcel.writeString(description)
        parcel.writeString(technician)
        parcel.writeParcelable(result, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ObjectRepairEntity> {
            override fun createFromParcel(parcel: Parcel): ObjectRepairEntity {
                return ObjectRepairEntity(parcel)
            }

            override fun newArray(size: Int): Array<ObjectRepairEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
