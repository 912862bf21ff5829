/*
 * Holds three non-null strings for one report photo (main, preview and imageId) and round-trips
 * them through a Parcel in that order.
 */
package ru.renrador.calmetia.entities

import android.os.Parcel
import android.os.Parcelable
import ru.renrador.calmetia.models.TaskReportPhoto

class TaskReportPhotoEntity(
    override val main: String,
    override val preview: String,
    override val imageId: String
) : TaskReportPhoto, Parcelable {
    /**
     * readString may return null, so each value falls back to "" to fit the non-null parameters.
     * The three reads must keep the order used in writeToParcel, or values land in the wrong
     * fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(main)
        parcel.writeString(preview)
        parcel.writeString(imageId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TaskReportPhotoEntity> = object : Parcelable.Creator<TaskReportPhotoEntity> {
            override fun createFromParcel(source: Parcel): TaskReportPhotoEntity {
                return TaskReportPhotoEntity(source)
            }

            override fun newArray(size: Int): Array<TaskReportPhotoEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
