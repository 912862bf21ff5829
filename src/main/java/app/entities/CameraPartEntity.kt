/*
 * Holds a camera part's number, optional name and bound flag as an immutable value that Android
 * can pass between components by flattening it into a Parcel and rebuilding it through the CREATOR
 * companion.
 */
package app.entities

import android.os.Parcel
import android.os.Parcelable

import ru.renrador.calmetia.models.CameraPart

data class CameraPartEntity(
    override val number: Int,
    override val name: String?,
    override val bound: Boolean
) : CameraPart, Parcelable {
    /**
     * Parcel values carry no field names, so the reads must follow the order in which
     * writeToParcel writes: number, then name, then the flag.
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

    companion object CREATOR : Parcelable.Creator<CameraPartEntity> {
        override fun createFromParcel(parcel: Parcel): CameraPartEntity {
            return CameraPartEntity(parcel)
        }

        override fun newArray(size: Int): Array<CameraPartEntity?> {
            return arrayOfNulls(size)
        }
    }
}
