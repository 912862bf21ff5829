/*
 * List screen of BackendInfoEntity items whose clicks return to the view itself.
 */
package ru.renrador.calmetia.ui.auth

import ru.renrador.calmetia.entities.BackendInfoEntity
import ru.renrador.calmetia.ui.BaseListView
import ru.renrador.calmetia.ui.list.OnItemClickedListener

interface ServerSelectorView : BaseListView<BackendInfoEntity>, OnItemClickedListener<BackendInfoEntity>
