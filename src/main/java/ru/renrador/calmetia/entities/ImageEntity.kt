/*
 * Carries an image url and its url_valid_until value as a Parcelable. Both strings, including
 * nulls, are read back in the order they are written.
 */
package ru.renrador.calmetia.entities

import android.os.Parcel
import android.os.Parcelable

import ru.renrador.calmetia.models.Image

data class ImageEntity (
    override val url: String?,
    override val url_valid_until: String?
): Image, Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(url_valid_until)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion named CREATOR is the static factory that Android uses to unparcel instances
     * and create typed arrays.
     */
    companion object CREATOR : Parcelable.Creator<ImageEntity> {
        override fun createFromParcel(parcel: Parcel): ImageEntity {
            return ImageEntity(parcel)
        }

        override fun newArray(size: Int): Array<ImageEntity?> {
            return arrayOfNulls(size)
        }
    }

}
