/*
 * Records whether a zone comes from a device, from the security center, or both. The two flags
 * travel through a Parcel as 1 or 0, in the same order as they are read.
 */
package app.entities

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import ru.renrador.calmetia.R
import ru.renrador.calmetia.models.ZoneSource

class ZoneSourceEntity(
    override val device: Boolean,
    override val securityCenter: Boolean,
) : ZoneSource, Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    /**
     * Defaults both flags to true; ZoneEntity uses this value for a source that is missing from a
     * Parcel.
     */
    constructor()
            : this(true, true)

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (device) 1 else 0)
        parcel.writeInt(if (securityCenter) 1 else 0)
    }

    /**
     * A label appears only when exactly one flag is set: device alone gives the device string and
     * security center alone gives its string, while both or neither give null.
     */
    fun getSourceLabel(context: Context?) = if (device && !securityCenter) {
        context?.getString(R.string.zone_source_device)
    } else if (!device && securityCenter) {
        context?.getString(R.string.zone_source_security_center)
    } else null

    override fun toString(): String {
        return "ZoneSourceEntity(device=$device, securityCenter=$securityCenter)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZoneSourceEntity) return false

        if (device != other.device) return false
        if (securityCenter != other.securityCenter) return false

        return true
    }

    /**
     * The result is 0, 1, 31 or 32; for example, device true and securityCenter false gives 31*1+0
     * = 31.
     */
    override fun hashCode(): Int {
        var result = if (device) 1 else 0
        result = 31 * result + (if (securityCenter) 1 else 0)
        return result
    }

    companion object CREATOR : Parcelable.Creator<ZoneSourceEntity> {
        override fun createFromParcel(parcel: Parcel): ZoneSourceEntity {
            return ZoneSourceEntity(parcel)
        }

        override fun newArray(size: Int): Array<ZoneSourceEntity?> {
            return arrayOfNulls(size)
        }
    }
}
