/*
 * Holds the twelve nullable Fields values of a task log entry behind the TaskLogFields interface
 * and declares the class Parcelable, so an entry can be passed inside Android parcels.
 */
package ru.renrador.calmetia.entities

import android.os.Parcel
import android.os.Parcelable
import ru.renrador.calmetia.models.Fields
import ru.renrador.calmetia.models.TaskLogFields

/**
 * As a data class, equals, hashCode and copy cover all twelve properties, so two entries compare
 * equal when each of their Fields values is equal.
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
    override val contactPhone: Fields?,
) : TaskLogFields, Parcelable {
    constructor(parcel: Parcel) : this(
        TODO("technicalResult"),
        TODO("technicalComment"),
        TODO("dispatcherResult"),
        TODO("dispatcherComment"),
        TODO("technicanName"),
        TODO("description"),
        TODO("repairDate"),
        TODO("priority"),
        TODO("reason"),
        TODO("initiator"),
        TODO("contactName"),
        TODO("contactPhone")
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    /**
     * Returns 0 to report that no special objects, such as file descriptors, are flattened into
     * the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion object itself serves as the creator: createFromParcel hands the parcel to the
     * secondary constructor, and newArray returns a null-filled array of the requested length.
     */
    companion object CREATOR : Parcelable.Creator<TaskLogFieldsEntity> {
        override fun createFromParcel(parcel: Parcel): TaskLogFieldsEntity {
            return TaskLogFieldsEntity(parcel)
        }

        override fun newArray(size: Int): Array<TaskLogFieldsEntity?> {
            return arrayOfNulls(size)
        }
    }
}
