/*
 * Holds a customer record that can be carried in an Android Parcel and shown as a CUSTOMER row in
 * a list. The role methods turn myalarmRole into localized text from a Context. While the role is
 * CHANGING, describeRoleWithPanic shows previousRole instead, so previousRole must hold a role
 * other than CHANGING before that call. writeToParcel and the parcel constructor must keep the
 * same field order.
 */
package app.entities

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.calmetia.common.ItemType
import app.calmetia.common.ListItem
import app.calmetia.util.DateUtils2
import ru.renrador.calmetia.AppStrings
import ru.renrador.calmetia.models.Customer
import ru.renrador.calmetia.models.CustomerRole
import ru.renrador.calmetia.models.TaskStatus

data class CustomerEntity(
    override val customerUid: String,
    override val customerNumber: Int,
    override val customerName: String,
    override val customerTitle: String,
    override var customerPhone: String,
    override var myalarmRole: CustomerRole?,
    override val myalarmUserId: String?,
    override val virtualPanicButton: Boolean?,
    override val parts: List<CustomerPartEntity>
) : Parcelable, ListItem, Customer {

    /**
     * These three fields sit outside the primary constructor. They are not parcelled, return to
     * their defaults after unparcelling, and are ignored by the data class equals, hashCode and
     * copy.
     */
    var isActive = true
    var previousRole: CustomerRole? = null
    var taskStatus = TaskStatus.ASSIGNED

    /**
     * Reads must follow writeToParcel's order exactly. A null string such as myalarmUserId comes
     * back as an empty string, and a null virtualPanicButton comes back as false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readSerializable() as CustomerRole?,
        parcel.readString() ?: "",
        parcel.readInt() != 0,
        parcel.createTypedArrayList(CustomerPartEntity)!!
    )

    /**
     * A null context yields null. ADMIN or USER give the assigned text, and any other role,
     * including null, gives the not-assigned text.
     */
    fun getMyalarmRoleText(context: Context?): CharSequence? {
        if (myalarmRole == CustomerRole.CHANGING) {
            return null
        }

        return when (myalarmRole) {
            CustomerRole.ADMIN,
            CustomerRole.USER -> context?.getString(AppStrings.roleAssigned)

            else -> context?.getString(AppStrings.roleNotAssigned)
        }
    }

    /**
     * For example, role CHANGING with previousRole USER and the panic button on gives the user
     * role text, a comma, then the panic text.
     */
    fun describeRoleWithPanic(context: Context?): CharSequence? {
        val roleText = if (myalarmRole == CustomerRole.CHANGING) {
            describePreviousRole(context)
        } else {
            when (myalarmRole) {
                CustomerRole.ADMIN -> context?.getString(AppStrings.roleAdmin)
                CustomerRole.USER -> context?.getString(AppStrings.roleUser)
                else -> context?.getString(AppStrings.roleDefault)
            }
        }

        val panicText = context?.getString(AppStrings.virtualPanicButton)

        // The panic button note is appended only when the button is enabled and its text is available
        return if (virtualPanicButton == true && !panicText.isNullOrEmpty()) {
            "$roleText, $panicText"
        } else {
            roleText
        }
    }

    /**
     * A null previousRole gives the default text, while CHANGING ends in an exception instead of
     * text.
     */
    private fun describePreviousRole(context: Context?): CharSequence? {
        return when (previousRole) {
            CustomerRole.ADMIN -> context?.getString(AppStrings.roleAdmin)
            CustomerRole.USER -> context?.getString(AppStrings.roleUser)
            CustomerRole.CHANGING -> throw IllegalArgumentException("Previous role shouldn't be CHANGING")
            else -> context?.getString(AppStrings.roleDefault)
        }
    }

    fun isTaskStarted(): Boolean = TaskStatus.STARTED == taskStatus

    override val entityType: Int
        get() = ItemType.CUSTOMER.ordinal

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(customerUid)
        parcel.writeInt(customerNumber)
        parcel.writeString(customerName)
        parcel.writeString(customerTitle)
        parcel.writeString(customerPhone)
        parcel.writeSerializable(myalarmRole)
        parcel.writeString(myalarmUserId)
        parcel.writeInt(if (virtualPanicButton == true) 1 else 0)
        parcel.writeTypedList(parts)
    }

    // A phone counts as valid when its normalized form is 11 to 16 characters long
    fun isPhoneValid() = DateUtils2.normalizePhone(customerPhone).length.let {
        // For example, a normalized phone of 10 characters fails and one of 16 passes.
        11 <= it && it < 17
    }

    companion object CREATOR : Parcelable.Creator<CustomerEntity> {
        override fun createFromParcel(parcel: Parcel) = CustomerEntity(parcel)
        override fun newArray(size: Int) = arrayOfNulls<CustomerEntity>(size)
    }
}
