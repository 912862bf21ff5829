/*
 * Models a part as a list item that can be sent between Android components through a Parcel. The
 * label, summary, status icon and actionable flag all come from PartInfoFormatter, which is built
 * anew from this object on each call. The parcel constructor and writeToParcel must handle the
 * same five fields in the same order. taskStatus lives only in memory and is left out of
 * parceling, equality and hashing.
 */
package app.entities

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import app.formatters.PartInfoFormatter
import app.calmetia.common.ItemType
import app.calmetia.common.ListItem
import ru.renrador.calmetia.models.Part
import ru.renrador.calmetia.models.PartStatus
import ru.renrador.calmetia.models.TaskStatus

class PartEntity(
    override val number: Int?,
    override val name: String?,
    override var status: PartStatus,
    override val armDisarmAllowed: Boolean,
    override val source: PartSourceEntity?,
) : Part, Parcelable, ListItem {
    /**
     * This field is not parceled, so an object rebuilt from a Parcel starts again at ASSIGNED;
     * isStarted reads it.
     */
    var taskStatus = TaskStatus.ASSIGNED

    /**
     * A null source becomes PartSourceEntity().
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readString(),
        parcel.readSerializable() as PartStatus,
        parcel.readInt() != 0,
        parcel.readParcelable(PartSourceEntity::class.java.classLoader) ?: PartSourceEntity()
    )

    /**
     * An item with neither number nor name is listed as OBJECT_INFO and any other item as PART;
     * for example, number 3 with a null name gives PART.
     */
    override val type: Int
        get() = (if (!isEmpty) ItemType.PART else ItemType.OBJECT_INFO).ordinal

    fun getLabel(context: Context?) =
        PartInfoFormatter.create(this, context).labelText()

    // Shown only when arming is allowed and the source is not explicitly a non-device one
    fun getSummary(context: Context?) =
        (if (armDisarmAllowed && source?.device != false) PartInfoFormatter.create(
            this,
            context
        ).summaryText() else "")

    /**
     * Uses a formatter built with a null context; the result is a drawable resource id.
     */
    @get:DrawableRes
    val statusIcon: Int
        get() = PartInfoFormatter.create(this, null).statusIcon()

    val isStarted
        get() = taskStatus == TaskStatus.STARTED

    val isEmpty
        get() = number == null && name == null
    val isActionable
        get() = PartInfoFormatter.create(this, null).isActionable()

    override fun describeContents() = 0
    /**
     * Writes the fields in the order the parcel constructor reads them. The nullable number goes
     * through writeValue so that a null survives, and the Boolean is stored as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(number)
        parcel.writeString(name)
        parcel.writeSerializable(status)
        parcel.writeInt(if (armDisarmAllowed) 1 else 0)
        parcel.writeParcelable(source, 0)
    }

    override fun toString(): String {
        return "PartEntity(number=$number, name=$name, status=$status, armDisarmAllowed=$armDisarmAllowed, source=$source)"
    }

    /**
     * Compares only the five constructor fields, as hashCode does, so two parts that differ only
     * in taskStatus are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PartEntity) return false

        if (number != other.number) return false
        if (name != other.name) return false
        if (status != other.status) return false
        if (armDisarmAllowed != other.armDisarmAllowed) return false
        if (source != other.source) return false

        return true
    }

    override fun hashCode(): Int {
        var result = number?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + status.hashCode()
        result = 31 * result + (if (armDisarmAllowed) 1 else 0)
        result = 31 * result + (source?.hashCode() ?: 0)
        return result
    }


    companion object CREATOR : Parcelable.Creator<PartEntity> {
        override fun createFromParcel(parcel: Parcel): PartEntity {
            return PartEntity(parcel)
        }

        override fun newArray(size: Int): Array<PartEntity?> {
            return arrayOfNulls(size)
        }
    }
}
