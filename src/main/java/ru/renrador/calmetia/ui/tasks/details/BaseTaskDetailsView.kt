/*
 * Adds a callback for a task that cannot be found to the base task view.
 */
package ru.renrador.calmetia.ui.tasks.details

import ru.renrador.calmetia.ui.tasks.BaseTaskView

interface BaseTaskDetailsView : BaseTaskView {

    fun taskNotFound()
}
