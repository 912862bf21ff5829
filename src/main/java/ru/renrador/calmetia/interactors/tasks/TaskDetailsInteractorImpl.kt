/*
 * Serves a single task's screens by calling the task, auth and outer network APIs, turning network
 * models into entities through produceEntity, and delivering each result on the injected
 * uiScheduler. getTaskObjectData runs five requests at once and merges them into one TaskDetail,
 * writing zones and parts into the shared DataModel along the way. Photo upload is a three-step
 * chain: ask for upload slots, upload every file in parallel, then report the ids that succeeded.
 * logOut and clearToken both remove the stored api token preference.
 */
package ru.renrador.calmetia.interactors.tasks

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.Function5
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody

import ru.renrador.calmetia.entities.ActionsEntity
import ru.renrador.calmetia.entities.CustomerEntity
import ru.renrador.calmetia.entities.DeviceEntity
import ru.renrador.calmetia.entities.ObjectRepairEntity
import ru.renrador.calmetia.entities.PartEntity
import ru.renrador.calmetia.entities.TaskDetail
import ru.renrador.calmetia.entities.TaskEntity
import ru.renrador.calmetia.entities.TaskPhotoEntityViewWrapper
import ru.renrador.calmetia.entities.ZoneEntity
import ru.renrador.calmetia.models.CustomerRole
import ru.renrador.calmetia.models.DataModel
import ru.renrador.calmetia.models.TaskResolution
import ru.renrador.calmetia.network.AuthApi
import ru.renrador.calmetia.network.DynamicHeadersInterceptor
import ru.renrador.calmetia.network.OuterApi
import ru.renrador.calmetia.network.TaskApi
import ru.renrador.calmetia.network.dto.ActionsModel
import ru.renrador.calmetia.network.dto.ArmDisarmRequest
import ru.renrador.calmetia.network.dto.ArmDisarmResult
import ru.renrador.calmetia.network.dto.CameraListResponse
import ru.renrador.calmetia.network.dto.CustomerDenyAccessRequest
import ru.renrador.calmetia.network.dto.CustomerGrantAccessRequest
import ru.renrador.calmetia.network.dto.CustomerModel
import ru.renrador.calmetia.network.dto.DeviceModel
import ru.renrador.calmetia.network.dto.FinishTaskRequest
import ru.renrador.calmetia.network.dto.ObjectEventListResponse
import ru.renrador.calmetia.network.dto.ObjectRepairModel
import ru.renrador.calmetia.network.dto.PartModel
import ru.renrador.calmetia.network.dto.RepairDateRequest
import ru.renrador.calmetia.network.dto.ReportPhotoUploadedRequest
import ru.renrador.calmetia.network.dto.SaveReportCommentRequest
import ru.renrador.calmetia.network.dto.TaskModel
import ru.renrador.calmetia.network.dto.ZoneModel
import ru.renrador.calmetia.util.getDefaultLocale
import ru.renrador.calmetia.util.formatPhoneToE164
import ru.renrador.calmetia.util.PreferenceManager

class TaskDetailsInteractorImpl
/**
 * uiScheduler is added with observeOn at the end of each chain, so network work and mapping run
 * upstream and only the final emission is moved onto it.
 */
@Inject constructor(
    private val authApi: AuthApi,
    private val taskApi: TaskApi,
    private val outerApi: OuterApi,
    private val preferenceManager: PreferenceManager,
    private val uiScheduler: Scheduler
) : TaskDetailsInteractor {
    override fun getLogs(id: String, next: String?): Single<ActionsEntity> {
        // A null cursor is sent as an empty string, and the page size is fixed at 30.
        return taskApi.getLogs(id, next ?: "", 30)
            .map(ActionsModel::produceEntity)
            .observeOn(uiScheduler)
    }


    override fun getTask(id: String): Single<TaskEntity> {
        return taskApi.getTask(id)
            .map(TaskModel::produceEntity)
            .observeOn(uiScheduler)
    }

    override fun startTask(id: String): Single<Unit> {
        return taskApi.startTask(id).observeOn(uiScheduler)
    }

    override fun finishTask(id: String, result: TaskResolution, comment: String): Single<Unit> {
        return taskApi.finishTask(id, FinishTaskRequest(result, comment)).observeOn(uiScheduler)
    }

    override fun getTaskObjectData(id: String): Single<TaskDetail> {
        val taskRequest = taskApi.getTask(id).map(TaskModel::produceEntity)
        val deviceRequest = taskApi.getObjectDevice(id).map(DeviceModel::produceEntity)
        val partsRequest = taskApi.getObjectInfo(id).map {
            // If the object has no parts, a one-element list is built from objectState instead,
            // and the !! fails the whole Single with a NullPointerException when objectState is
            // null too.
            if (it.parts.isNotEmpty())
                it.parts.map(PartModel::produceEntity)
            else
                mutableListOf(it.objectState!!.produceEntity())
        }
        val zonesRequest = taskApi.getObjectZones(id).map { it.zones.map(ZoneModel::produceEntity) }
        val customersRequest = taskApi.getObjectCustomers(id).map { it.customers.map(CustomerModel::produceEntity) }

        // zip subscribes to all five sources and emits only once each has succeeded; the first
        // error from any source fails the result, and no TaskDetail is produced.
        return Single.zip(
            taskRequest, deviceRequest, partsRequest, zonesRequest, customersRequest,
            Function5<TaskEntity, DeviceEntity, List<PartEntity>, List<ZoneEntity>, List<CustomerEntity>, TaskDetail> { task, device, parts, zones, customers ->
                DataModel.zones = zones
                // These DataModel assignments are global side effects and run on whichever thread
                // delivers the last zipped value, before observeOn applies.
                DataModel.parts = parts
                // The device request's own configuratorUrl is overwritten with the task's, and the
                // task id is copied onto the device.
                device.configuratorUrl = task.device.configuratorUrl

                device.taskId = task.id

                for (part in parts) {
                    // The !! on task.status throws inside the zipper when the task has no status,
                    // which turns the whole Single into an error.
                    part.taskStatus = task.status!!
                }

                // For example, when parts came from the objectState fallback, the list holds one
                // entry, and if that entry reports isObjectState() every customer gets
                // displayParts set to false.
                val disablePartsAccess = parts.isEmpty() || (parts.size == 1 && parts[0].isObjectState())
                for (customer in customers) {
                    if (disablePartsAccess) customer.displayParts = false
                    customer.taskStatus = task.status!!
                }

                // The camera list is created empty here; getCamerasData fetches cameras with its
                // own request.
                TaskDetail(task.video.enabled, device, parts, zones, customers, CameraListResponse(true, ArrayList()), TaskPhotoEntityViewWrapper(task.photos))
            }
        ).observeOn(uiScheduler)
    }

    override fun getCamerasData(id: String): Single<CameraListResponse> {
        return taskApi.getObjectCameras(id).observeOn(uiScheduler)
    }

    override fun grantAccessToObject(id: String, customer: CustomerEntity, role: CustomerRole): Single<Unit> {
        // The customer's phone is converted to E.164 form before it is sent.
        return taskApi.grantAccessToObject(id, CustomerGrantAccessRequest(customer.customerUid, customer.customerPhone.formatPhoneToE164(), role)).observeOn(uiScheduler)
    }

    override fun denyAccessToObject(id: String, customer: CustomerEntity): Single<Unit> {
        // A null myalarmUserId is sent as an empty string.
        return taskApi.denyAccessToObject(id, CustomerDenyAccessRequest(customer.myalarmUserId ?: "")).observeOn(uiScheduler)
    }
    override fun armPart(id: String, part: PartEntity): Single<Unit> {
        // A null part number is sent as 0. The map turns a SUCCESS result into Unit, and any other
        // result throws ArmDisarmException with the server's error, which reaches subscribers as
        // onError.
        return taskApi.armPart(id, ArmDisarmRequest(part.number ?: 0)).map {
            when (it.result) {
                ArmDisarmResult.SUCCESS -> {
                }
                else -> throw ArmDisarmException(it.error)
            }
        }.observeOn(uiScheduler)
    }

    override fun disarmPart(id: String, part: PartEntity): Single<Unit> {
        // Same as armPart: a non-SUCCESS result becomes an ArmDisarmException error.
        return taskApi.disarmPart(id, ArmDisarmRequest(part.number ?: 0)).map {
            when (it.result) {
                ArmDisarmResult.SUCCESS -> {
                }
                else -> throw ArmDisarmException(it.error)
            }
        }.observeOn(uiScheduler)
    }

    override fun changeTaskRepairDate(id: String, date: Date): Single<Unit> {
        // The date is compared with the current moment and not with the start of the day, so an
        // earlier time on the same day is rejected too; the check runs at call time, but the error
        // is only delivered on subscribe.
        return if (date < Calendar.getInstance().time) {
            Single.error(IllegalArgumentException("Date can't be less than today"))
        } else {
            // The pattern has second precision and no zone offset, so the server gets a local
            // wall-clock time in the formatter's default time zone.
            val dateStr = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", getDefaultLocale()).format(date)
            taskApi.changeTaskRepairDate(id, RepairDateRequest(dateStr)).observeOn(uiScheduler)
        }
    }

    override fun getObjectEvents(id: String, next: String?): Single<ObjectEventListResponse> {
        return taskApi.getObjectEvents(id, next ?: "", 30).observeOn(uiScheduler)
    }

    override fun getObjectRepairs(id: String): Single<MutableList<ObjectRepairEntity>> {
        return taskApi.getObjectRepairs(id).map { it.repairs.asSequence().map(ObjectRepairModel::produceEntity).toMutableList() }.observeOn(uiScheduler)
    }

    override fun logOut(): Completable {
        // The token is removed only after the server completes the logout; if the call errors, the
        // token stays stored.
        return authApi.logOut().doOnComplete { clearToken() }.observeOn(uiScheduler)
    }

    override fun clearToken() {
        preferenceManager.clearPreference("preference_api_token")
    }

    override fun saveReportComment(taskId: String, comment: String): Single<Unit> {
        return taskApi.saveReportComment(taskId, SaveReportCommentRequest(comment)).observeOn(uiScheduler)
    }

    override fun prepareUploadImage(imageCount: Int, taskId: String, images: List<File>): Observable<ResponseBody> {
        // The slot request and the uploads are subscribed on the io scheduler.
        return taskApi.getReportPhotoUrl(taskId, imageCount).subscribeOn(Schedulers.io())
            .flatMap {
                // Slot number index is paired with images[index], and zip waits until every upload
                // has emitted before it passes on the array of ids.
                Observable.zip(
                    it.images.mapIndexed { index, imageModel ->
                        outerApi.uploadImage(
                            imageModel.url!!,
                            DynamicHeadersInterceptor.convertHeadersToString(imageModel.headers ?: ""),
                            images[index].asRequestBody("image/*".toMediaTypeOrNull())
                        ).map {
                            imageModel.imageId
                        }.onErrorReturn { "" }
                    }
                ) { t -> t }
            }
            .flatMap {
                // Empty ids are dropped, so only successful uploads are reported. For example,
                // with three slots where the second fails, the zip yields ["a", "", "c"] and "a"
                // and "c" are reported.
                taskApi.reportPhotoUploaded(taskId, ReportPhotoUploadedRequest((it.toList() as List<String>).filter { id -> id.isNotEmpty() }))
            }
            .observeOn(uiScheduler)
    }

    override fun deleteReportImage(taskId: String, imageId: String): Single<Unit> {
        return taskApi.deleteReportPhoto(taskId, imageId).observeOn(uiScheduler)
    }
}
