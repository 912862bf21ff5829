/*
 * Carries a contact's nullable name and phone, both defaulting to empty strings, and implements
 * Parcelable through a CREATOR field visible from Java.
 */
package ru.renrador.calmetia.entities

import android.os.Parcel
import android.os.Parcelable

import ru.renrador.calmetia.models.TaskContact

data class TaskContactEntity(
    override val name: String? = "",
    override val phone: String? = ""
) : TaskContact, Parcelable {
    /**
     * Reads name before phone to mirror writeToParcel. A null that was written reads back as null,
     * not as the empty-string default.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(phone)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TaskContactEntity> {
            override fun createFromParcel(source: Parcel): TaskContactEntity {
                return TaskContactEntity(source)
            }

            override fun newArray(size: Int): Array<TaskContactEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
