/*
 * Contract a camera-adding screen implements: callers push it the adding state, error text and add
 * or rename results, and read back the formatted app version and resource strings.
 */
package ru.renrador.calmetia.ui.camera

import ru.renrador.calmetia.network.dto.AddCameraResponse
import ru.renrador.calmetia.network.dto.AddCameraStateResponse
import ru.renrador.calmetia.ui.BaseListView
import ru.renrador.calmetia.ui.list.ViewType
import ru.renrador.calmetia.ui.tasks.BaseTaskView

interface AddCameraView : BaseListView<ViewType>, BaseTaskView {
    fun showAddingCameraState(state: AddCameraStateResponse)
    fun showAddCameraError(textError: String)
    fun addingCameraResponse(response: AddCameraResponse)
    fun renameCameraResponse()
    fun getFormattedAppVersion(): String
    fun getStringFromResources(resId: Int): String
}
