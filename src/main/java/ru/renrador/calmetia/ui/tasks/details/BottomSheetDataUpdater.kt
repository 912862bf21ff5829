/*
 * Lets a sheet's owner push fresh task data and toggle its progress indicator.
 */
package ru.renrador.calmetia.ui.tasks.details

import ru.renrador.calmetia.entities.TaskEntity

interface BottomSheetDataUpdater {

    fun updateData(taskInfo: TaskEntity)
    fun showProgress(showProgress: Boolean)
}
