/*
 * Gson-mapped customer record that implements Customer with CustomerPartModel parts and converts
 * into a CustomerEntity. Role, user id and the panic-button flag are nullable, while uid, number,
 * name, title, phone and parts have no defaults.
 */
package ru.renrador.calmetia.network.dto

import ru.renrador.calmetia.entities.CustomerEntity
import com.google.gson.annotations.SerializedName
import ru.renrador.calmetia.models.Customer
import ru.renrador.calmetia.models.CustomerRole

// Ответ с запросом данных по заказчику.

class CustomerModel(
    @SerializedName("customer_uid")
    override val customerUid: String,
    @SerializedName("customer_number")
    override val customerNumber: Int,
    @SerializedName("customer_name")
    override val customerName: String,
    @SerializedName("customer_title")
    override val customerTitle: String,
    @SerializedName("customer_phone")
    override val customerPhone: String,
    @SerializedName("myalarm_role")
    override val myalarmRole: CustomerRole?,
    @SerializedName("myalarm_user_id")
    override val myalarmUserId: String?,
    @SerializedName("virtual_panic_button")
    override val virtualPanicButton: Boolean?,
    @SerializedName("parts")
    override val parts: List<CustomerPartModel>
) : Customer<CustomerPartModel>, EntityModel<CustomerEntity> {
    /**
     * Copies the scalar fields positionally and turns each part into its entity through the part's
     * own produceEntity. The parts are mapped lazily and collected into a mutable list, so an
     * empty parts list yields an empty mutable list.
     */
    override fun produceEntity(): CustomerEntity
        = CustomerEntity(customerUid, customerNumber, customerName, customerTitle, customerPhone, myalarmRole, myalarmUserId, virtualPanicButton, parts.asSequence().map { it.produceEntity() }.toMutableList())
}
