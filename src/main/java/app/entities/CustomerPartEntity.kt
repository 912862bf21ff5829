/*
 * Describes a numbered customer part that travels in a Parcel, and CustomerEntity keeps a list of
 * these. writeToParcel and the parcel constructor use the same int-then-string order.
 */
package app.entities

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import ru.renrador.calmetia.AppStrings
import ru.renrador.calmetia.models.CustomerPart

data class CustomerPartEntity(
    override val number: Int,
    override val description: String?
) : Parcelable, CustomerPart {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: ""
    )

    /**
     * The fallback text is used only when description is null. An empty string is returned
     * unchanged, and with a null context the fallback is null too.
     */
    fun getDescriptionText(context: Context?): CharSequence? {
        return description ?: context?.getString(AppStrings.customerPartNoDescription)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(number)
        parcel.writeString(description)
    }

    companion object CREATOR : Parcelable.Creator<CustomerPartEntity> {
        override fun createFromParcel(parcel: Parcel) = CustomerPartEntity(parcel)
        override fun newArray(size: Int) = arrayOfNulls<CustomerPartEntity>(size)
    }
}
