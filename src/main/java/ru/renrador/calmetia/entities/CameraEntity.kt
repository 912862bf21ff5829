/*
 * Models a camera with access flags, a cloud id, stream and image data, and lists of parts and
 * zones, implementing Camera for the app and Parcelable for passing between Android components.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, and the
 * nested entities are delegated to their own Parcelable code.
 */
package ru.renrador.calmetia.entities

import android.os.Parcel
import android.os.Parcelable
import ru.renrador.calmetia.models.Camera

data class CameraEntity(
        override val name: String = "",
        override val can_edit_camera: Boolean = false,
        override val can_watch_video: Boolean = false,
        override val online : Boolean = false,
        override val live_only: Boolean = false,
        override val cloud_id: String = "",
        override val streams: StreamsEntity,
        override val image: ImageEntity,
        override val parts: ArrayList<CameraPartEntity> = arrayListOf(),
        override val zones: ArrayList<CameraZoneEntity> = arrayListOf()
): Camera, Parcelable {
    /**
     * Each boolean comes back from a single byte, with any nonzero value meaning true; the
     * non-null assertions throw if the parcel holds null where a value is required.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readString()!!,
            parcel.readParcelable(StreamsEntity::class.java.classLoader)!!,
            parcel.readParcelable(ImageEntity::class.java.classLoader)!!,
            parcel.createTypedArrayList(CameraPartEntity)!!,
            parcel.createTypedArrayList(CameraZoneEntity)!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeByte(if (can_edit_camera) 1 else 0)
        parcel.writeByte(if (can_watch_video) 1 else 0)
        parcel.writeByte(if (online) 1 else 0)
        parcel.writeByte(if (live_only) 1 else 0)
        parcel.writeString(cloud_id)
        parcel.writeParcelable(streams, flags)
        parcel.writeParcelable(image, flags)
        // Writes each list's size and then its elements; the constructor rebuilds the lists
        // through the element classes' CREATOR companions.
        parcel.writeTypedList(parts)
        parcel.writeTypedList(zones)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CameraEntity> {
        override fun createFromParcel(parcel: Parcel): CameraEntity {
            return CameraEntity(parcel)
        }

        override fun newArray(size: Int): Array<CameraEntity?> {
            return arrayOfNulls(size)
        }
    }
}
