/*
 * Models one task as a list row, a Task and a Parcelable, and turns its raw fields into display
 * text and resource ids. The date helpers all follow the same rule for the repair date: empty
 * means deferred, text containing midnight is parsed as a date only, and anything else is parsed
 * as a date and time. The formatters take an optional Context for labels, and when it is null they
 * yield empty text. writeToParcel and the Parcel constructor must read and write fields in the
 * same order.
 */
package app.entities

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.calmetia.common.ItemType
import app.calmetia.common.ListItem
import app.calmetia.util.DateTimeValue
import app.calmetia.util.DateUtils2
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

/**
 * Every property has a default, so a bare TaskEntity() is a valid empty task; isChecked is the
 * only mutable field and is private, exposed read-only through checkedValue.
 */
data class TaskEntity(
    override val id: String = "",
    override val centerId: String = "",
    override val status: TaskStatus? = null,
    override val objectNumber: Int = 0,
    override val objectName: String = "",
    override val address: String = "",
    override val photos: List<TaskPhoto> = emptyList(),
    override val repairDate: String? = "",
    override val createdDate: String = "",
    override val priority: TaskPriority = TaskPriority.NORMAL,
    override val description: String = "",
    override val initiator: TaskInitiator? = null,
    override val contact: ContactEntity = ContactEntity(),
    override val location: LocationEntity = LocationEntity(),
    private var isChecked: Boolean? = null,
    override val video: VideoEntity = VideoEntity(),
    override val device: DeviceEntity = DeviceEntity(),
    override val isNormViolated: Boolean? = null,
    override val reason: TaskReason? = null,
    override val normDate: String? = null,
    override val finishedDate: String? = null,
    override val securityCenterFeatures: SecurityCenterFeaturesEntity? = null,
    override val report: ReportEntity? = null,
) : Task, ListItem, Parcelable {

    /**
     * Joins number and name with one space, so 12 and "Store" give "12 Store", and the defaults
     * give "0 ".
     */
    val objectLabel: CharSequence?
        get() = objectNumber.toString() + " " + objectName

    /**
     * Short repair date text:
     * - the deferred label if no repair date is set
     * - for a date without time: a label if it is tomorrow, else the short date
     * - for a date with time: the today label, the time only for yesterday or tomorrow,
     *   else the short date and time
     */
    fun formatRepairDate(
        context: Context?,
        dateTime: DateTimeValue = DateTimeValue(),
        locale: Locale = Locale.getDefault(),
    ): CharSequence {
        // Branch order matters: the empty check must come first, because the later branches call
        // contains on repairDate.
        val formatted = when {
            repairDate.isNullOrEmpty() -> {
                // Labels are lowercased with the default locale, not the locale argument, so they
                // follow the device language.
                context?.getString(R.string.l_task_date_defer)?.lowercase(Locale.getDefault()) ?: ""
            }
            // Any repair date whose text contains midnight is treated as date only, so a task set
            // for exactly 00:00 shows no time.
            repairDate.contains("00:00:00") -> {
                val fmtDateLong = DateFormat.getDateInstance(DateFormat.SHORT, locale)
                val date = DateUtils2.parseDate(repairDate)
                // Only tomorrow gets a label here; a date-only value for today or yesterday falls
                // through to the plain short date.
                if (DateUtils2.isTomorrow(date, dateTime)) {
                    context?.getString(R.string.l_task_date_tomorrow)?.lowercase(Locale.getDefault()) ?: ""
                } else {
                    fmtDateLong.format(date)
                }
            }
            else -> {
                // Both formatters are built before the date is known, because the choice between
                // them depends on the parsed value.
                val fmtDateTimeShort = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, locale)
                val fmtTimeShort = DateFormat.getTimeInstance(DateFormat.SHORT, locale)
                val date = DateUtils2.parseDateTime(repairDate, true)
                // Today is checked before yesterday or tomorrow, so a same-day time always shows
                // the today label and never the bare time.
                if (DateUtils2.isToday(date, dateTime)) {
                    context?.getString(R.string.l_task_date_today)?.lowercase(Locale.getDefault()) ?: ""
                } else if (DateUtils2.isYesterday(date, dateTime) || DateUtils2.isTomorrow(date, dateTime)) {
                    // For yesterday or tomorrow only the time is shown, which leaves the reader to
                    // tell the two days apart from context.
                    fmtTimeShort.format(date)
                } else {
                    fmtDateTimeShort.format(date)
                }
            }
        }
        // adjust to desired format "01:00 AM"
        return formatted
            .replace("ДП", "AM")
            .replace("ПП", "PM")
    }

    /**
     * Repair date as short date, or as short date and time if a time is set;
     * the deferred label if no repair date is set.
     */
    fun formatRepairDateShort(context: Context?, locale: Locale = Locale.getDefault()): CharSequence {
        // Assigned once in each branch; the declaration is a val so both paths must set it before
        // the return.
        val formattedStr: String
        if (repairDate.isNullOrEmpty()) {
            formattedStr = context?.getString(R.string.l_task_date_defer)?.lowercase(Locale.getDefault()) ?: ""
        } else {
            val date: Date?
            val fmt: DateFormat
            // Uses the same midnight test as formatRepairDate, but shows no relative labels, so a
            // date is always shown in full.
            if (repairDate.contains("00:00:00")) {
                fmt = DateFormat.getDateInstance(DateFormat.SHORT, locale)
                date = DateUtils2.parseDate(repairDate)
            } else {
                fmt = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, locale)
                date = DateUtils2.parseDateTime(repairDate, true)
            }
            formattedStr = fmt.format(date)
        }
        // Russian AM/PM markers are replaced with AM/PM
        return formattedStr
            .replace("ДП", "AM")
            .replace("ПП", "PM")
    }

    /**
     * Both ASSIGNED and a null status fall to the else branch and get the assigned style.
     */
    val statusResId: Int
        get() = when(status) {
            TaskStatus.STARTED -> R.style.TaskStatusStarted
            TaskStatus.FINISHED -> R.style.TaskStatusFinished
            else -> R.style.TaskStatusAssigned
        }

    /**
     * A null context or an unknown status both give empty text through the trailing elvis.
     */
    fun getStatusText(context: Context?): CharSequence {
        return when(status) {
            TaskStatus.ASSIGNED -> {
                context?.getString(R.string.l_task_assigned)
            }
            TaskStatus.STARTED -> {
                context?.getString(R.string.l_task_started)
            }
            TaskStatus.FINISHED -> {
                context?.getString(R.string.l_task_finished)
            }
            else -> {
                ""
            }
        } ?: ""
    }


    fun getInitiatorText(context: Context?): CharSequence {
        // The null case is listed because initiator is nullable; without it the when would need an
        // else branch.
        return when (initiator) {
            null -> ""
            TaskInitiator.CLIENT -> {
                context?.getString(R.string.l_cli)
            }
            TaskInitiator.SECURITY -> {
                context?.getString(R.string.l_sec)
            }
            TaskInitiator.OPERATOR -> {
                context?.getString(R.string.l_oper)
            }
            // Builds the client label followed by the cloud label in parentheses.
            TaskInitiator.MYALARM -> {
                "${context?.getString(R.string.l_cli)} (${context?.getString(R.string.l_cloud_t1)})"
            }
            TaskInitiator.SYSTEM -> {
                context?.getString(R.string.l_sys)
            }
        } ?: ""
    }

    /**
     * This when has no else branch, so it compiles only while TaskPriority has exactly these two
     * constants; adding one requires a new branch here.
     */
    val priorityResId: Int
        get() = when (priority) {
            TaskPriority.HIGH -> {
                R.drawable.ic_task_alarm
            }
            TaskPriority.NORMAL -> {
                R.drawable.ic_task_normal
            }
        }

    val createdDateRaw: Date?
        get() = DateUtils2.parseDateTime(createdDate, false)
    /**
     * Applies the same three-way rule as the formatters, and returns null for an empty repair date
     * instead of a label.
     */
    val repairDateRaw: Date?
        get() = when {
            repairDate.isNullOrEmpty() -> {
                null
            }
            repairDate.contains("00:00:00") -> {
                DateUtils2.parseDate(repairDate)
            }
            else -> {
                DateUtils2.parseDateTime(repairDate, true)
            }
        }

    val checkedValue: Boolean?
        get() = isChecked

    /**
     * A null name is turned into empty text, so callers never see null despite the nullable type.
     */
    val contactName: CharSequence?
        get() = contact.name ?: ""

    /**
     * Same null-to-empty rule as contactName, applied to the phone.
     */
    val contactPhone: CharSequence?
        get() = contact.phone ?: ""

    fun formatCreatedDate(locale: Locale = Locale.getDefault()) : CharSequence? {
        // Short date only, even when createdDate carries a time.
        val fmt = DateFormat.getDateInstance(DateFormat.SHORT, locale)
        return fmt.format(createdDateRaw)
    }

    fun formatDaysSince(
        context: Context?,
        dateTime: DateTimeValue = DateTimeValue(),
        locale: Locale = Locale.getDefault(),
    ): CharSequence? {
        // Two counts are used: days since creation while the repair date is unset, and days since
        // the repair date otherwise.
        val strCount: String
        when {
            repairDate.isNullOrEmpty() -> {
                // createdDate must parse here, because the !! throws when createdDateRaw is null.
                val millis = dateTime.now().time - createdDateRaw!!.time
                // Conversion truncates, so 5 days and 23 hours count as 5 and give empty text,
                // while a full 6 days gives the plural string.
                val count = TimeUnit.DAYS.convert(millis, TimeUnit.MILLISECONDS).toInt()
                if(count<=5) return ""
                strCount = context?.resources?.getQuantityString(R.plurals.days_created,count,count)
                    ?: return ""
            }
            else -> {
                // A repair date in the future gives a negative span, and under a full day gives 0;
                // both return empty text.
                val millis = dateTime.now().time - repairDateRaw!!.time
                val count = TimeUnit.DAYS.convert(millis, TimeUnit.MILLISECONDS).toInt()
                if(count<=0) return ""
                // Any count of 1 or more selects the deferred plural, so a repair date 3 days past
                // yields the 3-day form.
                strCount = context?.resources?.getQuantityString(R.plurals.days_defered,count,count)
                    ?: return ""
            }
        }
        return strCount
    }

    val hasLocation: Boolean
        get() = location.hasCoordinates()

    //region formatFinishedDate
    fun formatFinishedDate(locale: Locale = Locale.getDefault()): String{
            // Returns empty text when finishedDate is null or cannot be parsed; the inner let
            // exits early with the formatted value.
            finishedDate?.let {
                val finishedDateValue = DateUtils2.parseDateTime(it, false)
                finishedDateValue?.let {
                    // Day, locale-abbreviated month, year and 24-hour time, independent of the
                    // device's short formats.
                    val format = SimpleDateFormat("dd MMM yyyy, HH:mm", locale)
                    return format.format(it)
                }
            }
            return ""
    }
    //endregion formatFinishedDate

    override val type: Int
        get() = ItemType.TASK.ordinal

    companion object {
        /**
         * Exposed as a static field, because the Android framework looks up CREATOR by reflection
         * when it rebuilds a Parcelable.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TaskEntity> = object : Parcelable.Creator<TaskEntity> {

            // Delegates to the Parcel constructor, which must read fields in exactly the order
            // writeToParcel writes them.
            override fun createFromParcel(source: Parcel): TaskEntity {
                return TaskEntity(source)
            }

            // Gives back a sized array of nulls, as Parcelable.Creator expects.
            override fun newArray(size: Int): Array<TaskEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Parcelable overrides
    //region parcelable
    constructor(parcel: Parcel): this(
        id = parcel.readString() ?: "",
        centerId = parcel.readString() ?: "",
        status = parcel.readSerializable() as TaskStatus?,
        objectNumber = parcel.readInt(),
        objectName = parcel.readString() ?: "",
        address = parcel.readString() ?: "",
        photos = parcel.createTypedArrayList(TaskPhotoEntity.CREATOR)!!,
        repairDate = parcel.readString() ?: "",
        createdDate = parcel.readString() ?: "",
        priority = parcel.readSerializable() as TaskPriority? ?: TaskPriority.NORMAL,
        description = parcel.readString() ?: "",
        initiator = parcel.readSerializable() as TaskInitiator?,
        contact = parcel.readParcelable(TaskContact::class.java.classLoader) ?: ContactEntity(),
        location = parcel.readParcelable(LocationEntity::class.java.classLoader) ?: LocationEntity(),
        isChecked = parcel.readInt() == 1,
        video = parcel.readParcelable(VideoEntity::class.java.classLoader) ?: VideoEntity(false),
        device = parcel.readParcelable(DeviceEntity::class.java.classLoader) ?: DeviceEntity(),
        isNormViolated = parcel.readInt() == 1,
        reason = parcel.readSerializable() as TaskReason?,
        normDate = parcel.readString() ?: "",
        finishedDate = parcel.readString() ?: "",
        securityCenterFeatures = parcel.readParcelable(SecurityCenterFeaturesEntity::class.java.classLoader),
        report = parcel.readParcelable(ReportEntity::class.java.classLoader),
    )

    /**
     * Field order must match the Parcel constructor one for one; inserting a field here without
     * the same change there shifts every read after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(centerId)
        parcel.writeSerializable(status)
        parcel.writeInt(objectNumber)
        parcel.writeString(objectName)
        parcel.writeString(address)
        // Each photo is cast to TaskPhotoEntity, so the list must hold only that type or writing
        // throws a ClassCastException.
        parcel.writeTypedList(photos.map { it as TaskPhotoEntity })
        parcel.writeString(repairDate)
        parcel.writeString(createdDate)
        parcel.writeSerializable(priority)
        parcel.writeString(description)
        parcel.writeSerializable(initiator)
        parcel.writeParcelable(contact, 0)
        parcel.writeParcelable(location, 0)
        // A null isChecked is written as 0 and read back as false, so null does not survive a
        // round trip.
        parcel.writeInt(if(isChecked == true) 1 else 0)
        parcel.writeParcelable(video, 0)
        parcel.writeParcelable(device, 0)
        // isNormViolated loses null the same way, becoming false after reading.
        parcel.writeInt(if(isNormViolated == true) 1 else 0)
        parcel.writeSerializable(reason)
        // A null normDate or finishedDate is read back as an empty string because of the elvis in
        // the constructor.
        parcel.writeString(normDate)
        parcel.writeString(finishedDate)
        parcel.writeParcelable(securityCenterFeatures, 0)
        parcel.writeParcelable(report, 0)
    }

    /**
     * Zero signals that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
    //endregion parcelable
}
