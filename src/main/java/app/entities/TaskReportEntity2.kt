/*
 * Carries two permissions for a task report, whether a comment and whether a photo may be
 * uploaded, both false by default. Each is parcelled as an int.
 */
package app.entities

import android.os.Parcel
import android.os.Parcelable
import ru.renrador.calmetia.network.dto.SecurityCenterFeaturesTaskReport

class TaskReportEntity2(
    override val canUploadComment: Boolean = false,
    override val canUploadPhoto: Boolean = false
) : SecurityCenterFeaturesTaskReport, Parcelable {
    /**
     * Reads canUploadComment first, then canUploadPhoto, matching writeToParcel; any nonzero int
     * means true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (canUploadComment) 1 else 0)
        parcel.writeInt(if (canUploadPhoto) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TaskReportEntity2> {
            override fun createFromParcel(parcel: Parcel) = TaskReportEntity2(parcel)
            override fun newArray(size: Int) = arrayOfNulls<TaskReportEntity2?>(size)
        }
    }
}
