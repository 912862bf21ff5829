/*
 * Describes one camera zone by number, optional name and bound flag. The CREATOR companion lets it
 * be rebuilt from an Android Parcel.
 */
package ru.renrador.calmetia.entities

import android.os.Parcel
import android.os.Parcelable
import ru.renrador.calmetia.models.CameraZone

data class CameraZoneEntity(
    override val number: Int,
    override val name: String?,
    override val bound: Boolean,
) : CameraZone, Parcelable {
    /**
     * Number and name are read back in the order they are written, and name may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(number)
        parcel.writeString(name)
        parcel.writeInt(if (bound) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CameraZoneEntity> {
        override fun createFromParcel(parcel: Parcel): CameraZoneEntity {
            return CameraZoneEntity(parcel)
        }

        override fun newArray(size: Int): Array<CameraZoneEntity?> {
            return arrayOfNulls(size)
        }
    }
}
