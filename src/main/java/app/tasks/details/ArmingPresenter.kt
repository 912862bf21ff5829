/*
 * Drives a task object's details screen. It loads the arming details, and sometimes a camera list,
 * then builds one flat list of items for the view. It also assigns customer roles, disarms
 * customers, and arms or disarms parts. Each action shows progress for the item it affects,
 * changes that entity in place on success and asks the view to redraw it. HTTP 401 or 402 leads to
 * logout through onUnauthorized, and other errors become messages. Every subscription is added to
 * compositeDisposable, and loadDetails also keeps its own two handles so that a new load cancels
 * the old one.
 */
package app.tasks.details

import app.entities.AddCameraItem
import app.entities.ArmingDetails
import app.entities.CustomerEntity
import app.entities.CustomerTitleItem
import app.entities.PartEntity
import app.calmetia.common.ExpandableTitle
import app.calmetia.common.ListItem
import app.calmetia.common.TextItem
import app.task.ArmDisarmException
import app.task.ReportInteractor
import io.reactivex.disposables.Disposable
import retrofit2.HttpException
import ru.renrador.calmetia.Strings
import ru.renrador.calmetia.models.CustomerRole
import ru.renrador.calmetia.models.PartStatus
import ru.renrador.calmetia.network.dto.ArmDisarmError
import ru.renrador.calmetia.network.dto.CameraListResponse
import ru.renrador.calmetia.ui.tasks.details.TaskObjectView
import task.presenter.LogOutPresenter

class ArmingPresenter(
        private val interactor: ReportInteractor,
        private val view: TaskObjectView
) : LogOutPresenter() {

    /**
     * Handle for the camera request started inside a details load. It is disposed before any new
     * load so cameras from an older load never reach showDetails.
     */
    private var detailsDisposable: Disposable? = null
    /**
     * Handle for the details request itself. It is cancelled on each new loadDetails call.
     */
    private var loadDisposable: Disposable? = null

    fun assignRole(id: String, customer: CustomerEntity, role: CustomerRole) {
        // doOnDispose runs only if the subscription is disposed, not when it ends normally. So the
        // error branch hides progress itself, and the success branch relies on view.reload
        // instead.
        compositeDisposable.add(interactor.assignRole(id, customer, role)
                .doOnSubscribe { view.showProgress(customer) }
                .doOnDispose { view.hideProgress(customer) }
                .subscribe({
                    // The role is written onto the shared customer object before reload, so the
                    // redrawn screen reads the new value without another request.
                    customer.myalarmRole = role
                    view.reload()
                }, {
                    if (it is HttpException) {
                        when (it.code()) {
                            // 409 and 503 get modal dialogs with specific texts. Every other
                            // failure, HTTP or not, gets the same short request_failed message.
                            401, 402 -> onUnauthorized()
                            409 -> view.showErrorDialog(Strings.role_conflict_error)
                            503 -> view.showErrorDialog(Strings.service_unavailable_error)
                            else -> view.showMessage(Strings.request_failed)
                        }
                    } else view.showMessage(Strings.request_failed)
                    view.hideProgress(customer)
                })
        )
    }

    fun disarmCustomer(id: String, customer: CustomerEntity) {
        compositeDisposable.add(interactor.disarmCustomer(id, customer)
                .doOnSubscribe { view.showProgress(customer) }
                .doOnDispose { view.hideProgress(customer) }
                .subscribe({
                    // Disarming removes the customer's role locally. Only that one row is redrawn
                    // with update, not the whole screen.
                    customer.myalarmRole = null
                    view.update(customer)
                }, {
                    if (it is HttpException) {
                        when (it.code()) {
                            401, 402 -> onUnauthorized()
                            else -> view.showMessage(Strings.request_failed)
                        }
                    } else {
                        view.showMessage(Strings.request_failed)
                    }
                    view.hideProgress(customer)
                })
        )
    }

    fun armPart(id: String, part: PartEntity) {
        compositeDisposable.add(interactor.armPart(id, part)
                .doOnSubscribe { view.showProgress(part) }
                .doFinally { view.hideProgress(part) }
                .subscribe({
                    part.status = PartStatus.ARM
                    view.update(part)
                }, {
                    // 401 and 402 log out. Any other error, including an ArmDisarmException, is
                    // turned into a string id by errorMessage.
                    if (it is HttpException && it.code() in listOf(401, 402)) {
                        onUnauthorized()
                    } else {
                        view.showMessage(errorMessage(it))
                    }
                })
        )
    }

    fun disarmPart(id: String, part: PartEntity) {
        compositeDisposable.add(interactor.disarmPart(id, part)
                .doOnSubscribe { view.showProgress(part) }
                .doFinally { view.hideProgress(part) }
                .subscribe({
                    // Mirrors armPart. The part is marked DISARM locally and redrawn once the
                    // request succeeds.
                    part.status = PartStatus.DISARM
                    view.update(part)
                }, {
                    if (it is HttpException && it.code() in listOf(401, 402)) {
                        onUnauthorized()
                    } else {
                        view.showMessage(errorMessage(it))
                    }
                })
        )
    }

    fun loadDetails(id: String) {
        // Both earlier requests are cancelled first, so a quick second call cannot show two lists
        // in turn or finish in the wrong order.
        loadDisposable?.dispose()
        detailsDisposable?.dispose()

        loadDisposable = interactor.loadDetails(id)
                .doOnSubscribe { view.showProgress() }
                .subscribe({ details ->
                    view.hideProgress()
                    // When cameras are required, the details are held in this closure until the
                    // camera call returns, so the list is built once with both parts. If the
                    // camera call fails, no list is shown at all.
                    if (details.requiresCameras) {
                        detailsDisposable?.dispose()
                        detailsDisposable = interactor.loadCameras(id)
                                .doOnSubscribe { view.showProgress() }
                                .subscribe({
                                    view.hideProgress()
                                    showDetails(details, it)
                                }, {
                                    view.hideProgress()
                                    if (it is HttpException && it.code() in listOf(401, 402)) {
                                        onUnauthorized()
                                    } else {
                                        view.showMessage(Strings.request_failed)
                                    }
                                })
                        // It is also added to the composite, so clearing the presenter cancels the
                        // camera call as well.
                        compositeDisposable.add(detailsDisposable!!)
                    } else {
                        showDetails(details, null)
                    }
                }, {
                    view.hideProgress()
                    if (it is HttpException && it.code() in listOf(401, 402)) {
                        onUnauthorized()
                    } else if (it is HttpException && it.code() == 404) {
                        view.taskNotFound()
                    } else {
                        view.showMessage(Strings.request_failed)
                    }
                })
        compositeDisposable.add(loadDisposable!!)
    }

    /**
     * Builds sections in a fixed order: summary, parts, other parts, cameras (only when cameras is
     * not null), customers, roles, then two empty TextItems. For example, with no cameras and no
     * other parts, the list is summary, parts title, the parts, other parts title, the empty-text
     * item, and then the customers and roles sections.
     */
    private fun showDetails(details: ArmingDetails, cameras: CameraListResponse?) {
        val result = mutableListOf<ListItem>().apply {
            add(details.summary)
            add(ExpandableTitle(view.getStringFromResources(Strings.parts_title)))
            addAll(details.parts)
            add(ExpandableTitle(view.getStringFromResources(Strings.other_parts_title)))
            if (details.otherParts.isNotEmpty()) {
                addAll(details.otherParts)
            } else {
                // An empty section shows a placeholder text instead of leaving its title with
                // nothing under it.
                add(TextItem(view.getStringFromResources(Strings.other_parts_empty)))
            }
            if (cameras != null) {
                add(ExpandableTitle(view.getStringFromResources(Strings.cameras_title)))
                if (cameras.cameras.isNotEmpty()) {
                    // Each camera DTO is converted to a list entity. The add-camera item follows
                    // in every case, even with zero cameras.
                    addAll(cameras.cameras.map { it.produceEntity() })
                }
                add(AddCameraItem(view.getStringFromResources(Strings.add_camera)))
            }
            add(ExpandableTitle(view.getStringFromResources(Strings.customers_title)))
            if (details.customers.isNotEmpty()) {
                // header shown while no customer has a role yet
                if (details.customers.none { it.myalarmRole != null }) {
                    add(CustomerTitleItem(view.getStringFromResources(Strings.customers_no_role)))
                }
                addAll(details.customers)
            } else {
                add(TextItem(view.getStringFromResources(Strings.customers_empty)))
            }
            add(ExpandableTitle(view.getStringFromResources(Strings.roles_title)))
            if (details.roles.items.isNotEmpty()) {
                // The roles object is added as one item, not spread out, unlike parts and
                // customers.
                add(details.roles)
            } else {
                add(TextItem(view.getStringFromResources(Strings.roles_empty)))
            }
            add(TextItem(""))
            add(TextItem(""))
        }
        view.showData(result)
    }

    fun onUnauthorized() {
        // Logout is handed to the base presenter along with the interactor and the view.
        performLogOut(interactor, view)
    }

    /**
     * Returns a string resource id. Only an ArmDisarmException with a non-null error code gets a
     * specific text; anything else falls through to request_failed.
     */
    private fun errorMessage(error: Throwable): Int {
        if (error is ArmDisarmException) {
            error.error?.let {
                return when (it) {
                    ArmDisarmError.UNSUPPORTED -> Strings.arm_error_unsupported
                    ArmDisarmError.DISABLED -> Strings.arm_error_disabled
                    // Device offline and device busy share one message, because either way the
                    // device can't act right now.
                    ArmDisarmError.DEVICE_OFFLINE, ArmDisarmError.DEVICE_BUSY -> Strings.arm_error_device_unavailable
                    ArmDisarmError.ALREADY_ARMED -> Strings.arm_error_already_armed
                    ArmDisarmError.ALREADY_DISARMED -> Strings.arm_error_already_disarmed
                    ArmDisarmError.NEED_PART_NUM -> Strings.arm_error_need_part_num
                    ArmDisarmError.BAD_PART_NUM -> Strings.arm_error_bad_part_num
                    ArmDisarmError.TIMEOUT -> Strings.arm_error_timeout
                }
            }
        }
        return Strings.request_failed
    }
}
