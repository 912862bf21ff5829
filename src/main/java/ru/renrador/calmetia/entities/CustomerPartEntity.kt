/*
 * Holds a customer part's number and description and lets it pass between Android components as a
 * Parcelable. The parcel constructor reads the fields back in the same order that writeToParcel
 * writes them.
 */
package ru.renrador.calmetia.entities

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import ru.renrador.calmetia.R
import ru.renrador.calmetia.models.CustomerPart

data class CustomerPartEntity (
    override val number: Int = 0,
    override val description: String? = ""
): CustomerPart, Parcelable {
    /**
     * Falls back to the no_name string resource only when description is null. An empty string is
     * returned as it is, and a null context gives null.
     */
    fun getDescription(context: Context?): CharSequence? =
        description ?: context?.getString(R.string.no_name)

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString().orEmpty()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(number)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomerPartEntity> = object : Parcelable.Creator<CustomerPartEntity> {
            override fun createFromParcel(source: Parcel): CustomerPartEntity {
                return CustomerPartEntity(source)
            }

            override fun newArray(size: Int): Array<CustomerPartEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
