/*
 * Holds whether the video task is enabled, true by default, and carries that single flag through
 * an Android Parcel as one byte.
 */
package ru.renrador.calmetia.entities

import android.os.Parcel
import android.os.Parcelable

import ru.renrador.calmetia.models.TaskVideo

data class TaskVideoEntity(
    override val enabled: Boolean = true,
) : TaskVideo, Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 1 or 0, and the Parcel constructor reads any nonzero byte back as true, so the
        // two stay in step.
        parcel.writeByte(if (enabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TaskVideoEntity> {
        override fun createFromParcel(parcel: Parcel): TaskVideoEntity {
            return TaskVideoEntity(parcel)
        }

        override fun newArray(size: Int): Array<TaskVideoEntity?> {
            return arrayOfNulls(size)
        }
    }

}
