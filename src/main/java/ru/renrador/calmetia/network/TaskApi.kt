/*
 * Retrofit declarations for work on a task and its object: task lifecycle, expert questions,
 * parts, customers and access, arming, events and action logs, zones, repairs, cameras, report
 * photos, and the archive list. Every path is relative to the base URL. Apart from the two list
 * calls, every path is keyed by a task_id segment. Calls typed Single<Unit> expect empty bodies,
 * which NullOnEmptyConverterFactory maps to Unit; a non-empty body goes to the next converter
 * instead.
 */
package ru.renrador.calmetia.network

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ru.renrador.calmetia.entities.CameraEntity
import ru.renrador.calmetia.network.dto.ActionsModel
import ru.renrador.calmetia.network.dto.AddCameraResponse
import ru.renrador.calmetia.network.dto.AddCameraStateResponse
import ru.renrador.calmetia.network.dto.ArmDisarmRequest
import ru.renrador.calmetia.network.dto.ArmDisarmResponse
import ru.renrador.calmetia.network.dto.CameraListResponse
import ru.renrador.calmetia.network.dto.ChangePartRequest
import ru.renrador.calmetia.network.dto.ChangeZoneRequest
import ru.renrador.calmetia.network.dto.CustomerDenyAccessRequest
import ru.renrador.calmetia.network.dto.CustomerGrantAccessRequest
import ru.renrador.calmetia.network.dto.CustomerListResponse
import ru.renrador.calmetia.network.dto.DeviceModel
import ru.renrador.calmetia.network.dto.ExpertAnswerRequest
import ru.renrador.calmetia.network.dto.ExpertQuestionResponse
import ru.renrador.calmetia.network.dto.FinishTaskRequest
import ru.renrador.calmetia.network.dto.ObjectEventListResponse
import ru.renrador.calmetia.network.dto.ObjectRepairListResponse
import ru.renrador.calmetia.network.dto.PartListResponse
import ru.renrador.calmetia.network.dto.RefuseTaskRequest
import ru.renrador.calmetia.network.dto.RenameRequest
import ru.renrador.calmetia.network.dto.RepairDateRequest
import ru.renrador.calmetia.network.dto.ReportPhotoUploadedRequest
import ru.renrador.calmetia.network.dto.ReportPhotoUrlResponse
import ru.renrador.calmetia.network.dto.SaveReportCommentRequest
import ru.renrador.calmetia.network.dto.TaskListResponse
import ru.renrador.calmetia.network.dto.TaskModel
import ru.renrador.calmetia.network.dto.ZoneListResponse

interface TaskApi {

    @POST("tasks/{task_id}/start")
    fun startTask(@Path("task_id") taskId: String): Single<Unit>

    /**
     * The RxJava2 call adapter emits one TaskListResponse and then completes; a single call gives
     * no ongoing stream of updates.
     */
    @GET("tasks")
    fun getTasks(): Flowable<TaskListResponse>

    @GET("tasks/{task_id}")
    fun getTask(@Path("task_id") taskId: String): Single<TaskModel>

    @POST("tasks/{task_id}/finish")
    fun finishTask(@Path("task_id") taskId: String, @Body body: FinishTaskRequest): Single<Unit>

    @POST("tasks/{task_id}/refuse")
    fun refuseTask(@Path("task_id") taskId: String, @Body body: RefuseTaskRequest): Single<Unit>

    @GET("tasks/{task_id}/expert")
    fun getQuestions(@Path("task_id") taskId: String): Single<ExpertQuestionResponse>

    /**
     * Same path as getQuestions; the answer is posted and the reply comes back in the same
     * question response type.
     */
    @POST("tasks/{task_id}/expert")
    fun postAnswer(
        @Path("task_id") taskId: String,
        @Body body: ExpertAnswerRequest,
    ): Single<ExpertQuestionResponse>

    @GET("tasks/{task_id}/object")
    fun getObjectInfo(@Path("task_id") taskId: String): Single<PartListResponse>

    @GET("tasks/{task_id}/object/device")
    fun getObjectDevice(@Path("task_id") taskId: String): Single<DeviceModel>

    @GET("tasks/{task_id}/object/customers")
    fun getObjectCustomers(@Path("task_id") taskId: String): Single<CustomerListResponse>

    @POST("tasks/{task_id}/object/grant_access")
    fun grantAccessToObject(
        @Path("task_id") taskId: String,
        @Body body: CustomerGrantAccessRequest,
    ): Single<Unit>

    @POST("tasks/{task_id}/object/deny_access")
    fun denyAccessToObject(
        @Path("task_id") taskId: String,
        @Body body: CustomerDenyAccessRequest,
    ): Single<Unit>

    /**
     * armPart and disarmPart take the same request type and differ only in the last path segment.
     */
    @POST("tasks/{task_id}/object/arm")
    fun armPart(
        @Path("task_id") taskId: String,
        @Body body: ArmDisarmRequest,
    ): Single<ArmDisarmResponse>

    @POST("tasks/{task_id}/object/disarm")
    fun disarmPart(
        @Path("task_id") taskId: String,
        @Body body: ArmDisarmRequest,
    ): Single<ArmDisarmResponse>

    @POST("tasks/{task_id}/repair_date")
    fun changeTaskRepairDate(
        @Path("task_id") taskId: String,
        @Body body: RepairDateRequest,
    ): Single<Unit>

    /**
     * next and batch_size go in the query string, e.g. next "abc" with batchSize 20 gives
     * ?next=abc&batch_size=20; next is non-null, so it is always sent.
     */
    @GET("tasks/{task_id}/object/events")
    fun getObjectEvents(
        @Path("task_id") taskId: String,
        @Query("next") next: String,
        @Query("batch_size") batchSize: Int,
    ): Single<ObjectEventListResponse>

    @GET("tasks/{task_id}/object/zones")
    fun getObjectZones(@Path("task_id") taskId: String): Single<ZoneListResponse>

    @GET("tasks/{task_id}/object/repairs")
    fun getObjectRepairs(@Path("task_id") taskId: String): Single<ObjectRepairListResponse>

    /**
     * Paged the same way as getObjectEvents, with next and batch_size as query parameters.
     */
    @GET("tasks/{task_id}/actions")
    fun getLogs(
        @Path("task_id") taskId: String,
        @Query("next") next: String,
        @Query("batch_size") batchSize: Int,
    ): Single<ActionsModel>

    @GET("tasks/{task_id}/object/video/cameras")
    fun getObjectCameras(
        @Path("task_id") taskId: String,
    ): Single<CameraListResponse>

    /**
     * The three camera edit calls post to sibling paths under the same camera, each with its own
     * request body type.
     */
    @POST("tasks/{task_id}/object/video/cameras/{camera_id}/zones")
    fun changeCameraZones(
        @Path("task_id") taskId: String,
        @Path("camera_id") cameraId: String,
        @Body zones: ChangeZoneRequest,
    ): Single<Unit>

    @POST("tasks/{task_id}/object/video/cameras/{camera_id}/parts")
    fun changeCameraParts(
        @Path("task_id") taskId: String,
        @Path("camera_id") cameraId: String,
        @Body parts: ChangePartRequest,
    ): Single<Unit>

    @POST("tasks/{task_id}/object/video/cameras/{camera_id}/name")
    fun changeCameraName(
        @Path("task_id") taskId: String,
        @Path("camera_id") cameraId: String,
        @Body name: RenameRequest,
    ): Single<Unit>

    /**
     * checkStatusAddCamera uses this same path with GET, so the HTTP method alone separates the
     * two calls.
     */
    @POST("tasks/{task_id}/object/video/add/{cloud_id}")
    fun addCamera(
        @Path("task_id") taskId: String,
        @Path("cloud_id") cloud_Id: String,
    ): Single<AddCameraResponse>

    @GET("tasks/{task_id}/object/video/add/{cloud_id}")
    fun checkStatusAddCamera(
        @Path("task_id") taskId: String,
        @Path("cloud_id") cloudId: String,
    ): Single<AddCameraStateResponse>

    /**
     * Deserialised straight into CameraEntity rather than a dto type; deleteCameraById uses the
     * same path with DELETE.
     */
    @GET("tasks/{task_id}/object/video/cameras/{camera_id}")
    fun getCameraById(
        @Path("task_id") taskId: String,
        @Path("camera_id") cameraId: String,
    ): Single<CameraEntity>

    @DELETE("tasks/{task_id}/object/video/cameras/{camera_id}")
    fun deleteCameraById(
        @Path("task_id") taskId: String,
        @Path("camera_id") cameraId: String,
    ): Single<Unit>

    /**
     * The images path is shared by three calls, told apart by method: DELETE with an image_id
     * query, GET with an image_count query, and POST with a body.
     */
    @DELETE("tasks/{task_id}/report/images")
    fun deleteReportPhoto(
        @Path("task_id") taskId: String,
        @Query("image_id") imageId: String,
    ): Single<Unit>

    @POST("tasks/{task_id}/report/comment")
    fun saveReportComment(
        @Path("task_id") taskId: String,
        @Body body: SaveReportCommentRequest,
    ): Single<Unit>

    /**
     * Returns Observable, like reportPhotoUploaded and OuterApi.uploadImage, so the three can be
     * chained with flatMap without converting from Single.
     */
    @GET("tasks/{task_id}/report/images")
    fun getReportPhotoUrl(
        @Path("task_id") taskId: String,
        @Query("image_count") imageCount: Int,
    ): Observable<ReportPhotoUrlResponse>

    @POST("tasks/{task_id}/report/images")
    fun reportPhotoUploaded(
        @Path("task_id") taskId: String,
        @Body body: ReportPhotoUploadedRequest,
    ): Observable<ResponseBody>

    /**
     * Same response type as getTasks, but read from a path outside tasks/.
     */
    @GET("archive_tasks")
    fun getArchiveTasks(): Flowable<TaskListResponse>
}
