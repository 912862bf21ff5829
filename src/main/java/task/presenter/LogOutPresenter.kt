/*
 * Base for presenters that log the user out: performLogOut flushes the global log, asks
 * AuthInteractor to log out, then restarts logging after the view logs out.
 */
package task.presenter

import app.task.AuthInteractor
import base.BasePresenter
import ru.renrador.calmetia.App
import ru.renrador.calmetia.ui.tasks.SessionView

abstract class LogOutPresenter : BasePresenter() {

    protected fun performLogOut(interactor: AuthInteractor, view: SessionView) {
        App.GlobalLog.flushLogs()
        disposables().add(
            interactor.logOut()
                .subscribe(
                    {
                        view.logOut()
                        // Logging restarts only on success; errors go to LogOutErrorHandler
                        // instead.
                        App.GlobalLog.startLogging()
                    },
                    LogOutErrorHandler(interactor, view)
                )
        )
    }

}
