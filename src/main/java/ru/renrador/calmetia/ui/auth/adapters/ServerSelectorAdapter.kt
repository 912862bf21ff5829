/*
 * Single-type list adapter for choosing a backend server.
 */
package ru.renrador.calmetia.ui.auth.adapters

import ru.renrador.calmetia.entities.BackendInfoEntity
import ru.renrador.calmetia.ui.list.BaseAdapter
import ru.renrador.calmetia.ui.list.ListItemType
import ru.renrador.calmetia.ui.list.OnItemClickedListener

class ServerSelectorAdapter(listener: OnItemClickedListener<BackendInfoEntity>) : BaseAdapter<BackendInfoEntity>(listener) {
    init {
        // The server delegate is registered under the SERVER ordinal, and the same listener is
        // also passed to BaseAdapter.
        delegateAdapters.put(ListItemType.SERVER.ordinal, ServerDelegateAdapter(listener))
    }
}
