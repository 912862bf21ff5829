/*
 * Describes a device for display in a list. It picks an icon by matching the hardware name, builds
 * the name and firmware-update message from string resources, and parcels its flags and strings.
 * Booleans are written as 1 or 0 ints and read back by comparing with zero. The parcel constructor
 * reads in exactly the order writeToParcel writes.
 */
package ru.renrador.calmetia.entities

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import ru.renrador.calmetia.R
import ru.renrador.calmetia.models.Device
import ru.renrador.calmetia.ui.list.ListItemType
import ru.renrador.calmetia.ui.list.ViewType

data class DeviceEntity(
    override val isRenradorDevice: Boolean = false,
    override val hardwareName: String? = "",
    override val firmwareVersion: String? = "",
    override val newFirmwareVersion: String? = "",
    override val firmwareUpgradeAvailable: Boolean = false,
    override val firmwareUpgradeRecommended: Boolean = false,
    var configuratorUrl: String? = null,
    var taskId: String? = null
) : Device, ViewType, Parcelable {
    override val viewType: Int get() = ListItemType.DEVICE.ordinal

    val iconResource: Int
        get() = if (isRenradorDevice) {
            val nordGsmAir = listOf(
                "Норд GSM Air 15.1",
                "Норд GSM Air 15.2",
                "Норд GSM Mini 13.2",
                "Норд GSM Mini 13.3",
                "Nord GSM Air 15.1",
                "Nord GSM Air 15.2",
                "Nord GSM Mini 13.2",
                "Nord GSM Mini 13.3")
            val nordGsmAirMini = listOf(
                "Норд GSM Air",
                "Норд GSM Mini",
                "Nord GSM Air",
                "Nord GSM Mini")
            val nordPlate = listOf(
                "Союз GSM PCB",
                "ТР-100 GSM IV",
                "ТР-100 GSM III",
                "TR-100 GSM IV",
                "TR-100 GSM III")
            // The lists are checked from most to least specific. "Nord GSM Air 15.1" also contains
            // "Nord GSM Air", so the versioned list must come first, while "Nord GSM Air 14" falls
            // to ic_nord_air_mini. A null hardwareName matches nothing and gets ic_nord_gsm.
            when {
                nordGsmAir.any { hardwareName?.contains(it) == true } -> R.drawable.ic_nord_air
                nordGsmAirMini.any { hardwareName?.contains(it) == true } -> R.drawable.ic_nord_air_mini
                nordPlate.any { hardwareName?.contains(it) == true } -> R.drawable.ic_nord_plate
                else -> R.drawable.ic_nord_gsm
            }
        } else {
            R.drawable.ic_unknown_device
        }

    /**
     * Formats the hardware name and firmware version into the device-name resource, and returns
     * null when context is null.
     */
    fun getName(context: Context?): CharSequence? = if (isRenradorDevice) {
            context?.getString(R.string.task_object_device_name, hardwareName, firmwareVersion)
        } else {
            context?.getString(R.string.task_object_device_unknown_name)
        }

    /**
     * An available upgrade marked recommended gets the need_update text, and one not marked
     * recommended gets the new_version text. No available upgrade, or a non-Renrador device,
     * yields an empty string.
     */
    fun getMessage(context: Context?): CharSequence? =
        if (isRenradorDevice && firmwareUpgradeAvailable && !firmwareUpgradeRecommended) {
            context?.getString(R.string.task_object_device_new_version, newFirmwareVersion)
        } else if (isRenradorDevice && firmwareUpgradeAvailable && firmwareUpgradeRecommended) {
            context?.getString(R.string.task_object_device_need_update, newFirmwareVersion)
        } else {
            ""
        }

    /**
     * Only the six constructor fields are read, so configuratorUrl and taskId are null in a copy
     * rebuilt from a parcel. Null strings come back empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readInt() != 0,
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isRenradorDevice) 1 else 0)
        parcel.writeString(hardwareName)
        parcel.writeString(firmwareVersion)
        parcel.writeString(newFirmwareVersion)
        parcel.writeInt(if (firmwareUpgradeAvailable) 1 else 0)
        parcel.writeInt(if (firmwareUpgradeRecommended) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceEntity> = object : Parcelable.Creator<DeviceEntity> {
            override fun createFromParcel(source: Parcel): DeviceEntity {
                return DeviceEntity(source)
            }

            override fun newArray(size: Int): Array<DeviceEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
