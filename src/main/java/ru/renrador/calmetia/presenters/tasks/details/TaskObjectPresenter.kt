/*
 * Shows one task's object on a details screen and lets the user change its customer access and
 * part arming. getTaskObjectData loads the task detail and, only when video is enabled, then loads
 * its cameras; showAllData turns the result into one flat list of rows with section titles and
 * placeholders for the view. The grant, deny, arm and disarm methods send one request each, change
 * the affected entity in place on success and refresh the view. Each subscription goes into the
 * inherited disposables, and a 401 or 402 HTTP error always leads to logOut.
 */
package ru.renrador.calmetia.presenters.tasks.details

import io.reactivex.disposables.Disposable
import retrofit2.HttpException
import ru.renrador.calmetia.R
import ru.renrador.calmetia.entities.AddCamera
import ru.renrador.calmetia.entities.CustomerEntity
import ru.renrador.calmetia.entities.CustomerTitle
import ru.renrador.calmetia.entities.PartEntity
import ru.renrador.calmetia.entities.TaskDetail
import ru.renrador.calmetia.interactors.tasks.ArmDisarmException
import ru.renrador.calmetia.interactors.tasks.TaskDetailsInteractor
import ru.renrador.calmetia.models.CustomerRole
import ru.renrador.calmetia.models.PartStatus
import ru.renrador.calmetia.network.dto.ArmDisarmError
import ru.renrador.calmetia.network.dto.CameraListResponse
import ru.renrador.calmetia.presenters.tasks.BaseTaskPresenter
import ru.renrador.calmetia.ui.list.EmptyItem
import ru.renrador.calmetia.ui.list.ExpandableTitle
import ru.renrador.calmetia.ui.list.ViewType
import ru.renrador.calmetia.ui.tasks.details.TaskObjectView

class TaskObjectPresenter(
    private val interactor: TaskDetailsInteractor,
    private val view: TaskObjectView
) : BaseTaskPresenter() {

    /**
     * Handle of the running task detail load, kept so a repeated call can cancel it.
     */
    private var getTaskObject: Disposable? = null
    /**
     * Handle of the camera request chained after a detail load; it is cancelled on a new load or
     * before a new camera request.
     */
    private var getCameraDisposable: Disposable? = null

    fun getTaskObjectData(id: String) {
        // Cancelling both earlier loads first keeps a late reply for a previous id from replacing
        // the list built for this one.
        getTaskObject?.dispose()
        getCameraDisposable?.dispose()
        getTaskObject = interactor.getTaskObjectData(id)
            .doOnSubscribe { view.showProgress() }
            .subscribe({
                view.hideProgress()
                // Without video the list is shown at once; with video it is shown only after the
                // camera request succeeds, so a failed camera load shows no list at all.
                if(!it.is_video_enabled)
                    showAllData(it)
                else {
                    getCameraDisposable?.dispose()
                    getCameraDisposable = interactor.getCamerasData(id)
                        .doOnSubscribe { view.showProgress() }
                        .subscribe({ cameraData ->
                            view.hideProgress()
                            showAllData(it, cameraData)
                        }, { error ->
                            view.hideProgress()
                            // 401 and 402 are both treated as an ended session here and in every
                            // other handler.
                            if(error is HttpException && error.code() in 401..402)
                                logOut()
                            else view.showMessage(R.string.network_error)
                        })

                    // The handle was set just above, so it is non-null; it is added to the
                    // inherited disposables like the detail load.
                    disposables.add(getCameraDisposable!!)
                }
            }, {
                view.hideProgress()
                if(it is HttpException && it.code() in 401..402) {
                    logOut()
                } else if(it is HttpException && it.code() == 404) {
                    view.taskNotFound()
                } else view.showMessage(R.string.network_error)
            })
        disposables.add(getTaskObject!!)
    }

    /**
     * Rows go in fixed order: device, status title and parts, zones title and zones or a
     * placeholder, the camera section only when cameras are given, customers, photos, then two
     * blank rows. For example, 2 parts, no zones, no cameras, 1 customer without a role and no
     * photos give 13 rows: device, title, 2 parts, title, placeholder, title, invitation,
     * customer, title, placeholder, blank, blank.
     */
    fun showAllData(taskData: TaskDetail,
                    cameras: CameraListResponse? = null
    ) {

        val mutableListOf = mutableListOf<ViewType>()
        mutableListOf.add(taskData.device)
        mutableListOf.add(ExpandableTitle(view.getStringFromResources(R.string.task_object_status)))
        mutableListOf.addAll(taskData.parts)
        mutableListOf.add(ExpandableTitle(view.getStringFromResources(R.string.task_object_zones)))

        if (taskData.zones.isNotEmpty()) mutableListOf.addAll(taskData.zones)
        else mutableListOf.add(EmptyItem(view.getStringFromResources(R.string.task_object_zones_empty)))

        // Cameras are passed only from the video branch of getTaskObjectData; the add-camera row
        // is appended even when the camera list is empty.
        if(cameras != null) {//is_video_enabled
            mutableListOf.add(ExpandableTitle(view.getStringFromResources(R.string.task_object_cameras)))
            if (cameras.cameras.isNotEmpty()) mutableListOf.addAll(cameras.cameras.map { it.produceEntity() })
            mutableListOf.add(AddCamera(view.getStringFromResources(R.string.task_object_add_camera)))
        }

        mutableListOf.add(ExpandableTitle(view.getStringFromResources(R.string.task_object_customers)))

        if (taskData.customers.isNotEmpty()) {

            try {
               // The found customer is not used; first throws NoSuchElementException when no
               // customer has a role, and only then is the invitation title added above the
               // customers.
               taskData.customers.first { it.myalarmRole != null }
            } catch (e: NoSuchElementException) {
                mutableListOf.add(CustomerTitle(view.getStringFromResources(R.string.task_object_customers_invitation)))
            }

            mutableListOf.addAll(taskData.customers)

        } else mutableListOf.add(EmptyItem(view.getStringFromResources(R.string.task_object_customers_empty)))

        mutableListOf.add(ExpandableTitle(view.getStringFromResources(R.string.task_object_photos_title)))
        // All photos form one row, not one row per photo.
        if(taskData.photos.photos.isNotEmpty()) mutableListOf.add(taskData.photos)
        else mutableListOf.add(EmptyItem(view.getStringFromResources(R.string.task_object_photos_empty)))

        mutableListOf.add(EmptyItem("")) // empty view at the end of scroll
        mutableListOf.add(EmptyItem("")) // empty view at the end of scroll
        view.showData(mutableListOf)
    }

    /**
     * Grants a role to one customer; progress is shown on that customer's row, and success stores
     * the role locally and reloads the whole view.
     */
    fun grantAccessToObject(
        id: String,
        customer: CustomerEntity,
        role: CustomerRole
    ) {
        disposables.add(
            interactor.grantAccessToObject(id, customer, role)
                .doOnSubscribe {
                    view.showProgress(customer)
                }
                .doOnDispose {
                    view.hideProgress(customer)
                }
                .subscribe({
                    customer.myalarmRole = role
                    view.reload()
                }, {
                    when (it) {
                        is HttpException -> when (it.code()) {
                            401, 402 -> logOut()
                            // 409 and 503 get their own dialogs; any other HTTP code or exception
                            // shows the generic network message.
                            409 -> view.showErrorDialog(R.string.task_dialog_grant_access_error_409)
                            503 -> view.showErrorDialog(R.string.task_dialog_grant_access_error_503)
                            else -> view.showMessage(R.string.network_error)
                        }
                        else -> view.showMessage(R.string.network_error)
                    }
                    view.hideProgress(customer)
                })
        )
    }

    /**
     * Removes the customer's role; on success only that customer's row is updated rather than the
     * whole view reloaded.
     */
    fun denyAccessToObject(id: String, customer: CustomerEntity) {
        disposables.add(
            interactor.denyAccessToObject(id, customer)
                .doOnSubscribe { view.showProgress(customer) }
                .doOnDispose {
                    view.hideProgress(customer)
                }
                .subscribe({
                    customer.myalarmRole = null
                    view.update(customer)
                }, {
                    if (it is HttpException && it.code() in 401..402) {
                        logOut()
                    } else view.showMessage(R.string.network_error)
                    // Needed because doOnDispose does not fire when the request ends with an
                    // error.
                    view.hideProgress(customer)
                })
        )
    }
    /**
     * Arms one part; doFinally hides its progress after success, error or cancel, so the handlers
     * below do not need to.
     */
    fun armPart(id: String, part: PartEntity) {
        disposables.add(interactor.armPart(id, part)
            .doOnSubscribe {view.showProgress(part)}
            .doFinally { view.hideProgress(part) }
            .subscribe({
                // The new status is set locally from the request's outcome, not read back from the
                // server.
                part.status = PartStatus.ARM
                view.update(part)
            }, {
                if (it is HttpException && it.code() in 401..402) {
                    logOut()
                } else {
                    if(it is ArmDisarmException) {
                        // Arm and disarm failures with a known code get a matching message; a
                        // missing code falls back to the network error message.
                        view.showMessage(when(it.error) {
                            ArmDisarmError.UNSUPPORTED -> R.string.arm_disarm_error_unsupported
                            ArmDisarmError.DEVICE_BUSY -> R.string.arm_disarm_error_device_busy
                            ArmDisarmError.DEVICE_OFFLINE -> R.string.arm_disarm_error_device_busy
                            ArmDisarmError.TIMEOUT -> R.string.arm_disarm_error_timeout
                            ArmDisarmError.DISABLED -> R.string.arm_disarm_error_disabled
                            ArmDisarmError.BAD_PART_NUM -> R.string.arm_disarm_error_bad_part_num
                            ArmDisarmError.NEED_PART_NUM -> R.string.arm_disarm_error_need_part_num
                            ArmDisarmError.ALREADY_ARMED -> R.string.arm_disarm_error_already_armed
                            ArmDisarmError.ALREADY_DISARMED -> R.string.arm_disarm_error_already_disarmed
                            null -> R.string.network_error
                        })
                    } else {
                        view.showMessage(R.string.network_error)
                    }
                }
            }))
    }
    /**
     * Same flow as armPart, but success marks the part as disarmed.
     */
    fun disarmPart(id: String, part: PartEntity) {
        disposables.add(interactor.disarmPart(id, part)
            .doOnSubscribe {view.showProgress(part)}
            .doFinally { view.hideProgress(part) }
            .subscribe({
                part.status = PartStatus.DISARM
                view.update(part)
            }, {
                if (it is HttpException && it.code() in 401..402) {
                    logOut()
                } else {
                    if(it is ArmDisarmException) {
                        view.showMessage(when(it.error) {
                            ArmDisarmError.UNSUPPORTED -> R.string.arm_disarm_error_unsupported
                            ArmDisarmError.DEVICE_BUSY -> R.string.arm_disarm_error_device_busy
                            ArmDisarmError.DEVICE_OFFLINE -> R.string.arm_disarm_error_device_busy
                            ArmDisarmError.TIMEOUT -> R.string.arm_disarm_error_timeout
                            ArmDisarmError.DISABLED -> R.string.arm_disarm_error_disabled
                            ArmDisarmError.BAD_PART_NUM -> R.string.arm_disarm_error_bad_part_num
                            ArmDisarmError.NEED_PART_NUM -> R.string.arm_disarm_error_need_part_num
                            ArmDisarmError.ALREADY_ARMED -> R.string.arm_disarm_error_already_armed
                            ArmDisarmError.ALREADY_DISARMED -> R.string.arm_disarm_error_already_disarmed
                            null -> R.string.network_error
                        })
                    } else {
                        view.showMessage(R.string.network_error)
                    }
                }
            }))
    }

    /**
     * Passes this presenter's interactor and view to the shared logout in the base class.
     */
    override fun logOut() {
        super.logOut(interactor, view)
    }
}
