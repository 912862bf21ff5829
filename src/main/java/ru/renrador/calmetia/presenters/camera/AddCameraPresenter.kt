/*
 * Adds a camera to a task by hardware id, checks the adding status, and renames a camera, passing
 * each result to the view. All three calls share one error mapping: 401 or 402 log the user out
 * through the inherited task-presenter logic, 403 and 404 get dedicated texts, and anything else
 * is shown as a network error. Add and status failures appear as dialogs, while rename failures
 * appear as messages.
 */
package ru.renrador.calmetia.presenters.camera

import ru.renrador.calmetia.R
import ru.renrador.calmetia.interactors.camera.AddCameraInteractor
import ru.renrador.calmetia.ui.camera.AddCameraView
import ru.renrador.calmetia.presenters.tasks.BaseTaskPresenter
import retrofit2.HttpException

class AddCameraPresenter(private val interactor: AddCameraInteractor,
                         private val view: AddCameraView) : BaseTaskPresenter() {

    fun addCameraByHardwareId(taskId: String, addCameraByHardwareId: String) {
        disposables.add(
                interactor.addCameraByHardwareId(taskId, addCameraByHardwareId)
                        .subscribe({ addingCameraResponse ->
                            view.addingCameraResponse(addingCameraResponse)

                        }, {
                            // The range 401 until 403 excludes 403, so it matches only 401 and
                            // 402. For example, 401 logs out, while 403 reaches the next branch.
                            if (it is HttpException && it.code() in 401 until 403)
                                logOut()
                            else
                                if (it is HttpException && it.code() == 403)
                                    view.showErrorDialog(R.string.task_object_adding_camera_error_403)
                                else if (it is HttpException && it.code() == 404)
                                    view.showErrorDialog(R.string.task_object_adding_camera_error_404)
                                else
                                    view.showErrorDialog(R.string.network_error)}))
    }

    /**
     * Uses the same task id and hardware id as addCameraByHardwareId to fetch the current adding
     * state, and passes each result to showAddingCameraState.
     */
    fun checkStatusAddCamera(taskId: String, addCameraByHardwareId: String) {
        disposables.add(
                interactor.checkStatusAddCamera(taskId, addCameraByHardwareId)
                        .subscribe({ addCameraResponse ->
                            view.showAddingCameraState(addCameraResponse)

                        }, {
                            if (it is HttpException && it.code() in 401 until 403)
                                logOut()
                            else
                                if (it is HttpException && it.code() == 403)
                                    view.showErrorDialog(R.string.task_object_adding_camera_error_403)
                                else if (it is HttpException && it.code() == 404)
                                    view.showErrorDialog(R.string.task_object_adding_camera_error_404)
                                else
                                    view.showErrorDialog(R.string.network_error)}))
    }

    fun renameCamera(taskId: String, cameraId: String, name: String) {
        disposables.add(
                interactor.renameCamera(taskId, cameraId, name)
                        .subscribe({
                            view.renameCameraResponse()

                        }, {
                            // Uses the same status mapping as the two calls above, but reports
                            // errors through showMessage instead of an error dialog.
                            if (it is HttpException && it.code() in 401 until 403)
                                logOut()
                            else
                                if (it is HttpException && it.code() == 403)
                                    view.showMessage(R.string.task_object_adding_camera_error_403)
                                else if (it is HttpException && it.code() == 404)
                                    view.showMessage(R.string.task_object_adding_camera_error_404)
                                else
                                    view.showMessage(R.string.network_error)}))
    }

    /**
     * Overrides the base class's logOut by passing this presenter's interactor and view to the
     * inherited two-argument overload.
     */
    override fun logOut() {
        logOut(interactor, view)
    }
}
