/*
 * View contract for task screens, adding logout and reload to the base view.
 */
package ru.renrador.calmetia.ui.tasks

import ru.renrador.calmetia.ui.BaseView

interface BaseTaskView : BaseView {
    fun logOut()
    fun reload()
}
