/*
 * Holds a log actor's role and name as a TaskLogActor and makes it Parcelable, with the CREATOR
 * companion rebuilding instances through the Parcel constructor.
 */
package ru.renrador.calmetia.entities

import android.os.Parcel
import android.os.Parcelable
import ru.renrador.calmetia.models.LogActorRole
import ru.renrador.calmetia.models.TaskLogActor

data class TaskLogActorEntity(
    override val role: LogActorRole?,
    override val name: String?
) : TaskLogActor, Parcelable {

    constructor(parcel: Parcel) : this(
        TODO("role"),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives Android the static field it looks up to unparcel this
     * class.
     */
    companion object CREATOR : Parcelable.Creator<TaskLogActorEntity> {
        override fun createFromParcel(parcel: Parcel): TaskLogActorEntity {
            return TaskLogActorEntity(parcel)
        }

        override fun newArray(size: Int): Array<TaskLogActorEntity?> {
            return arrayOfNulls(size)
        }
    }
}
