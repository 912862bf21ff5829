/*
 * Describes a numbered, optionally named zone with its source flags. It serves as a ZONE list row
 * and round-trips through a Parcel with the source nested inside it. writeToParcel and the Parcel
 * constructor must keep the same field order: number, name, source.
 */
package ru.renrador.calmetia.entities

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import ru.renrador.calmetia.R
import ru.renrador.calmetia.models.Zone
import ru.renrador.calmetia.ui.list.ListItemType
import ru.renrador.calmetia.ui.list.ViewType

data class ZoneEntity(
    override val number: Int = 0,
    override val name: String? = "",
    override val source: ZoneSourceEntity = ZoneSourceEntity(),
): Zone, ViewType, Parcelable {

    /**
     * Reads number, name and source in the order writeToParcel writes them. A null name comes back
     * as null, so getName still falls back after parceling.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readParcelable(ZoneSourceEntity::class.java.classLoader) ?: ZoneSourceEntity()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(number)
        parcel.writeString(name)
        // The source is written through its own Parcelable. On reading, a default source is
        // substituted if it comes back null.
        parcel.writeParcelable(source, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override val viewType: Int
        get() = ListItemType.ZONE.ordinal

    /**
     * Only a null name falls back to the localized no-name text, and an empty name is returned as
     * it is. With a null name and no context, the result is null.
     */
    fun getName(context: Context?): CharSequence? = name ?: context?.getString(R.string.no_name)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ZoneEntity> = object : Parcelable.Creator<ZoneEntity> {
            override fun createFromParcel(source: Parcel): ZoneEntity {
                return ZoneEntity(source)
            }

            override fun newArray(size: Int): Array<ZoneEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

}
