/*
 * Declares the operations on one task and its object. These cover starting and finishing the task,
 * and loading object details, cameras, events, logs and repairs. They also cover moving the repair
 * date, managing report images and the report comment, arming and disarming parts, and granting or
 * denying customer access. Of the methods declared here, all but prepareUploadImage return a
 * one-shot Single. prepareUploadImage returns an Observable that may emit several ResponseBody
 * values.
 */
package ru.renrador.calmetia.interactors.tasks

import io.reactivex.Observable
import io.reactivex.Single

import java.io.File
import java.util.Date

import okhttp3.ResponseBody

import ru.renrador.calmetia.entities.ActionsEntity
import ru.renrador.calmetia.entities.CustomerEntity
import ru.renrador.calmetia.entities.ObjectRepairEntity
import ru.renrador.calmetia.entities.PartEntity
import ru.renrador.calmetia.entities.TaskDetail
import ru.renrador.calmetia.entities.TaskEntity
import ru.renrador.calmetia.models.CustomerRole
import ru.renrador.calmetia.models.TaskResolution
import ru.renrador.calmetia.network.dto.CameraListResponse
import ru.renrador.calmetia.network.dto.ObjectEventListResponse

/**
 * finishTask needs a non-null comment here, unlike
 * TaskCompleteInteractor.
 */
interface TaskDetailsInteractor : BaseTaskInteractor {

    /**
     * The Single never carries null: a missing task fails it (404).
     */
    fun getTask(id: String): Single<TaskEntity>

    fun startTask(id: String): Single<Unit>

    fun finishTask(id: String, result: TaskResolution, comment: String): Single<Unit>

    fun  getTaskObjectData(id: String): Single<TaskDetail>

    fun  getCamerasData(id: String): Single<CameraListResponse>

    /**
     * next is nullable here and in getLogs, so callers may omit it.
     */
    fun  getObjectEvents(id: String, next: String?): Single<ObjectEventListResponse>

    fun  getLogs(id: String, next: String?): Single<ActionsEntity>

    /**
     * The result is a MutableList, so callers may change the returned list in place.
     */
    fun getObjectRepairs(id: String): Single<MutableList<ObjectRepairEntity>>

    fun changeTaskRepairDate(id: String, date: Date): Single<Unit>

    /**
     * imageCount is passed separately from images. Nothing in this signature ties it to
     * images.size.
     */
    fun prepareUploadImage(imageCount: Int, taskId: String, images: List<File>): Observable<ResponseBody>

    fun deleteReportImage(taskId: String, imageId: String): Single<Unit>

    fun saveReportComment(taskId: String, comment: String): Single<Unit>

    fun armPart(id: String, part: PartEntity): Single<Unit>

    fun disarmPart(id: String, part: PartEntity): Single<Unit>

    /**
     * Granting access needs a CustomerRole. Denying access takes only the customer.
     */
    fun grantAccessToObject(id: String, customer: CustomerEntity, role: CustomerRole): Single<Unit>

    fun denyAccessToObject(id: String, customer: CustomerEntity): Single<Unit>

}
