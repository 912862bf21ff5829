/*
 * Describes a backend server by url and description, exposed both as the BackendInfo model and as
 * a server-kind list row, and passed between Android components as a Parcelable whose fields
 * travel in a fixed order.
 */
package ru.renrador.calmetia.entities

import android.os.Parcel
import android.os.Parcelable
import ru.renrador.calmetia.models.BackendInfo
import ru.renrador.calmetia.ui.list.ListItemType
import ru.renrador.calmetia.ui.list.ViewType

data class BackendInfoEntity(
        override val url: String = "",
        override val description: String = ""
) : Parcelable, ViewType, BackendInfo {
    override val viewType: Int
        get() = ListItemType.SERVER.ordinal

    /**
     * Reads url, then description, matching the write order in writeToParcel; a null string from
     * the parcel becomes empty.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString() ?: ""
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(description)
    }


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Declared in the body, so equals, hashCode, copy and the parcel all ignore it; an unparcelled
     * instance starts at false.
     */
    var isCurrentServer: Boolean = false

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BackendInfoEntity> = object : Parcelable.Creator<BackendInfoEntity> {
            override fun createFromParcel(source: Parcel): BackendInfoEntity =
                    BackendInfoEntity(source)

            override fun newArray(size: Int): Array<BackendInfoEntity?> =
                    arrayOfNulls(size)
        }
    }

}
