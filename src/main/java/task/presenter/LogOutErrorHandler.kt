/*
 * Error callback for Rx subscriptions that can be passed straight to subscribe, since it is a
 * (Throwable) -> Unit.
 */
package task.presenter

import app.task.AuthInteractor
import retrofit2.HttpException
import ru.renrador.calmetia.StringResources
import ru.renrador.calmetia.ui.tasks.SessionView

internal class LogOutErrorHandler(
    private val interactor: AuthInteractor,
    private val view: SessionView
) :
    (Throwable) -> Unit {

    // 401 and 402 end the session locally; anything else shows a generic error
    override fun invoke(it: Throwable) {
        if (it is HttpException && it.code() in 401 until 403) {
            // The session is cleared before the view is told to log out.
            interactor.clearSession()
            view.logOut()
        } else {
            view.showMessage(StringResources.errorMessage)
        }
    }

}
