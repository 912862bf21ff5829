/*
 * A task report's comment and its photos, passed between components as a Parcel. The parcel
 * constructor reads the comment, then the typed photo list, matching writeToParcel.
 */
package app.entities

import android.os.Parcel
import android.os.Parcelable
import ru.renrador.calmetia.models.TaskReport

class TaskReportEntity(
    override val comment: String?,
    override val photo: List<TaskReportPhotoEntity>
) : Parcelable, TaskReport {
    /**
     * A null comment comes back as an empty string. The photo list must be present, because a
     * missing list fails the non-null assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.createTypedArrayList(TaskReportPhotoEntity)!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(comment)
        parcel.writeTypedList(photo)
    }

    companion object CREATOR : Parcelable.Creator<TaskReportEntity> {
        override fun createFromParcel(parcel: Parcel) = TaskReportEntity(parcel)
        override fun newArray(size: Int) = arrayOfNulls<TaskReportEntity>(size)
    }
}
