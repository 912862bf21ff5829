/*
 * Describes a customer with role, phone and parts, usable both as a list row and as a Parcel
 * payload. Only the constructor properties go through the Parcel, in a fixed order. After a round
 * trip, previousRole, taskStatus and displayParts get their defaults. The text helpers build
 * labels from string resources using the role, the previous role and the panic-button flag, and
 * they return null when no Context is given.
 */
package ru.renrador.calmetia.entities

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import ru.renrador.calmetia.R
import ru.renrador.calmetia.models.Customer
import ru.renrador.calmetia.models.CustomerRole
import ru.renrador.calmetia.models.TaskStatus
import ru.renrador.calmetia.ui.list.ListItemType
import ru.renrador.calmetia.ui.list.ViewType
import ru.renrador.calmetia.util.formatPhoneToE164

data class CustomerEntity(
    override val customerUid: String = "",
    override val customerNumber: Int = 0,
    override val customerName: String = "",
    override val customerTitle: String = "",
    override var customerPhone: String = "",
    override var myalarmRole: CustomerRole? = null,
    override val myalarmUserId: String? = "",
    override val virtualPanicButton: Boolean? = false,
    override val parts: MutableList<CustomerPartEntity> = mutableListOf(),
) : Customer<CustomerPartEntity>, ViewType, Parcelable {

    override val viewType: Int
        get() = ListItemType.CUSTOMER.ordinal

    /**
     * Read only while myalarmRole is CHANGING, to label the role held before it. Because it is
     * declared in the body, it is left out of equals, hashCode and copy.
     */
    var previousRole: CustomerRole? = null
    /**
     * Only STARTED enables the action button.
     */
    var taskStatus: TaskStatus = TaskStatus.ASSIGNED
    var displayParts: Boolean = true

    /**
     * Null strings become empty, so a null myalarmUserId comes back as "" and a null panic flag
     * comes back as false. A null parts list throws.
     */
    constructor(parcel: Parcel) : this(
        customerUid = parcel.readString() ?: "",
        customerNumber = parcel.readInt(),
        customerName = parcel.readString() ?: "",
        customerTitle = parcel.readString() ?: "",
        customerPhone = parcel.readString() ?: "",
        myalarmRole = parcel.readSerializable() as CustomerRole?,
        myalarmUserId = parcel.readString() ?: "",
        virtualPanicButton = parcel.readInt() != 0,
        parts = parcel.createTypedArrayList(CustomerPartEntity.CREATOR)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(customerUid)
        parcel.writeInt(customerNumber)
        parcel.writeString(customerName)
        parcel.writeString(customerTitle)
        parcel.writeString(customerPhone)
        parcel.writeSerializable(myalarmRole)
        parcel.writeString(myalarmUserId)
        // Null and false are both written as 0.
        parcel.writeInt(if (virtualPanicButton == true) 1 else 0)
        parcel.writeTypedList(parts)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: role USER with virtualPanicButton true gives the user role text, a comma, then the
     * panic button text. With a null Context both texts are null, so null is returned.
     */
    fun getRoleText(context: Context?): CharSequence? {
        val roleText = when (myalarmRole) {
            CustomerRole.CHANGING -> getPreviousRoleText(context)
            CustomerRole.ADMIN -> context?.getString(R.string.task_object_customer_role_admin)
            CustomerRole.USER -> context?.getString(R.string.task_object_customer_role_user)
            else -> context?.getString(R.string.task_object_customer_role_none)
        }

        val textButton = context?.getString(R.string.task_object_customer_virtual_panic_button)
        return when {
            virtualPanicButton != true || textButton.isNullOrEmpty() -> roleText
            else -> "$roleText, $textButton"
        }
    }

    /**
     * CHANGING yields no label. ADMIN and USER offer removal, and any other role, including null,
     * offers adding.
     */
    fun getButtonText(context: Context?): CharSequence? {
        return when (myalarmRole) {
            CustomerRole.CHANGING -> null
            CustomerRole.ADMIN, CustomerRole.USER -> context?.getString(R.string.task_object_customer_button_remove)
            else -> context?.getString(R.string.task_object_customer_button_add)
        }
    }

    fun isButtonEnabled(): Boolean {
        return taskStatus == TaskStatus.STARTED
    }

    fun isPhoneEnabled(): Boolean {
        // The formatted number must be 11 to 16 characters long, inclusive, so a 10-character
        // result disables the phone.
        return customerPhone.formatPhoneToE164().length in 11..16
    }

    private fun getPreviousRoleText(context: Context?): CharSequence? {
        return when (previousRole) {
            // Throws when both the current and the previous role are CHANGING.
            CustomerRole.CHANGING -> throw IllegalArgumentException("Previous role shouldn't be CHANGING")
            CustomerRole.ADMIN -> context?.getString(R.string.task_object_customer_role_admin)
            CustomerRole.USER -> context?.getString(R.string.task_object_customer_role_user)
            else -> context?.getString(R.string.task_object_customer_role_none)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomerEntity> =
            object : Parcelable.Creator<CustomerEntity> {
                override fun createFromParcel(source: Parcel): CustomerEntity {
                    return CustomerEntity(source)
                }

                override fun newArray(size: Int): Array<CustomerEntity?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
