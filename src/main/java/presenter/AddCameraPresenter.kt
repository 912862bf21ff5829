/*
 * Sends camera-adding requests for a task through the interactor and passes each result to the
 * view. Both request methods subscribe to the interactor's stream and add the subscription to the
 * composite disposable inherited from LogOutPresenter. On success the response goes straight to
 * the view. Failures share one mapping: HTTP 401 or 402 triggers a logout, 403 and 404 get their
 * own messages, and anything else gets the generic one.
 */
package presenter

import task.presenter.LogOutPresenter
import domain.AddCameraInteractor
import retrofit2.HttpException
import ru.renrador.calmetia.Strings
import ru.renrador.calmetia.network.dto.AddCameraResponse
import ru.renrador.calmetia.network.dto.AddCameraStateResponse
import ru.renrador.calmetia.ui.camera.AddCameraView

class AddCameraPresenter(
    private val interactor: AddCameraInteractor,
    private val view: AddCameraView
) : LogOutPresenter() {
    fun addCamera(taskId: String, addCameraByHardwareId: String) {
        getCompositeDisposable().add(this.interactor.addCamera(taskId, addCameraByHardwareId)
            .subscribe({ addCameraResponse: AddCameraResponse? ->
                this.view.addingCameraResponse(
                    addCameraResponse!!
                )
            }, { throwable: Throwable? ->
                if (throwable is HttpException) {
                    val httpException = throwable
                    // The range covers codes 401 and 402 only. For example, a 402 logs out here,
                    // while a 403 falls through to the forbidden message below.
                    if (401 <= httpException.code() && httpException.code() < 403) {
                        redirectToLogin()
                        // Returning from the error lambda skips the error dialog, so a logout
                        // shows no message.
                        return@subscribe
                    }
                }
                this@AddCameraPresenter.view.showErrorDialog(
                    if (throwable is HttpException && throwable.code() == 403) Strings.errorForbidden else if (throwable is HttpException && throwable.code() == 404) Strings.errorNotFound else Strings.errorUnknown
                )
            }))
    }

    /**
     * Fetches the current adding state for the same task and hardware id pair. Its error handling
     * is identical to addCamera.
     */
    fun loadCameraState(taskId: String, addCameraByHardwareId: String) {
        getCompositeDisposable().add(this.interactor.getAddCameraState(taskId, addCameraByHardwareId)
            .subscribe({ addCameraStateResponse: AddCameraStateResponse? ->
                this.view.showAddingCameraState(
                    addCameraStateResponse!!
                )
            }, { throwable: Throwable? ->
                if (throwable is HttpException) {
                    val httpException = throwable
                    if (401 <= httpException.code() && httpException.code() < 403) {
                        redirectToLogin()
                        return@subscribe
                    }
                }
                this@AddCameraPresenter.view.showErrorDialog(
                    if (throwable is HttpException && throwable.code() == 403) Strings.errorForbidden else if (throwable is HttpException && throwable.code() == 404) Strings.errorNotFound else Strings.errorUnknown
                )
            }))
    }

    /**
     * Passes this presenter's interactor and view to the inherited performLogOut. Both request
     * methods call it on a 401 or 402.
     */
    fun redirectToLogin() {
        performLogOut(this.interactor, this.view)
    }
}
