/*
 * Holds a camera zone's number, optional name and bound flag as an immutable value. It can be sent
 * between Android components through a Parcel and rebuilt by the CREATOR companion.
 */
package app.entities

import android.os.Parcel
import android.os.Parcelable

import ru.renrador.calmetia.models.CameraZone

data class CameraZoneEntity(
    override val number: Int,
    override val name: String?,
    override val bound: Boolean

) : CameraZone, Parcelable {

    /**
     * Reads in the order writeToParcel writes, number, name and then flag, because a Parcel is
     * read positionally.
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

    /**
     * Returns 0 because no file descriptors are stored.
     */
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
