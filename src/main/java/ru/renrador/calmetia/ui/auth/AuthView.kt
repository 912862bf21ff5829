/*
 * Authentication screen contract: a timer restart, success, and auth errors.
 */
package ru.renrador.calmetia.ui.auth

import ru.renrador.calmetia.ui.BaseLoadingView

interface AuthView : BaseLoadingView {
    fun restartTimer(time: Int)
    fun success(retry: Int?)
    fun showAuthError(messageResource: Int)
}
