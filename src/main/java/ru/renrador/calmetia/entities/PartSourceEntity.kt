/*
 * Records whether a part comes from the device, the security center, or both, and both default to
 * true. It is parcelled as two ints, first device and then securityCenter. getMessage gives a note
 * only when exactly one source is set.
 */
package ru.renrador.calmetia.entities

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import ru.renrador.calmetia.R
import ru.renrador.calmetia.models.PartSource

data class PartSourceEntity(
        override val device: Boolean = true,
        override val securityCenter: Boolean = true
) : PartSource, Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PartSourceEntity> = object : Parcelable.Creator<PartSourceEntity> {

            override fun createFromParcel(source: Parcel): PartSourceEntity {
                return PartSourceEntity(source)
            }

            override fun newArray(size: Int): Array<PartSourceEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads in the order writeToParcel writes. Any nonzero int becomes true.
     */
    constructor(parcel: Parcel) : this(parcel.readInt() != 0, parcel.readInt() != 0)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (device) 1 else 0)
        parcel.writeInt(if (securityCenter) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns null when both sources are set, when neither is set, or when context is null. For
     * example, device=true and securityCenter=false gives task_object_part_has_device.
     */
    fun getMessage(context: Context?): CharSequence? {
        return when {
            device && !securityCenter -> context?.getString(R.string.task_object_part_has_device)
            !device && securityCenter -> context?.getString(R.string.task_object_part_has_security_center)
            else -> null
        }
    }
}
