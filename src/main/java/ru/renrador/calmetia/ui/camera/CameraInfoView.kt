/*
 * Contract a camera-details screen implements: callers push it camera data, rename and delete
 * results and an optional task, and read back the app version and resource strings.
 */
package ru.renrador.calmetia.ui.camera

import ru.renrador.calmetia.entities.CameraEntity
import ru.renrador.calmetia.entities.TaskEntity
import ru.renrador.calmetia.ui.BaseListView
import ru.renrador.calmetia.ui.list.ViewType
import ru.renrador.calmetia.ui.tasks.BaseTaskView

interface CameraInfoView : BaseListView<ViewType>, BaseTaskView {
    fun showCameraInfo(camera: CameraEntity, forceUpdate: Boolean)
    fun renameCameraResponse()
    fun onCameraDelete()
    fun processTaskInfo(task: TaskEntity?)
    fun getFormattedAppVersion(): String
    fun getStringFromResources(resId: Int): String
}
