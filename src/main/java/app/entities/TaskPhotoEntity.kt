/*
 * Holds a task photo's four size variants as nullable strings, so it can be parcelled and listed
 * as a TASK_PHOTO row. writeToParcel and the parcel constructor handle the fields in the same
 * order: thumbnail, small, medium, large. Nulls survive the round trip as null.
 */
package app.entities

import android.os.Parcel
import android.os.Parcelable
import app.calmetia.common.ItemType
import app.calmetia.common.ListItem
import ru.renrador.calmetia.models.TaskPhoto

data class TaskPhotoEntity(
    override val thumbnail: String?,
    override val small: String?,
    override val medium: String?,
    override val large: String?
) : Parcelable, ListItem, TaskPhoto {
    /**
     * Each read must match the write order, since the parcel carries no field names.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override val entityType: Int
        get() = ItemType.TASK_PHOTO.ordinal

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(thumbnail)
        parcel.writeString(small)
        parcel.writeString(medium)
        parcel.writeString(large)
    }

    companion object CREATOR : Parcelable.Creator<TaskPhotoEntity> {
        override fun createFromParcel(parcel: Parcel) = TaskPhotoEntity(parcel)
        override fun newArray(size: Int) = arrayOfNulls<TaskPhotoEntity>(size)
    }
}
