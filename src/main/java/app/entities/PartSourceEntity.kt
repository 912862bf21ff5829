/*
 * Holds two flags, device and securityCenter, both true by default, that say where a part comes
 * from. It maps each one-sided combination to a localized label and saves itself to a Parcel as
 * two ints in a fixed order.
 */
package app.entities

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import ru.renrador.calmetia.Strings
import ru.renrador.calmetia.models.PartSource

data class PartSourceEntity(
    override val device: Boolean = true,
    override val securityCenter: Boolean = true
) : PartSource, Parcelable {
    // Text only for a source that is exactly one of the two
    fun getStatusText(context: Context?): CharSequence? = when {
        // A null context gives null here as well, so callers get the same result as for the
        // both-true or both-false case.
        device && !securityCenter -> context?.getString(Strings.partSourceDeviceOnly)
        !device && securityCenter -> context?.getString(Strings.partSourceSecurityCenterOnly)
        else -> null
    }

    /**
     * Reads device first, then securityCenter, matching the write order; any nonzero int counts as
     * true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (device) 1 else 0)
        parcel.writeInt(if (securityCenter) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PartSourceEntity> {
            override fun createFromParcel(parcel: Parcel) = PartSourceEntity(parcel)
            override fun newArray(size: Int) = arrayOfNulls<PartSourceEntity?>(size)
        }
    }
}
