/*
 * A view that can show and hide a progress indicator.
 */
package ru.renrador.calmetia.ui

interface BaseLoadingView : BaseView {
    fun showProgress()
    fun hideProgress()
}
