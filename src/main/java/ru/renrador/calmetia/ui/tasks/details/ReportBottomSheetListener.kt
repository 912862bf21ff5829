/*
 * Implemented by the sheet's parent fragment to receive a validated submit and the camera or
 * gallery photo choice.
 */
package ru.renrador.calmetia.ui.tasks.details

import ru.renrador.calmetia.models.TaskResolution

interface ReportBottomSheetListener {

    fun finishTask(taskId: String, taskResolution: TaskResolution, reportText: String)
    fun onTakePhotoClick()
    fun onPickImageClick()
}
