/*
 * View contract for the main task screen: progress display and setup with the subscription flag.
 */
package ru.renrador.calmetia.ui.tasks

interface MainTaskView : BaseTaskView {
    fun showProgress()
    fun hideProgress()
    fun initView(hasSubscription: Boolean)
}
