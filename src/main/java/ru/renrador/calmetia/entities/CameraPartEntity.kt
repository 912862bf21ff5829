/*
 * Holds one numbered camera part with an optional name and a bound flag, written to and read from
 * a parcel field by field for the parts list that CameraEntity carries.
 */
package ru.renrador.calmetia.entities

import android.os.Parcel
import android.os.Parcelable
import ru.renrador.calmetia.models.CameraPart

data class CameraPartEntity(
        override val number: Int,
        override val name: String?,
        override val bound: Boolean
): CameraPart, Parcelable {
    /**
     * Reads number, name and the bound flag in write order; name may come back null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readByte() != 0.toByte()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(number)
        parcel.writeString(name)
        parcel.writeInt(if (bound == true) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR, so Kotlin emits a static CREATOR field, which Android's parcel readers look
     * up.
     */
    companion object CREATOR : Parcelable.Creator<CameraPartEntity> {
        override fun createFromParcel(parcel: Parcel): CameraPartEntity {
            return CameraPartEntity(parcel)
        }

        override fun newArray(size: Int): Array<CameraPartEntity?> {
            return arrayOfNulls(size)
        }
    }
}
