/*
 * Callbacks for a task-completion screen: messages, progress, missing task, log-out, finish.
 */
package ru.renrador.calmetia.ui.tasks.details

interface TaskCompleteView {

    fun showMessage(res: Int)

    fun showProgress()

    fun hideProgress()

    fun taskNotFound()

    fun logOut()

    fun finishTask()
}
