/*
 * Carries a nullable from and to pair as a Parcelable. Nulls survive the parcel, since both fields
 * are read back with plain readString in the order they were written.
 */
package ru.renrador.calmetia.entities

import android.os.Parcel
import android.os.Parcelable

import ru.renrador.calmetia.models.Fields

data class FieldsEntity (
    override val from: String?,
    override val to: String?
): Fields, Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(from)
        parcel.writeString(to)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR supplies the static CREATOR field that Android looks up to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<FieldsEntity> {
        override fun createFromParcel(parcel: Parcel): FieldsEntity {
            return FieldsEntity(parcel)
        }

        override fun newArray(size: Int): Array<FieldsEntity?> {
            return arrayOfNulls(size)
        }
    }

}
