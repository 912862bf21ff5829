/*
 * Carries a report comment and its photos, and round-trips them through a Parcel. writeToParcel
 * writes the comment and then the typed photo list, and the Parcel constructor reads them in that
 * order, rebuilding each element with TaskReportPhotoEntity.CREATOR.
 */
package ru.renrador.calmetia.entities

import android.os.Parcel
import android.os.Parcelable
import ru.renrador.calmetia.models.TaskReport

class TaskReportEntity(
    override val comment: String?,
    override val photo: List<TaskReportPhotoEntity> = mutableListOf()
) : TaskReport<TaskReportPhotoEntity>, Parcelable {
    /**
     * A null comment reads back as an empty string, so a report written with comment null is
     * restored with comment "". The list result is asserted non-null with !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.createTypedArrayList(TaskReportPhotoEntity.CREATOR)!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(comment)
        parcel.writeTypedList(photo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TaskReportEntity> = object : Parcelable.Creator<TaskReportEntity> {
            override fun createFromParcel(source: Parcel): TaskReportEntity {
                return TaskReportEntity(source)
            }

            override fun newArray(size: Int): Array<TaskReportEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
