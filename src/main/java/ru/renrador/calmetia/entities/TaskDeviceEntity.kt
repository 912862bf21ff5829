/*
 * Wraps a single nullable configurator URL as a TaskDevice that can be sent through a Parcel. The
 * one string written is the one string read back.
 */
package ru.renrador.calmetia.entities

import android.os.Parcel
import android.os.Parcelable

import ru.renrador.calmetia.models.TaskDevice

data class TaskDeviceEntity(
    override val configuratorUrl: String? = null,
) : TaskDevice, Parcelable {
    /**
     * This must read exactly the fields that writeToParcel writes, in the same order, so adding a
     * property means updating both.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(configuratorUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TaskDeviceEntity> {
            override fun createFromParcel(source: Parcel): TaskDeviceEntity {
                return TaskDeviceEntity(source)
            }

            override fun newArray(size: Int): Array<TaskDeviceEntity?> {
                return arrayOfNulls(size)
            }
        }


    }

}
