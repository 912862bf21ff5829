/*
 * Groups the optional Fields values a task log entry can carry behind the TaskLogFields interface.
 * These values are technical and dispatcher results and comments, technician name, description,
 * repair date, priority, reason, initiator, and contact name and phone. The class is declared
 * Parcelable and has a CREATOR companion.
 */
package app.entities

import android.os.Parcel
import android.os.Parcelable

import ru.renrador.calmetia.models.Fields
import ru.renrador.calmetia.models.TaskLogFields

/**
 * Every property is nullable, so a log entry may carry any subset of these fields, including none.
 */
data class TaskLogFieldsEntity(
    override val technicalResult: Fields?,
    override val technicalComment: Fields?,
    override val dispatcherResult: Fields?,
    override val dispatcherComment: Fields?,
    override val technicanName: Fields?,
    override val description: Fields?,
    override val repairDate: Fields?,
    override val priority: Fields?,
    override val reason: Fields?,
    override val initiator: Fields?,
    override val contactName: Fields?,
    override val contactPhone: Fields?
) : TaskLogFields, Parcelable {
    constructor(parcel: Parcel) : this(
        TODO("technicalResult"),
        TODO("technical_comment"),
        TODO("dispatcher_result"),
        TODO("dispatcher_comment"),
        TODO("technican_name"),
        TODO("description"),
        TODO("repair_date"),
        TODO("priority"),
        TODO("reason"),
        TODO("initiator"),
        TODO("contact_name"),
        TODO("contact_phone")
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The fields are not written to the parcel.
    }

    /**
     * Returns 0 because no file descriptors are held.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion by the name CREATOR when it rebuilds instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<TaskLogFieldsEntity> {
        override fun createFromParcel(parcel: Parcel): TaskLogFieldsEntity {
            return TaskLogFieldsEntity(parcel)
        }

        /**
         * Returns an array of the requested size in which every slot is null.
         */
        override fun newArray(size: Int): Array<TaskLogFieldsEntity?> {
            return arrayOfNulls(size)
        }
    }
}
