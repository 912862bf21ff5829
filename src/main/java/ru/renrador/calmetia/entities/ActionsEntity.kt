/*
 * Carries a nullable list of task log entries and a nullable next string under the Actions model,
 * and plugs into Android's Parcelable mechanism, with the CREATOR companion rebuilding instances
 * through the Parcel constructor.
 */
package ru.renrador.calmetia.entities

import android.os.Parcel
import android.os.Parcelable
import ru.renrador.calmetia.models.Actions

data class ActionsEntity(
        override val actions: List<TaskLogEntity>?,
        override val next: String?
): Actions, Parcelable {
    constructor(parcel: Parcel) : this(
            TODO("actions"),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(next)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActionsEntity> {
        override fun createFromParcel(parcel: Parcel): ActionsEntity {
            return ActionsEntity(parcel)
        }

        override fun newArray(size: Int): Array<ActionsEntity?> {
            // Array slots start as null; the framework fills them in when it unparcels arrays of
            // this type.
            return arrayOfNulls(size)
        }
    }
}
