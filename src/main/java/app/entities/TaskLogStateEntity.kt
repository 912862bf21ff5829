/*
 * Records a log entry's state transition as an optional from and to LogState, exposed through the
 * TaskLogState interface and declared Parcelable with a CREATOR companion.
 */
package app.entities

import android.os.Parcel
import android.os.Parcelable

import ru.renrador.calmetia.models.LogState
import ru.renrador.calmetia.models.TaskLogState

/**
 * Both ends are nullable, so either side of the transition may be absent.
 */
data class TaskLogStateEntity(
    override val from: LogState?,
    override val to: LogState?

) : TaskLogState, Parcelable {
    constructor(parcel: Parcel) : this(
        TODO("from"),
        TODO("to")
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The states are not written to the parcel.
    }

    /**
     * Returns 0 because the entity holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks this companion up by the name CREATOR; newArray returns a null-filled array of
     * the given size.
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
