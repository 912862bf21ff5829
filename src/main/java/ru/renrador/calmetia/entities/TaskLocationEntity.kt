/*
 * Carries an optional latitude and longitude as a TaskLocation, and lets Android pass it through a
 * Parcel by writing and reading the two floats in the same order.
 */
package ru.renrador.calmetia.entities

import android.os.Parcel
import android.os.Parcelable
import ru.renrador.calmetia.models.TaskLocation

data class TaskLocationEntity(
    override val latitude: Float? = null,
    override val longitude: Float? = null
) : TaskLocation, Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readFloat(),
        parcel.readFloat()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel floats are primitive, so a null coordinate is written as 0f and reads back as 0f.
        parcel.writeFloat(latitude ?: 0f)
        parcel.writeFloat(longitude ?: 0f)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TaskLocationEntity> = object : Parcelable.Creator<TaskLocationEntity> {
            override fun createFromParcel(source: Parcel): TaskLocationEntity {
                return TaskLocationEntity(source)
            }

            override fun newArray(size: Int): Array<TaskLocationEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    fun hasCoordinates(): Boolean {
        // Zero counts as missing, so latitude 55.7 with longitude 0f gives false.
        return (latitude ?: 0f) != 0f && (longitude ?: 0f) != 0f
    }
}
