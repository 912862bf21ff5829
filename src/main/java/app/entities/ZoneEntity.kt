/*
 * Represents a numbered, optionally named zone as a ZONE list item that can pass through a Parcel.
 * Equality, hashing and toString use the same three fields that are parceled.
 */
package app.entities

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.calmetia.common.ItemType
import app.calmetia.common.ListItem
import ru.renrador.calmetia.R
import ru.renrador.calmetia.models.Zone

class ZoneEntity(
    override val number: Int,
    override val name: String?,
    override val source: ZoneSourceEntity?,
) : Zone, Parcelable, ListItem {
    /**
     * On reading, a null name becomes an empty string and a null source becomes a default
     * ZoneSourceEntity, so those nulls do not survive a round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readParcelable(ZoneSourceEntity::class.java.classLoader) ?: ZoneSourceEntity(),
    )

    override val entityType: Int
        get() = ItemType.ZONE.ordinal

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(number)
        parcel.writeString(name)
        parcel.writeParcelable(source, 0)
    }

    /**
     * A null name falls back to the no-name string, while an empty name is returned as it is; with
     * no context the fallback is null.
     */
    fun getDisplayName(context: Context?) = name ?: context?.getString(R.string.zone_no_name)

    override fun toString(): String {
        return "ZoneEntity(number=$number, name=$name, source=$source)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZoneEntity) return false

        if (number != other.number) return false
        if (name != other.name) return false
        if (source != other.source) return false

        return true
    }

    /**
     * Starts from the number itself, then folds in the name and the source with factor 31, with a
     * null counting as 0.
     */
    override fun hashCode(): Int {
        var result = number
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (source?.hashCode() ?: 0)
        return result
    }

    companion object CREATOR : Parcelable.Creator<ZoneEntity> {
        override fun createFromParcel(parcel: Parcel): ZoneEntity {
            return ZoneEntity(parcel)
        }

        override fun newArray(size: Int): Array<ZoneEntity?> {
            return arrayOfNulls(size)
        }
    }

}
