/*
 * Holds two optional repair results, one for the technician and one for the dispatcher, and
 * carries them through an Android Parcel. CREATOR rebuilds the object with the parcel constructor,
 * which reads the two results in the order writeToParcel writes them. A result written as null
 * comes back as a default ObjectRepairResultEntity, so after a round trip neither field is null.
 */
package ru.renrador.calmetia.entities

import android.os.Parcel
import android.os.Parcelable

/**
 *
 * Результаты ремонта: от техника и от диспетчера
 */
class ObjectRepairResultsEntity(
        val technician: ObjectRepairResultEntity? = null,
        val dispatcher: ObjectRepairResultEntity? = null
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ObjectRepairResultsEntity> = object : Parcelable.Creator<ObjectRepairResultsEntity> {

            override fun createFromParcel(source: Parcel): ObjectRepairResultsEntity {
                return ObjectRepairResultsEntity(source)
            }

            override fun newArray(size: Int): Array<ObjectRepairResultsEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Each read must match the write order in writeToParcel: technician first, then dispatcher.
     * Swapping either side would exchange the two roles.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(ObjectRepairResultEntity::class.java.classLoader)
                    ?: ObjectRepairResultEntity(),
            parcel.readParcelable(ObjectRepairResultEntity::class.java.classLoader)
                    ?: ObjectRepairResultEntity()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null field writes a null parcelable, which the parcel constructor replaces with an
        // empty result.
        parcel.writeParcelable(technician, 0)
        parcel.writeParcelable(dispatcher, 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
