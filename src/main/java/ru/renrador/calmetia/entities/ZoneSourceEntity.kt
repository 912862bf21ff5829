/*
 * Records whether a zone's source includes the device and the security center, both true by
 * default, and turns that pair into a message. The flags travel through a Parcel as two ints, read
 * back in the order they are written.
 */
package ru.renrador.calmetia.entities

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import ru.renrador.calmetia.R
import ru.renrador.calmetia.models.ZoneSource

data class ZoneSourceEntity(
    override val device: Boolean = true,
    override val securityCenter: Boolean = true,
) : ZoneSource, Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (device) 1 else 0)
        parcel.writeInt(if (securityCenter) 1 else 0)
    }

    /**
     * Returns text only when exactly one flag is set. Device alone gives the device message, and
     * security center alone gives its own message. Both or neither give null, and so does a null
     * context.
     */
    fun getMessage(context: Context?): CharSequence? {
        return if (device && !securityCenter) context?.getString(R.string.task_object_zone_has_device)
        else if (!device && securityCenter) context?.getString(R.string.task_object_zone_has_security_center)
        else null
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ZoneSourceEntity> = object : Parcelable.Creator<ZoneSourceEntity> {
            override fun createFromParcel(source: Parcel): ZoneSourceEntity {
                return ZoneSourceEntity(source)
            }

            override fun newArray(size: Int): Array<ZoneSourceEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

}
