/*
 * Wraps the task REST endpoints in RxJava streams for the UI. Most methods make a single TaskApi
 * call, map the DTO to an entity through produceEntity, and deliver the result on the injected
 * uiScheduler. getTaskDetails runs five requests for one task at once and merges them into an
 * ArmingDetails, storing zones and parts in the shared DataModel along the way.
 * prepareUploadPhotos runs three steps in order: it fetches the upload slots, PUTs each local file
 * to its slot, and then reports the ids that were uploaded. logOut removes the stored API token
 * only after the server call completes.
 */
package app.task

import app.entities.ArmingDetails
import app.entities.CustomerEntity
import app.entities.DeviceEntity2
import app.entities.LogEntry
import app.entities.PartEntity
import app.entities.TaskEntity
import app.entities.TaskLogEntry
import app.entities.TaskPhotoEntityViewWrapper
import app.entities.ZoneEntity
import api.AuthApi
import api.HeadersMapper
import api.TaskApi
import api.UploadApi
import app.calmetia.util.PrefsStore
import app.calmetia.util.currentLocale
import app.calmetia.util.normalizePhone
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
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import ru.renrador.calmetia.models.CustomerRole
import ru.renrador.calmetia.models.DataModel
import ru.renrador.calmetia.network.dto.ArmDisarmRequest
import ru.renrador.calmetia.network.dto.ArmDisarmResult
import ru.renrador.calmetia.network.dto.CameraListResponse
import ru.renrador.calmetia.network.dto.CustomerDenyAccessRequest
import ru.renrador.calmetia.network.dto.CustomerGrantAccessRequest
import ru.renrador.calmetia.network.dto.ObjectEventListResponse
import ru.renrador.calmetia.network.dto.RepairDateRequest
import ru.renrador.calmetia.network.dto.ReportPhotoUploadedRequest
import ru.renrador.calmetia.network.dto.SaveReportCommentRequest

/**
 * Only prepareUploadPhotos chooses its own subscription scheduler. Every other method leaves
 * subscribeOn to the caller and only moves its emissions to uiScheduler.
 */
class TaskRepositoryImpl(
        private val authApi: AuthApi,
        private val taskApi: TaskApi,
        private val outerApi: UploadApi,
        private val preferenceManager: PrefsStore,
        private val uiScheduler: Scheduler
) : TaskRepository {

    override fun getTask(id: String): Single<TaskEntity> {
        return taskApi.getTask(id).map { it.produceEntity() }.observeOn(uiScheduler)
    }

    override fun getTaskDetails(id: String): Single<ArmingDetails> {

        val singleTask = taskApi.getTask(id).map { it.produceEntity() }
        val singleDevice = taskApi.getDevice(id).map { it.produceEntity() }
        // An empty parts list is replaced by a one-element list built from objectState, so
        // objectState must be non-null in that case.
        val singlePart = taskApi.getParts(id).map { body ->
            if (body.parts.isNotEmpty()) {
                body.parts.map { part -> part.produceEntity() }
            } else {
                listOf(body.objectState!!.produceEntity()).toMutableList()
            }
        }
        val singleZone = taskApi.getZones(id).map { it.zones.map { zone -> zone.produceEntity() } }
        val singleCustomer = taskApi.getCustomers(id).map { it.customers.map { customer -> customer.produceEntity() } }

        // zip subscribes to all five sources and emits once, after every one has succeeded. If any
        // request fails, the whole Single fails and no ArmingDetails is built.
        return Single.zip(singleTask, singleDevice, singlePart, singleZone, singleCustomer, Function5<TaskEntity, DeviceEntity2, List<PartEntity>, List<ZoneEntity>, List<CustomerEntity>, ArmingDetails>
        { taskEntity: TaskEntity, deviceEntity: DeviceEntity2, partEntityList: List<PartEntity>, zoneEntityList: List<ZoneEntity>, customerEntityList: List<CustomerEntity> ->
            DataModel.zones = zoneEntityList
            // DataModel is global state. Each successful load overwrites the zones and parts left
            // there by the previously loaded task.
            DataModel.parts = partEntityList
            deviceEntity.configuratorUrl = taskEntity.device.configuratorUrl
            deviceEntity.taskId = taskEntity.id

            partEntityList.forEach { it.taskStatus = taskEntity.status!! }
            // A task counts as passive when it has no parts, or exactly one part whose isEmpty()
            // is true. That single-part case can arise from the objectState fallback above. When
            // the task is passive, every customer is marked inactive.
            val isPassiveObject = partEntityList.isEmpty() || (partEntityList.size == 1 && partEntityList[0].isEmpty())
            customerEntityList.forEach {
                if (isPassiveObject) {
                    it.isActive = false
                }
                it.taskStatus = taskEntity.status!!
            }
            // Cameras are not requested here. getObjectCameras loads them through its own call.
            val defaultCameras = CameraListResponse(true, mutableListOf())

            return@Function5 ArmingDetails(
                    isVideoSupported = taskEntity.video.enabled,
                    deviceEntity = deviceEntity, parts = partEntityList,
                    zones = zoneEntityList,
                    customers = customerEntityList,
                    cameras = defaultCameras,
                    taskPhotos = TaskPhotoEntityViewWrapper(taskEntity.photos)
            )
        }).observeOn(uiScheduler)
    }

    override fun getLogs(id: String, nextPage: String?): Single<LogEntry> {
        // Pages hold 30 entries. Passing nextPage as null requests the first page.
        return taskApi.getActions(id, nextPage, 30).map { it.produceEntity() }.observeOn(uiScheduler)
    }

    override fun getObjectEvents(id: String, nextPage: String?): Single<ObjectEventListResponse> {
        return taskApi.getObjectEvents(id, nextPage, 30).observeOn(uiScheduler)
    }

    override fun prepareUploadPhotos(page: Int, taskId: String, images: List<File>): Observable<*> {
        return taskApi.getReportImages(taskId, page)
                .subscribeOn(Schedulers.io())
                .flatMap {
                    // Slots and files are paired by position, so slot index i takes images[index].
                    // The images list must hold at least as many files as the server returns
                    // slots.
                    val zippedObservables = it.images.mapIndexed { index, model ->
                        val uploadImageObservable = outerApi.putWithHeaders(
                                url = model.url,
                                headers = HeadersMapper.toMap(model.headers),
                                file = images[index].asRequestBody("image/*".toMediaTypeOrNull())
                        ).map { _ -> model.imageId }
                        // A failed PUT becomes an empty string instead of an error, so one bad
                        // upload does not cancel the others. For example, with three slots where
                        // the second fails, zip emits [id1, "", id3].
                        return@mapIndexed uploadImageObservable.onErrorReturn { "" }
                    }
                    // zip waits for every upload to finish. If the server returns no slots, the
                    // zip completes without emitting, and uploadReportPhoto is never called.
                    return@flatMap Observable.zip(zippedObservables, { it })
                }.flatMap {
                    // The empty markers from failed uploads are dropped here. In the example
                    // above, only [id1, id3] is reported to the server.
                    return@flatMap taskApi.uploadReportPhoto(taskId, ReportPhotoUploadedRequest((it.toList() as List<String>).filter { id -> id.isNotEmpty() }))
                }.observeOn(uiScheduler)
    }

    override fun armPart(id: String, part: PartEntity): Single<Unit> {
        // A part with no number is sent as 0. Any result other than SUCCESS becomes an
        // ArmDisarmException carrying the server's error, so callers receive it through onError.
        return taskApi.armObject(id, ArmDisarmRequest(part.number ?: 0)).map {
            if (it.result != ArmDisarmResult.SUCCESS) {
                throw ArmDisarmException(it.error)
            }
            return@map
        }.observeOn(uiScheduler)
    }

    override fun disarmPart(id: String, part: PartEntity): Single<Unit> {
        // Works the same way as armPart, but calls the disarm endpoint.
        return taskApi.disarmObject(id, ArmDisarmRequest(part.number ?: 0)).map {
            if (it.result != ArmDisarmResult.SUCCESS) {
                throw ArmDisarmException(it.error)
            }
            return@map
        }.observeOn(uiScheduler)
    }

    override fun grantAccess(id: String, customer: CustomerEntity, role: CustomerRole): Single<Unit> {
        // The phone number is normalized before it is sent. The role is passed through unchanged.
        return taskApi.grantAccess(id, CustomerGrantAccessRequest(
                customer.customerUid,
                customer.customerPhone.normalizePhone(),
                role)).observeOn(uiScheduler)
    }

    override fun denyAccess(id: String, customer: CustomerEntity): Single<Unit> {
        return taskApi.denyCustomerAccess(id, CustomerDenyAccessRequest(customer.myalarmUserId
                ?: "")).observeOn(uiScheduler)
    }

    override fun startTask(id: String): Single<Unit> {
        return taskApi.startTask(id).observeOn(uiScheduler)
    }

    override fun getObjectRepairs(id: String): Single<List<TaskLogEntry>> {
        return taskApi.getRepairs(id).map { body -> body.repairs.asSequence().map { it.produceEntity() }.toList() }.observeOn(uiScheduler)
    }

    override fun getObjectCameras(id: String): Single<CameraListResponse> {
        return taskApi.getCameras(id).observeOn(uiScheduler)
    }

    override fun saveReportComment(taskId: String, comment: String): Single<Unit> {
        return taskApi.addReportComment(taskId, SaveReportCommentRequest(comment)).observeOn(uiScheduler)
    }

    override fun deletePhoto(taskId: String, imageId: String): Single<Unit> {
        return taskApi.deleteReportImage(taskId, imageId).observeOn(uiScheduler)
    }

    override fun changeRepairDate(id: String, date: Date): Single<Unit> {
        // Rejects any date earlier than the current moment. The error is returned as a Single, so
        // no request is made.
        if (date < Calendar.getInstance().time) {
            return Single.error(IllegalArgumentException("Date can't be less than today"))
        }
        // The date is formatted in the device's default time zone, with no offset or milliseconds,
        // as year-month-dayThour:minute:second.
        val dateString = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", currentLocale()).format(date)
        return taskApi.setRepairDate(id, RepairDateRequest(dateString)).observeOn(uiScheduler)
    }

    override fun clearToken() {
        // Called by logOut after a successful server logout. It can also be called directly to
        // drop the token without contacting the server.
        preferenceManager.remove("preference_api_token")
    }

    override fun logOut(): Completable {
        // The token is cleared only when the server call completes, and an error leaves it stored.
        // doOnComplete sits before observeOn, so clearToken runs on the thread that completes the
        // request, not on uiScheduler.
        return authApi.logOut().doOnComplete { clearToken() }.observeOn(uiScheduler)
    }
}
