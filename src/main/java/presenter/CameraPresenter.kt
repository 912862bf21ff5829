/*
 * Drives the camera info screen: it renames, deletes and loads a camera and loads its task. Each
 * of these makes one interactor call whose subscription is held in the inherited composite
 * disposable. Every method sends success to its own view callback and treats HTTP 401 or 402 as a
 * signal to log out without any message. Only renameCamera tells 403 and 404 apart with specific
 * messages. The other methods report every other failure, HTTP or not, with the generic
 * unknown-error text. loadCameraInfo also brackets its request with the app's global log: it
 * flushes the log first and starts it again once the camera is shown.
 */
package presenter

import task.presenter.LogOutPresenter
import app.task.data.CameraRenameInteractor
import retrofit2.HttpException
import ru.renrador.calmetia.App
import ru.renrador.calmetia.Strings
import ru.renrador.calmetia.ui.camera.CameraInfoView

class CameraPresenter(
    private val interactor: CameraRenameInteractor,
    private val view: CameraInfoView
) : LogOutPresenter() {
    fun renameCamera(taskId: String, cameraId: String, name: String) {
        getCompositeDisposable().add(
            this.interactor.renameCamera(taskId, cameraId, name)
                .subscribe(
                    { view.renameCameraResponse() },
                    { t ->
                        if (t is HttpException) {
                            val errorCode = t.code()
                            // Codes 401 and 402 end in a logout. The return skips the message, so
                            // the user is only redirected.
                            if (errorCode >= 401 && errorCode < 403) {
                                redirectToLogin()
                                return@subscribe
                            }
                        }
                        // Non-HTTP errors, such as a network failure, also land in the unknown
                        // branch.
                        val errMessage = if (t is HttpException && t.code() == 403)
                            Strings.errorForbidden
                        else if (t is HttpException && t.code() == 404)
                            Strings.errorNotFound
                        else
                            Strings.errorUnknown
                        view.showMessage(errMessage)
                    }
                )
        )
    }

    fun deleteCamera(taskId: String, cameraId: String) {
        getCompositeDisposable().add(
            this.interactor.deleteCamera(taskId, cameraId)
                .subscribe(
                    { view.onCameraDelete() },
                    { thr ->
                        if (thr is HttpException) {
                            val errCode = thr.code()
                            if (errCode >= 401 && errCode < 403) {
                                redirectToLogin()
                                return@subscribe
                            }
                        }
                        // Unlike rename, this method does not tell 403 and 404 apart. Any failure
                        // other than 401 or 402 gives the generic message.
                        view.showMessage(Strings.errorUnknown)
                    }
                )
        )
    }

    fun loadCameraInfo(taskId: String, cameraId: String, isFixPhoto: Boolean) {
        // The log is flushed before the request is made.
        App.GlobalLog.flushLogs()
        getCompositeDisposable().add(
            interactor.getCameraInfo(taskId, cameraId)
                .subscribe(
                    { camera ->
                        view.showCameraInfo(camera, isFixPhoto)
                        // Logging restarts only after the view has received the camera. The error
                        // branch does not call startLogging.
                        App.GlobalLog.startLogging()
                    },
                    { thr ->
                        if (thr is HttpException) {
                            val errCode = thr.code()
                            if (errCode >= 401 && errCode < 403) {
                                redirectToLogin()
                                return@subscribe
                            }
                        }
                        view.showMessage(Strings.errorUnknown)
                    }
                )
        )
    }

    fun loadTaskInfo(taskId: String) {
        getCompositeDisposable().add(
            interactor.getTaskInfo(taskId)
                .subscribe(
                    { task -> view.processTaskInfo(task) },
                    { thr ->
                        if (thr is HttpException) {
                            val errCode = thr.code()
                            if (errCode >= 401 && errCode < 403) {
                                redirectToLogin()
                                return@subscribe
                            }
                        }
                        view.showMessage(Strings.errorUnknown)
                    }
                )
        )
    }

    /**
     * Passes this presenter's interactor and view to the inherited performLogOut.
     */
    fun redirectToLogin() {
        performLogOut(interactor, view)
    }
}
