/*
 * Stores one task resolution with an optional comment and carries both through a Parcel, with the
 * enum written as Serializable.
 */
package app.entities

import android.os.Parcel
import android.os.Parcelable
import ru.renrador.calmetia.models.TaskResolution

class TaskResult(val result: TaskResolution, val comment: String?) :
    Parcelable {

    /**
     * The no-argument form gives HINT with no comment; TaskOutcome uses it for slots that are
     * missing from a Parcel.
     */
    constructor() : this(TaskResolution.HINT, null)

    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as TaskResolution,
        parcel.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(result)
        parcel.writeString(comment)
    }

    companion object CREATOR : Parcelable.Creator<TaskResult> {
        override fun createFromParcel(parcel: Parcel): TaskResult {
            return TaskResult(parcel)
        }

        override fun newArray(size: Int): Array<TaskResult?> {
            return arrayOfNulls(size)
        }
    }
}
