/*
 * Represents one task log entry as a TaskLog that a list can show and Android can parcel. Its
 * viewType tags it for the list adapter. The date helpers parse the datetime string with the
 * shared default template, then either format it as a short time or return it as a Date.
 */
package ru.renrador.calmetia.entities

import android.os.Parcel
import android.os.Parcelable
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import ru.renrador.calmetia.models.LogAction
import ru.renrador.calmetia.models.LogType
import ru.renrador.calmetia.models.TaskLog
import ru.renrador.calmetia.models.TaskLogActor
import ru.renrador.calmetia.models.TaskLogFields
import ru.renrador.calmetia.models.TaskLogState
import ru.renrador.calmetia.ui.list.ListItemType
import ru.renrador.calmetia.ui.list.ViewType
import ru.renrador.calmetia.util.getDateFromDefaultTemplate

data class TaskLogEntity(
    override val action_id: String? = "",
    override val datetime: String? = "",

    override val type: LogType?,
    override val action: LogAction?,
    override val actor: TaskLogActor?,
    override val state: TaskLogState?,
    override val fields: TaskLogFields?,

    override val reason: String? = ""
) : TaskLog, ViewType, Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        TODO("action"),
        null,
        null,
        null,
        null,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The strings are written as action_id, datetime, then reason, and a reader must take them
        // in that same order.
        parcel.writeString(action_id)
        parcel.writeString(datetime)
        parcel.writeString(reason)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TaskLogEntity> {
        override fun createFromParcel(parcel: Parcel): TaskLogEntity {
            return TaskLogEntity(parcel)
        }

        override fun newArray(size: Int): Array<TaskLogEntity?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Uses the enum ordinal, so reordering ListItemType changes this value.
     */
    override val viewType: Int
        get() = ListItemType.TASK_LOG.ordinal

    fun getFormattedDateTime(
        locale: Locale = Locale.getDefault()
    ): CharSequence {
        // A null datetime short-circuits to an empty string; otherwise only the time is shown, in
        // SHORT style for the locale, such as 14:30.
        val date = datetime?.getDateFromDefaultTemplate(false) ?: return ""
        return DateFormat.getTimeInstance(
            DateFormat.SHORT, locale
        ).format(date)
    }

    fun getDate(
        locale: Locale = Locale.getDefault()
    ): Date {
        // Unlike getFormattedDateTime, a missing datetime falls back to the current moment.
        return datetime?.getDateFromDefaultTemplate(false) ?: Date()
    }
}
