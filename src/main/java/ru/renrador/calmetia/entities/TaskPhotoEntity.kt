/*
 * Holds four nullable image references for one task photo, reports itself as a list row of type
 * TASK_PHOTO, and round-trips through a Parcel. writeToParcel writes the strings in a fixed order,
 * and the Parcel constructor reads them back in that same order, so the two must change together.
 */
package ru.renrador.calmetia.entities

import android.os.Parcel
import android.os.Parcelable
import ru.renrador.calmetia.models.TaskPhoto
import ru.renrador.calmetia.ui.list.ListItemType
import ru.renrador.calmetia.ui.list.ViewType

data class TaskPhotoEntity(
    override val thumbnail: String?,
    override val small: String?,
    override val medium: String?,
    override val large: String?
) : TaskPhoto, ViewType, Parcelable {
    /**
     * Reads thumbnail, small, medium and large in write order; a null written by writeString comes
     * back as null from readString, so nullability survives the round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(thumbnail)
        parcel.writeString(small)
        parcel.writeString(medium)
        parcel.writeString(large)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This is an enum ordinal, so reordering the ListItemType constants changes this number.
     */
    override val viewType: Int
        get() = ListItemType.TASK_PHOTO.ordinal

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TaskPhotoEntity> = object : Parcelable.Creator<TaskPhotoEntity> {
            override fun createFromParcel(source: Parcel): TaskPhotoEntity {
                return TaskPhotoEntity(source)
            }

            override fun newArray(size: Int): Array<TaskPhotoEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
