/*
 * A section title row whose list type is the CUSTOMER_TITLE ordinal of ItemType.
 */
package app.entities

import app.calmetia.common.BaseTitle
import app.calmetia.common.ItemType

class CustomerTitleItem(
    title: String
) : BaseTitle(title) {

    override fun getType(): Int {
        return ItemType.CUSTOMER_TITLE.ordinal
    }
}
