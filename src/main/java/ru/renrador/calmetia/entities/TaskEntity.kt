/*
 * TaskEntity holds one task's fields and turns them into display text, drawable and color resource
 * ids, and Parcel data for list and detail screens. The repair, created and finished dates are
 * kept as strings and parsed into Date objects on every access. A repairDate containing "00:00:00"
 * is treated as date-only and parsed with the date template; any other non-empty value is parsed
 * with the default template. Parcel fields are positional, so writeToParcel and the Parcel
 * constructor must keep exactly the same field order and types.
 */
package ru.renrador.calmetia.entities

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import ru.renrador.calmetia.R
import ru.renrador.calmetia.models.Task
import ru.renrador.calmetia.models.TaskContact
import ru.renrador.calmetia.models.TaskInitiator
import ru.renrador.calmetia.models.TaskPhoto
import ru.renrador.calmetia.models.TaskPriority
import ru.renrador.calmetia.models.TaskReason
import ru.renrador.calmetia.models.TaskStatus
import ru.renrador.calmetia.ui.list.ListItemType
import ru.renrador.calmetia.ui.list.ViewType
import ru.renrador.calmetia.util.DateTime
import ru.renrador.calmetia.util.getDateFromDateTemplate
import ru.renrador.calmetia.util.getDateFromDefaultTemplate
import ru.renrador.calmetia.util.isNow
import ru.renrador.calmetia.util.isToday
import ru.renrador.calmetia.util.isTomorrow

/**
 * isChecked is the only var. video, isNormViolated, reason, normDate and finishedDate have no
 * defaults, so every caller must supply them.
 */
data class TaskEntity(
        override val id: String = "",
        override val centerId: String = "",
        override val status: TaskStatus? = null,
        override val objectNumber: Int = 0,
        override val objectName: String = "",
        override val address: String = "",
        override val photos: List<TaskPhoto> = ArrayList(),
        override val repairDate: String? = "",
        override val createdDate: String = "",
        override val priority: TaskPriority = TaskPriority.NORMAL,
        override val description: String = "",
        override val initiator: TaskInitiator? = null,
        override val contact: TaskContactEntity = TaskContactEntity(),
        override val location: TaskLocationEntity = TaskLocationEntity(),
        var isChecked: Boolean? = false,
        override val video: TaskVideoEntity,
        override val device: TaskDeviceEntity = TaskDeviceEntity(),
        override val isNormViolated: Boolean?,
        override val reason: TaskReason?,
        override val normDate: String?,
        override val finishedDate: String?,
        override val securityCenterFeatures: SecurityCenterFeaturesEntity? = null,
        override val report: TaskReportEntity? = null
) : Task, ViewType, Parcelable {
    /**
     * Identifies this object to ViewType-based list code as a TASK item by the enum's ordinal.
     */
    override val viewType: Int
        get() = ListItemType.TASK.ordinal

    /**
     * Parses the string again on every read; nothing is cached.
     */
    val rawCreatedDate: Date
        get() = createdDate.getDateFromDefaultTemplate(false)

    /**
     * Null or empty gives null. "00:00:00" marks a repair day with no time, so only the date part
     * is parsed.
     */
    val rawRepairDate: Date?
        get() = when {
            repairDate.isNullOrEmpty() -> null
            repairDate.contains("00:00:00") -> repairDate.getDateFromDateTemplate()
            else -> repairDate.getDateFromDefaultTemplate(true)
        }

    /**
     * With objectNumber 12 and objectName "Office" the result is "12 Office".
     */
    fun formattedName(): CharSequence = "$objectNumber $objectName"

    fun contactName(): CharSequence = contact.name ?: ""

    fun contactPhone(): CharSequence = contact.phone ?: ""

    /**
     * The return inside let exits the whole function with the formatted text. A null finishedDate
     * falls through to the outer elvis and yields "".
     */
    fun formattedFinishedDate(locale: Locale = Locale.getDefault()): String {
        return finishedDate?.let {
            val dateFromDefaultTemplate = it.getDateFromDefaultTemplate(false)
            if (dateFromDefaultTemplate != null) {
                return SimpleDateFormat("dd MMM yyyy, HH:mm", locale).format(dateFromDefaultTemplate)
            }
            ""
        } ?: ""
    }

    /**
     * Without a repairDate, this shows the task's age only once it is over 5 days. With a
     * repairDate, it shows how many days overdue the task is. A missing context yields "".
     */
    fun formattedCreatedDate(context: Context?, dateTime: DateTime = DateTime(), locale: Locale = Locale.getDefault()): CharSequence {
        return if (repairDate.isNullOrEmpty()) {
            val diff = dateTime.now.time - rawCreatedDate.time
            // TimeUnit.DAYS.convert truncates, so 5 days 23 hours becomes 5 and produces no text,
            // while 6 full days produces the plural string for 6.
            val days = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS).toInt()
            when {
                days > 5 -> context?.resources?.getQuantityString(R.plurals.task_created_date, days, days)
                        ?: ""
                else -> ""
            }
        } else {
            // This branch runs only for a non-empty repairDate, which rawRepairDate maps to a
            // parsed date rather than null. A repair date in the future gives a negative diff, so
            // days stays at 0 or below and the result is "".
            val diff = dateTime.now.time - rawRepairDate!!.time
            val days = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS).toInt()
            when {
                days > 0 -> context?.resources?.getQuantityString(R.plurals.task_delayed_date, days, days)
                        ?: ""
                else -> ""
            }
        }
    }

    /**
     * Produces only the locale's SHORT date style, with no time.
     */
    fun createdDateWithoutTime(locale: Locale = Locale.getDefault()): CharSequence {
        return DateFormat.getDateInstance(DateFormat.SHORT, locale).format(rawCreatedDate)
    }

    /**
     * Chooses among three forms. No date gives the lowercased "no date" text. A date-only value
     * gives "no time" for today or tomorrow and the short date otherwise. A timed value gives
     * "now" when isNow matches, the time alone for today or tomorrow, and the short date and time
     * otherwise.
     */
    fun formattedRepairDate(context: Context?, dateTime: DateTime = DateTime(), locale: Locale = Locale.getDefault()): CharSequence {
        return when {
            repairDate.isNullOrEmpty() -> {
                context?.getString(R.string.task_no_date)?.toLowerCase() ?: ""
            }
            repairDate.contains("00:00:00") -> {
                val formatter = DateFormat.getDateInstance(DateFormat.SHORT, locale)
                val dateWithoutTime = repairDate.getDateFromDateTemplate()
                // A date-only repair on today or tomorrow shows a "no time" label instead of the
                // date.
                if (dateWithoutTime.isToday(dateTime) || dateWithoutTime.isTomorrow(dateTime)) {
                    context?.getString(R.string.task_no_time)?.toLowerCase() ?: ""
                }
                else {
                    formatter.format(dateWithoutTime)
                }
            }
            else -> {
                val formatter = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, locale)
                val timeFormatter = DateFormat.getTimeInstance(DateFormat.SHORT, locale)
                val dateWithTime = repairDate.getDateFromDefaultTemplate(true)
                // isNow is checked before the today/tomorrow test, so a current timestamp always
                // shows "now" rather than a time.
                if (dateWithTime.isNow(dateTime)) {
                    context?.getString(R.string.now)?.toLowerCase() ?: ""
                }
                else {
                    if (dateWithTime.isToday(dateTime) || dateWithTime.isTomorrow(dateTime)) {
                        timeFormatter.format(dateWithTime)
                    } else {
                        formatter.format(dateWithTime)
                    }
                }
            }
        // Russian locale prints AM/PM markers as "ДП"/"ПП"
        }.replace("ДП", "AM").replace("ПП", "PM")
    }

    /**
     * Uses the same parsing as formattedRepairDate but without the now/today/tomorrow shortcuts,
     * so any set date prints as the full short date or date-time.
     */
    fun formattedRepairDateWithoutShortcut(context: Context?, locale: Locale = Locale.getDefault()): CharSequence {
        return when {
            repairDate.isNullOrEmpty() -> {
                context?.getString(R.string.task_no_date)?.toLowerCase() ?: ""
            }
            repairDate.contains("00:00:00") -> {
                val formatter = DateFormat.getDateInstance(DateFormat.SHORT, locale)
                formatter.format(repairDate.getDateFromDateTemplate())
            }
            else -> {
                val formatter = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, locale)
                formatter.format(repairDate.getDateFromDefaultTemplate(true))
            }
        }.replace("ДП", "AM").replace("ПП", "PM")
    }

    /**
     * The when has no else branch, so it must cover every TaskPriority value. Adding a priority
     * will not compile until it is mapped here.
     */
    fun getPriorityResource(): Int {
        return when (priority) {
            TaskPriority.HIGH -> R.drawable.ic_priority_high
            TaskPriority.NORMAL -> R.drawable.ic_priority_normal
        }
    }

    /**
     * Whether a route can be built depends only on the location having coordinates.
     */
    fun isRouteAvailable(): Boolean {
        return location.hasCoordinates()
    }

    /**
     * A null status or any status other than these three gives an empty label.
     */
    fun getButtonText(context: Context?): CharSequence = when (status) {
        TaskStatus.ASSIGNED -> context?.getString(R.string.task_info_start_work_button) ?: ""
        TaskStatus.STARTED -> context?.getString(R.string.task_info_end_work_button) ?: ""
        TaskStatus.FINISHED -> context?.getString(R.string.task_info_finished_button) ?: ""
        else -> ""
    }

    /**
     * A null or unlisted status falls back to blue, the same color as ASSIGNED.
     */
    fun getButtonColor(): Int = when (status) {
        TaskStatus.ASSIGNED -> R.color.blue
        TaskStatus.STARTED -> R.color.red
        TaskStatus.FINISHED -> R.color.colorFinishedTaskBg
        else -> R.color.blue
    }

    /**
     * The when must cover every TaskInitiator value and also null. MYALARM reuses the client label
     * and appends the customer label in parentheses.
     */
    fun getInitiatorDescription(context: Context?): CharSequence = when (initiator) {
        TaskInitiator.CLIENT -> context?.getString(R.string.task_info_initiator_client) ?: ""
        TaskInitiator.SECURITY -> context?.getString(R.string.task_info_initiator_security) ?: ""
        TaskInitiator.OPERATOR -> context?.getString(R.string.task_info_initiator_operator) ?: ""
        TaskInitiator.MYALARM -> context?.let { "${it.getString(R.string.task_info_initiator_client)} (${it.getString(R.string.task_object_customer_myalarm)})" } ?: ""
        TaskInitiator.SYSTEM -> context?.getString(R.string.task_info_initiator_system) ?: ""
        null -> ""
    }

    /**
     * Returns 0 because no special content, such as file descriptors, is flagged.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order below must match the Parcel constructor read for read. Enums are written as
     * Serializable, so null values survive the round trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(centerId)
        dest.writeSerializable(status)
        dest.writeInt(objectNumber)
        dest.writeString(objectName)
        dest.writeString(address)
        // Each photo is cast to TaskPhotoEntity, so the list must hold that type for the
        // typed-list write to work.
        dest.writeTypedList(photos.map { it as TaskPhotoEntity })
        dest.writeString(repairDate)
        dest.writeString(createdDate)
        dest.writeSerializable(priority)
        dest.writeString(description)
        dest.writeSerializable(initiator)
        dest.writeParcelable(contact as Parcelable, 0)
        dest.writeParcelable(location as Parcelable, 0)
        // A Boolean is stored as 1 or 0. A null isChecked writes 0 and is read back as false.
        dest.writeInt(if (isChecked == true) 1 else 0)
        dest.writeParcelable(video  as Parcelable, 0)
        dest.writeParcelable(device  as Parcelable, 0)
        // As with isChecked, a null isNormViolated is read back as false.
        dest.writeInt(if (isNormViolated == true) 1 else 0)
        dest.writeSerializable(reason)
        dest.writeString(normDate)
        dest.writeString(finishedDate)
        // These two nullable objects are written as null when absent and are read back as null.
        dest.writeParcelable(securityCenterFeatures as Parcelable?, 0)
        dest.writeParcelable(report as Parcelable?, 0)
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TaskEntity> = object: Parcelable.Creator<TaskEntity> {
            override fun createFromParcel(source: Parcel): TaskEntity {
                return TaskEntity(source)
            }

            // The slots in the returned array start out null and are filled by the caller.
            override fun newArray(size: Int): Array<TaskEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads fields in writeToParcel order. Null strings, including a null repairDate, normDate or
     * finishedDate, come back as "". A null priority becomes NORMAL. Missing contact, location,
     * video and device objects become default instances, and the video default is
     * TaskVideoEntity(false).
     */
    constructor(parcel: Parcel): this(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readSerializable() as TaskStatus?,
            parcel.readInt(),
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.createTypedArrayList(TaskPhotoEntity.CREATOR)!!,
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readSerializable() as TaskPriority? ?: TaskPriority.NORMAL,
            parcel.readString() ?: "",
            parcel.readSerializable() as TaskInitiator?,
            parcel.readParcelable(TaskContact::class.java.classLoader) ?: TaskContactEntity(),
            parcel.readParcelable(TaskLocationEntity::class.java.classLoader) ?: TaskLocationEntity(),
            parcel.readInt() == 1,
            parcel.readParcelable(TaskVideoEntity::class.java.classLoader) ?: TaskVideoEntity(false),
            parcel.readParcelable(TaskDeviceEntity::class.java.classLoader) ?: TaskDeviceEntity(),
            parcel.readInt() == 1,
            parcel.readSerializable() as TaskReason?,
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readParcelable(SecurityCenterFeaturesEntity::class.java.classLoader),
            parcel.readParcelable(TaskReportEntity::class.java.classLoader)
    )
}
