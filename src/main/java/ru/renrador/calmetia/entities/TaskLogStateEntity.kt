/*
 * Carries a nullable from and to LogState pair behind the TaskLogState interface and declares the
 * class Parcelable, with the companion object acting as its creator.
 */
package ru.renrador.calmetia.entities

import android.os.Parcel
import android.os.Parcelable
import ru.renrador.calmetia.models.LogState
import ru.renrador.calmetia.models.TaskLogState

data class TaskLogStateEntity(
    override val from: LogState?,
    override val to: LogState?
) : TaskLogState, Parcelable {
    constructor(parcel: Parcel) : this(
        TODO("from"),
        TODO("to")
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    /**
     * Returns 0, so no file descriptors are reported as part of the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of nulls
     * of the given size.
     */
    companion object CREATOR : Parcelable.Creator<TaskLogStateEntity> {
        override fun createFromParcel(parcel: Parcel): TaskLogStateEntity {
            return TaskLogStateEntity(parcel)
        }

        override fun newArray(size: Int): Array<TaskLogStateEntity?> {
            return arrayOfNulls(size)
        }
    }
}
