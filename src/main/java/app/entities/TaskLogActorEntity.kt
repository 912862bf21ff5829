/*
 * Pairs an optional log actor role with an optional actor name behind the TaskLogActor interface,
 * and declares it Parcelable so it can travel between Android components.
 */
package app.entities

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
     * Returns 0 because the entity holds no file descriptors, which is the only special content
     * this value can flag.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion by the name CREATOR to rebuild instances; newArray returns a
     * null-filled array of the requested size.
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
