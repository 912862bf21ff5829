/*
 * Wraps the security center's task-report features and parcels them as one nested Parcelable. If a
 * null taskReport was written, reading it back yields a default report entity instead, so the
 * restored taskReport is never null.
 */
package ru.renrador.calmetia.entities

import android.os.Parcel
import android.os.Parcelable

class SecurityCenterFeaturesEntity(
        val taskReport: SecurityCenterFeaturesTaskReportEntity? = null
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SecurityCenterFeaturesEntity> = object : Parcelable.Creator<SecurityCenterFeaturesEntity> {

            override fun createFromParcel(source: Parcel): SecurityCenterFeaturesEntity {
                return SecurityCenterFeaturesEntity(source)
            }

            override fun newArray(size: Int): Array<SecurityCenterFeaturesEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The fallback SecurityCenterFeaturesTaskReportEntity() has canUploadComment and
     * canUploadPhoto both false, so a missing report reads as "nothing allowed".
     */
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(SecurityCenterFeaturesTaskReportEntity::class.java.classLoader)
                    ?: SecurityCenterFeaturesTaskReportEntity()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(taskReport, 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
