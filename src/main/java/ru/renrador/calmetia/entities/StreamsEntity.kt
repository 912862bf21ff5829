/*
 * Pairs two StreamEntity values, hq and lq, and parcels them by nesting each one as its own
 * Parcelable. Reading uses StreamEntity's class loader and the same hq-then-lq order used when
 * writing.
 */
package ru.renrador.calmetia.entities

import android.os.Parcel
import android.os.Parcelable

import ru.renrador.calmetia.models.Streams

data class StreamsEntity(
    override val hq: StreamEntity,
    override val lq: StreamEntity
) : Streams, Parcelable {

    /**
     * The !! throws if a null was read. Because hq and lq are non-null, a Parcel produced by
     * writeToParcel holds both objects.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(StreamEntity::class.java.classLoader)!!,
        parcel.readParcelable(StreamEntity::class.java.classLoader)!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(hq, flags)
        parcel.writeParcelable(lq, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StreamsEntity> {
        override fun createFromParcel(parcel: Parcel): StreamsEntity {
            return StreamsEntity(parcel)
        }

        override fun newArray(size: Int): Array<StreamsEntity?> {
            return arrayOfNulls(size)
        }
    }

}
