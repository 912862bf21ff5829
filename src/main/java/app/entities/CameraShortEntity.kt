/*
 * Holds a camera's id, name and problem flag for display as a CAMERA entry in a list. It can be
 * written to a Parcel and rebuilt in the same field order through the CREATOR companion.
 */
package app.entities

import android.os.Parcel
import android.os.Parcelable

import app.calmetia.common.ItemType
import app.calmetia.common.ListItem
import ru.renrador.calmetia.models.CameraShort

data class CameraShortEntity(
    override val id: String,
    override val name: String,
    override val has_problem: Boolean
) : CameraShort, ListItem, Parcelable {

    /**
     * Both strings are asserted non-null with !!, so a parcel holding null in either slot throws
     * NullPointerException here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readByte() != 0.toByte()
    )

    /**
     * Returns the ordinal of CAMERA in ItemType, so reordering that enum changes the kind value
     * that list code sees.
     */
    override fun getKind(): Int = ItemType.CAMERA.ordinal

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        // The flag goes out as one byte, 1 or 0, and the parcel constructor reads any nonzero byte
        // back as true.
        parcel.writeByte(if (has_problem) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CameraShortEntity> {
        override fun createFromParcel(parcel: Parcel): CameraShortEntity {
            return CameraShortEntity(parcel)
        }

        override fun newArray(size: Int): Array<CameraShortEntity?> {
            return arrayOfNulls(size)
        }
    }
}
