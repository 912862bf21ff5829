/*
 * Represents one object event both as a list row and as a Parcelable. The Parcel constructor and
 * writeToParcel must keep the same field order, and CREATOR rebuilds instances through that
 * constructor. getTitle and getFormattedDateTime turn the raw fields into display text.
 */
package ru.renrador.calmetia.entities

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import java.text.DateFormat
import java.util.Locale
import ru.renrador.calmetia.R
import ru.renrador.calmetia.models.ObjectEvent
import ru.renrador.calmetia.ui.list.ListItemType
import ru.renrador.calmetia.ui.list.ViewType
import ru.renrador.calmetia.util.getDateFromDefaultTemplate

data class ObjectEventEntity(
        override val code: String?,
        override val className: String?,
        override val description: String?,
        override val partNumber: Int?,
        override val zoneOrUserNumber: Int?,
        override val channelName: String?,
        override val datetime: String?
) : ObjectEvent, ViewType, Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them. A null string comes back as an empty
     * string, and a null number, written as 0, comes back as 0.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString() ?: "",
            parcel.readString() ?: ""
    )

    /**
     * This is the ordinal of ListItemType, so reordering that enum changes this value.
     */
    override val viewType: Int
        get() = ListItemType.OBJECT_EVENT.ordinal

    fun getTitle(context: Context?): CharSequence? {
        // The arguments fill the resource's placeholders in this order: channel, code, part, then
        // zone or user number. A null context gives null.
        return context?.getString(
                R.string.task_event_title,
                channelName,
                code,
                partNumber,
                zoneOrUserNumber
        )
    }

    fun getFormattedDateTime(locale: Locale = Locale.getDefault()): CharSequence {
        // If datetime is null, or parsing it yields null, the result is an empty string rather
        // than a formatted value.
        val toDate = datetime?.getDateFromDefaultTemplate(false) ?: return ""
        val dateFormatter = DateFormat.getDateTimeInstance(
                DateFormat.SHORT,
                DateFormat.SHORT,
                locale
        )
        // Russian day-period markers are shown as AM/PM
        return dateFormatter.format(toDate)
                .replace("ДП", "AM")
                .replace("ПП", "PM")
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(className)
        parcel.writeString(description)
        parcel.writeInt(partNumber ?: 0)
        parcel.writeInt(zoneOrUserNumber ?: 0)
        parcel.writeString(channelName)
        parcel.writeString(datetime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ObjectEventEntity> {
            override fun createFromParcel(parcel: Parcel): ObjectEventEntity {
                return ObjectEventEntity(parcel)
            }

            override fun newArray(size: Int): Array<ObjectEventEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
