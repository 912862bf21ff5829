/*
 * Wraps one TaskReportEntity2 so it can be sent as a nested parcelable; if reading it back yields
 * null, a new report with both permissions false is used.
 */
package app.entities

import android.os.Parcel
import android.os.Parcelable

class ReportHolder(val report: TaskReportEntity2) : Parcelable {

    /**
     * The class loader of TaskReportEntity2 is passed so its CREATOR can be found while
     * unparcelling.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(TaskReportEntity2::class.java.classLoader) ?: TaskReportEntity2()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(report, 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReportHolder> {
            override fun createFromParcel(parcel: Parcel) = ReportHolder(parcel)
            override fun newArray(size: Int) = arrayOfNulls<ReportHolder?>(size)
        }
    }
}
