/*
 * Two permission flags for task reports, whether a comment and whether a photo can be uploaded,
 * and both are false by default. It implements the network SecurityCenterFeaturesTaskReport
 * interface, so it can be passed where that type is expected. The flags travel through a Parcel as
 * two ints.
 */
package ru.renrador.calmetia.entities

import android.os.Parcel
import android.os.Parcelable
import ru.renrador.calmetia.network.dto.SecurityCenterFeaturesTaskReport

class SecurityCenterFeaturesTaskReportEntity(
        override val canUploadComment: Boolean = false,
        override val canUploadPhoto: Boolean = false
) : SecurityCenterFeaturesTaskReport, Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SecurityCenterFeaturesTaskReportEntity> = object : Parcelable.Creator<SecurityCenterFeaturesTaskReportEntity> {

            override fun createFromParcel(source: Parcel): SecurityCenterFeaturesTaskReportEntity {
                return SecurityCenterFeaturesTaskReportEntity(source)
            }

            override fun newArray(size: Int): Array<SecurityCenterFeaturesTaskReportEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads canUploadComment first and canUploadPhoto second, the same order writeToParcel uses.
     * Any nonzero int becomes true.
     */
    constructor(parcel: Parcel) : this(parcel.readInt() != 0, parcel.readInt() != 0)

    /**
     * Each flag is written as 1 or 0 so that the constructor's readInt() != 0 restores it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (canUploadComment) 1 else 0)
        parcel.writeInt(if (canUploadPhoto) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
