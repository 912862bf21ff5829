/*
 * Describes one part of a guarded object for the list UI and carries its number, name, status,
 * arm/disarm permission and source through a Parcel. The icon, state text, button text and
 * progress flag each build a fresh PartState from this entity, so they follow the current value of
 * the mutable status. An entity whose number and name are both null stands for the object itself
 * and uses the OBJECT_INFO view type. taskStatus is declared in the body, so it is left out of
 * equals, copy and the parcel.
 */
package ru.renrador.calmetia.entities

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import ru.renrador.calmetia.entities.states.parts.PartState
import ru.renrador.calmetia.models.Part
import ru.renrador.calmetia.models.PartStatus
import ru.renrador.calmetia.models.TaskStatus
import ru.renrador.calmetia.ui.list.ListItemType
import ru.renrador.calmetia.ui.list.ViewType

data class PartEntity(
        // Номер раздела
        override val number: Int? = 0,
        override val name: String? = "",
        // Статус раздела
        override var status: PartStatus = PartStatus.UNKNOWN,
        // Признак возможности взятия/снятия
        override val armDisarmAllowed: Boolean = false,
        // Источник раздела: охранное устройство и/или охранный центр
        override val source: PartSourceEntity? = PartSourceEntity()
) : Part, ViewType, Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PartEntity> = object : Parcelable.Creator<PartEntity> {

            override fun createFromParcel(source: Parcel): PartEntity {
                return PartEntity(source)
            }

            override fun newArray(size: Int): Array<PartEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Fields are read in the order writeToParcel writes them. A null number and a null name are
     * kept, so isObjectState() gives the same result after a round trip.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readString(),
            parcel.readSerializable() as PartStatus,
            parcel.readInt() != 0,
            parcel.readParcelable(PartSourceEntity::class.java.classLoader)
                    ?: PartSourceEntity()
    )

    /**
     * The order here must match the parcel constructor. Status goes in as a Serializable, and the
     * boolean goes in as 1 or 0 because it is read back with readInt() != 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(number)
        parcel.writeString(name)
        parcel.writeSerializable(status)
        parcel.writeInt(if (armDisarmAllowed) 1 else 0)
        parcel.writeParcelable(source, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Not written to the parcel, so a restored entity starts again at ASSIGNED. It is read only by
     * isButtonEnabled.
     */
    var taskStatus: TaskStatus = TaskStatus.ASSIGNED

    /**
     * Context is null because the icon resource does not need any text.
     */
    fun getIconResource(): Int {
        val partState = PartState.create(this, null)
        return partState.iconResource
    }

    /**
     * The defaults, number 0 and name "", do not count. Only explicit nulls for both fields mark
     * the object row.
     */
    fun isObjectState(): Boolean {
        return number == null && name == null
    }

    override val viewType: Int
        get() = if (!isObjectState()) ListItemType.PART.ordinal else ListItemType.OBJECT_INFO.ordinal

    fun getStateText(context: Context?): CharSequence {
        val partState = PartState.create(this, context)
        return partState.stateText ?: ""
    }

    fun getButtonText(context: Context?): CharSequence {
        // Returns empty when arming is not allowed, or when the source is known and has no device.
        // A null source still reaches PartState. For example, armDisarmAllowed=true with
        // source(device=false, securityCenter=true) gives "".
        if (!armDisarmAllowed || source != null && !source.device) {
            return ""
        }
        val partState = PartState.create(this, context)
        return partState.buttonText ?: ""
    }

    /**
     * Independent of the button text: the button is enabled only while the task is STARTED.
     */
    fun isButtonEnabled(): Boolean {
        return taskStatus == TaskStatus.STARTED
    }

    fun isProgressVisible(): Boolean {
        val partState = PartState.create(this, null)
        return partState.isProgressVisible
    }
}
