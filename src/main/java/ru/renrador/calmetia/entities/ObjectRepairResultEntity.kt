/*
 * Holds one task resolution with an optional comment and moves it through a Parcel. The resolution
 * is written as a Serializable enum and then the comment as a string, and the Parcel constructor
 * reads them back in the same order.
 */
package ru.renrador.calmetia.entities

import android.os.Parcel
import android.os.Parcelable
import ru.renrador.calmetia.models.TaskResolution

class ObjectRepairResultEntity(
        val result: TaskResolution = TaskResolution.HINT,
        val comment: String? = null
) : Parcelable {
    /**
     * The cast assumes a resolution was written, which writeToParcel always does because the field
     * is non-null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readSerializable() as TaskResolution,
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(result)
        parcel.writeString(comment)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ObjectRepairResultEntity> {
            override fun createFromParcel(parcel: Parcel): ObjectRepairResultEntity {
                return ObjectRepairResultEntity(parcel)
            }

            override fun newArray(size: Int): Array<ObjectRepairResultEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
