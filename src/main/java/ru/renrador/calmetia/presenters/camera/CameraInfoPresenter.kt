/*
 * Drives a camera screen by running camera and task requests through CameraInfoInteractor and
 * passing each result or error to CameraInfoView. Each method subscribes to one interactor stream,
 * adds the subscription to the inherited disposables, and on success calls a single view callback.
 * All error handlers share one rule: an HTTP 401 or 402 starts logOut() and stops there, and
 * anything else becomes a message. Only getCameraInfo holds a count on the idling resource, and
 * only renameCamera maps 403 and 404 to their own messages.
 */
package ru.renrador.calmetia.presenters.camera

import retrofit2.HttpException

import ru.renrador.calmetia.App
import ru.renrador.calmetia.R
import ru.renrador.calmetia.interactors.camera.CameraInfoInteractor
import ru.renrador.calmetia.presenters.tasks.BaseTaskPresenter
import ru.renrador.calmetia.ui.camera.CameraInfoView

class CameraInfoPresenter(private val interactor: CameraInfoInteractor, private val view: CameraInfoView) : BaseTaskPresenter() {

    fun getTaskInfo(taskId: String) {
        disposables.add(
                interactor.getTaskInfo(taskId)
                        .subscribe(
                                {
                                    view.processTaskInfo(it)
                                }, {
                            // A 401 or 402 response ends handling through logOut(). The early
                            // return keeps the network error message from also being shown.
                            if (it is HttpException && it.code() in 401..402) {
                                logOut()
                                return@subscribe
                            }
                            view.showMessage(R.string.network_error)
                        }
                        )
        )
    }

    fun getCameraInfo(taskId: String, cameraId: String, forceUpdate: Boolean) {
        // Counts this request as pending for the idling resource. Both the success and error
        // branches below decrement it.
        App.CountingIdlingResourceSingleton.increment()
        disposables.add(interactor.getCameraInfo(taskId, cameraId)
                .subscribe({
                    view.showCameraInfo(it, forceUpdate)
                    App.CountingIdlingResourceSingleton.decrement()
                }, {
                    // Decremented before the status check so the count is released on every error
                    // path. This includes the path that goes on to logOut(), which takes its own
                    // count.
                    App.CountingIdlingResourceSingleton.decrement()
                    if (it is HttpException && it.code() in 401..402) {
                        logOut()
                        return@subscribe
                    }
                    view.showMessage(R.string.network_error)
                }))
    }

    fun deleteCamera(taskId: String, cameraId: String) {
        disposables.add(interactor.deleteCamera(taskId, cameraId)
                .subscribe(
                        {
                            view.onCameraDelete()
                        }, {
                    if (it is HttpException && it.code() in 401..402) {
                        logOut()
                        return@subscribe
                    }
                    view.showMessage(R.string.network_error)
                })

        )
    }

    fun renameCamera(taskId: String, cameraId: String, name: String) {
        disposables.add(interactor.renameCamera(taskId, cameraId, name)
                .subscribe(
                        {
                            view.renameCameraResponse()
                        }, {
                    if (it is HttpException && it.code() in 401..402) {
                        logOut()
                        return@subscribe
                    }
                    // Reached only for codes other than 401 and 402. A 403 or 404 gets its own
                    // message, while a 500 or a non-HTTP failure falls through to network_error.
                    if (it is HttpException && it.code() == 403)
                        view.showMessage(R.string.task_object_adding_camera_error_403)
                    else  if (it is HttpException && it.code() == 404)
                        view.showMessage(R.string.task_object_adding_camera_error_404)
                    else
                        view.showMessage(R.string.network_error)
                })
        )
    }

    override fun logOut() {
        // Hands this presenter's interactor and view to the shared logout flow in
        // BaseTaskPresenter.
        logOut(interactor, view)
    }
}
