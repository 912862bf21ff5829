/*
 * Represents a camera in short form that can be shown as a list row and passed through an Android
 * Parcel. Its fields are written and read back in a fixed order: id, name, then the problem flag
 * as one byte.
 */
package ru.renrador.calmetia.entities

import android.os.Parcel
import android.os.Parcelable
import ru.renrador.calmetia.models.CameraShort
import ru.renrador.calmetia.ui.list.ListItemType
import ru.renrador.calmetia.ui.list.ViewType

data class CameraShortEntity(
    override val id: String = "",
    override val name: String = "",
    override val has_problem: Boolean = false,
) : CameraShort, ViewType, Parcelable {

    /**
     * The row type is the ordinal of CAMERA, so reordering that enum changes this value.
     */
    override val viewType: Int
        get() = ListItemType.CAMERA.ordinal

    /**
     * Reads fields in the order writeToParcel writes them. A null string in the parcel throws here
     * because of the non-null assertions.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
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
