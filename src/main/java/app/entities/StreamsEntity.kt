/*
 * Pairs two StreamEntity values, hq and lq, and parcels them as nested parcelables, with hq
 * written and read first.
 */
package app.entities

import android.os.Parcel
import android.os.Parcelable
import ru.renrador.calmetia.models.Streams

data class StreamsEntity(
    override val hq: StreamEntity,
    override val lq: StreamEntity
) : Streams, Parcelable {
    /**
     * Both reads use !!, so a parcel holding a null stream makes this constructor throw
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(StreamEntity::class.java.classLoader)!!,
        parcel.readParcelable(StreamEntity::class.java.classLoader)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(hq, flags)
        parcel.writeParcelable(lq, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StreamsEntity> {
            override fun createFromParcel(parcel: Parcel) = StreamsEntity(parcel)
            override fun newArray(size: Int) = arrayOfNulls<StreamsEntity?>(size)
        }
    }
}
