/*
 * Registers a ServerDelegateAdapter under the SERVER item type's ordinal, passing it the same
 * click listener as the base adapter.
 */
package app.auth.adapters

import app.calmetia.common.DelegateAdapter
import app.calmetia.common.ItemClickListener
import app.calmetia.common.ItemType

class ServerAdapter(listener: ItemClickListener) : DelegateAdapter(listener) {
    init {
        delegates.put(ItemType.SERVER.ordinal, ServerDelegateAdapter(listener))
    }
}
