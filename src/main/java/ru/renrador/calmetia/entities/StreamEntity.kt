/*
 * Holds one stream's enabled and available flags, its live video URL and a validity string, and
 * makes them Parcelable so they can be passed between Android components. The Parcel constructor
 * reads the fields in the same order that writeToParcel writes them.
 */
package ru.renrador.calmetia.entities

import android.os.Parcel
import android.os.Parcelable

import ru.renrador.calmetia.models.Stream

data class StreamEntity constructor(
    override val enabled: Boolean,
    override val available: Boolean,
    override val live_video_url: String?,
    override val live_video_valid_until: String?,
) : Stream, Parcelable {

    /**
     * Each Boolean travels as a single byte, and any nonzero byte reads back as true. The read
     * order must match writeToParcel exactly, or the fields will shift.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (enabled) 1 else 0)
        parcel.writeByte(if (available) 1 else 0)
        parcel.writeString(live_video_url)
        parcel.writeString(live_video_valid_until)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class a static CREATOR field, which is where the
     * Android framework looks for it.
     */
    companion object CREATOR : Parcelable.Creator<StreamEntity> {
        override fun createFromParcel(parcel: Parcel): StreamEntity {
            return StreamEntity(parcel)
        }

        override fun newArray(size: Int): Array<StreamEntity?> {
            return arrayOfNulls(size)
        }
    }

}
