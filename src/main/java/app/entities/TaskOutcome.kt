/*
 * Pairs a primary and a secondary TaskResult and carries them through a Parcel in that order.
 */
package app.entities

import android.os.Parcel
import android.os.Parcelable

class TaskOutcome(
    val primaryResult: TaskResult?,
    val secondaryResult: TaskResult?,
) : Parcelable {
    /**
     * A slot read back as null becomes a default TaskResult, so a rebuilt outcome holds non-null
     * results even when the written one held nulls.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(TaskResult::class.java.classLoader) ?: TaskResult(),
        parcel.readParcelable(TaskResult::class.java.classLoader) ?: TaskResult()
    )

    constructor() : this(null, null)

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(primaryResult, 0)
        parcel.writeParcelable(secondaryResult, 0)
    }

    companion object CREATOR : Parcelable.Creator<TaskOutcome> {
        override fun createFromParcel(parcel: Parcel): TaskOutcome {
            return TaskOutcome(parcel)
        }

        override fun newArray(size: Int): Array<TaskOutcome?> {
            return arrayOfNulls(size)
        }
    }
}
