/*
 * Describes one task log record: its action id, timestamp string, type, action, actor, state
 * change, changed fields and reason, and lets it appear in a list as a TASK_LOG item. formatTime
 * calls toDate, which parses the timestamp string on demand, so no parsed date is kept on the
 * object. In the parcel, the id, datetime and reason strings are written in that order.
 */
package app.entities

import android.os.Parcel
import android.os.Parcelable

import app.calmetia.common.ItemType
import app.calmetia.common.ListItem
import app.calmetia.util.DateUtils
import java.text.DateFormat
import java.util.Date
import java.util.Locale

import ru.renrador.calmetia.models.LogAction
import ru.renrador.calmetia.models.LogType
import ru.renrador.calmetia.models.TaskLog
import ru.renrador.calmetia.models.TaskLogActor
import ru.renrador.calmetia.models.TaskLogFields
import ru.renrador.calmetia.models.TaskLogState

data class TaskLogEntity(
    override val action_id: String?,
    override val datetime: String?,
    override val type: LogType?,
    override val action: LogAction?,
    override val actor: TaskLogActor?,
    override val state: TaskLogState?,
    override val fields: TaskLogFields?,
    override val reason: String?

) : TaskLog, ListItem, Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        null,
        TODO("action"),
        TODO("actor"),
        TODO("state"),
        TODO("fields"),
        parcel.readString()
    )

    /**
     * Returns the ordinal of TASK_LOG in ItemType, so list code can tell log rows from other item
     * kinds.
     */
    override fun getKind(): Int = ItemType.TASK_LOG.ordinal

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(action_id)
        parcel.writeString(datetime)
        parcel.writeString(reason)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parses datetime through DateUtils.parseDate with false as the second argument; a null
     * datetime or a null parse result both give a new Date, the current moment, so callers always
     * get a non-null value.
     */
    fun toDate(currentLocale: Locale = Locale.getDefault()): Date {
        if (datetime != null) {
            return DateUtils.parseDate(datetime, false) ?: Date()
        }
        return Date();
    }

    /**
     * Uses the SHORT time style for the given locale, so the text has no date part; because toDate
     * falls back to now, a missing or unparsable datetime shows the current clock time instead of
     * failing.
     */
    fun formatTime(currentLocale: Locale = Locale.getDefault()): CharSequence {
        return DateFormat.getTimeInstance(
            DateFormat.SHORT,
            currentLocale
        ).format(toDate(currentLocale))
    }

    /**
     * Android looks this companion up by the name CREATOR to rebuild entries from a Parcel;
     * newArray gives a null-filled array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<TaskLogEntity> {
        override fun createFromParcel(parcel: Parcel): TaskLogEntity {
            return TaskLogEntity(parcel)
        }

        override fun newArray(size: Int): Array<TaskLogEntity?> {
            return arrayOfNulls(size)
        }
    }
}
