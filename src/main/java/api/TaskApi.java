/*
 * Declares the task-scoped HTTP endpoints as a Retrofit interface. Every method except getTasks
 * and getArchivedTasks fills the {task_id} path segment from its taskId argument, and methods
 * taking a cameraId or cloudId fill a second segment the same way. The return types are RxJava
 * sources, so nothing is sent until a caller subscribes, and each subscription issues its own
 * request. Several paths are shared by more than one method and differ only by HTTP verb, such as
 * report/images, which is read with GET, posted to and deleted from. Paged reads take a next
 * cursor and a batch size as query parameters.
 */
package api;

import app.entities.CameraEntity;

import http.TaskLogEntry;

import core.Unit;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import ru.renrador.calmetia.network.dto.ActionsModel;
import ru.renrador.calmetia.network.dto.AddCameraResponse;
import ru.renrador.calmetia.network.dto.AddCameraStateResponse;
import ru.renrador.calmetia.network.dto.ArmDisarmRequest;
import ru.renrador.calmetia.network.dto.ArmDisarmResponse;
import ru.renrador.calmetia.network.dto.CameraListResponse;
import ru.renrador.calmetia.network.dto.ChangePartRequest;
import ru.renrador.calmetia.network.dto.ChangeZoneRequest;
import ru.renrador.calmetia.network.dto.CustomerDenyAccessRequest;
import ru.renrador.calmetia.network.dto.CustomerGrantAccessRequest;
import ru.renrador.calmetia.network.dto.CustomerListResponse;
import ru.renrador.calmetia.network.dto.DeviceModel;
import ru.renrador.calmetia.network.dto.ExpertAnswerRequest;
import ru.renrador.calmetia.network.dto.ExpertQuestionResponse;
import ru.renrador.calmetia.network.dto.FinishTaskRequest;
import ru.renrador.calmetia.network.dto.ObjectEventListResponse;
import ru.renrador.calmetia.network.dto.ObjectRepairListResponse;
import ru.renrador.calmetia.network.dto.PartListResponse;
import ru.renrador.calmetia.network.dto.RefuseTaskRequest;
import ru.renrador.calmetia.network.dto.RenameRequest;
import ru.renrador.calmetia.network.dto.RepairDateRequest;
import ru.renrador.calmetia.network.dto.ReportPhotoUploadedRequest;
import ru.renrador.calmetia.network.dto.ReportPhotoUrlResponse;
import ru.renrador.calmetia.network.dto.SaveReportCommentRequest;
import ru.renrador.calmetia.network.dto.TaskListResponse;
import ru.renrador.calmetia.network.dto.TaskModel;
import ru.renrador.calmetia.network.dto.ZoneListResponse;

public interface TaskApi {
    @GET("tasks/{task_id}")
    Single<TaskModel> getTask(@Path("task_id") String taskId);

    @POST("tasks/{task_id}/refuse")
    Single<Unit> refuseTask(@Path("task_id") String taskId, @Body RefuseTaskRequest body);

    /**
     * Posts with no body at all, so only the path identifies the task.
     */
    @POST("tasks/{task_id}/start")
    Single<Unit> startTask(@Path("task_id") String taskId);

    @POST("tasks/{task_id}/finish")
    Single<Unit> finishTask(@Path("task_id") String taskId, @Body FinishTaskRequest body);

    /**
     * The return type is Flowable rather than Single, but a Retrofit call still delivers one
     * response body per subscription and then completes.
     */
    @GET("tasks")
    Flowable<TaskListResponse> getTasks();

    @GET("archive_tasks")
    Flowable<TaskListResponse> getArchivedTasks();

    @GET("tasks/{task_id}/object/device")
    Single<DeviceModel> getDevice(@Path("task_id") String taskId);

    @GET("tasks/{task_id}/object")
    Single<PartListResponse> getParts(@Path("task_id") String taskId);

    @GET("tasks/{task_id}/object/customers")
    Single<CustomerListResponse> getCustomers(@Path("task_id") String taskId);

    @POST("tasks/{task_id}/object/grant_access")
    Single<Unit> grantAccess(@Path("task_id") String taskId, @Body CustomerGrantAccessRequest body);

    @POST("tasks/{task_id}/object/deny_access")
    Single<Unit> denyCustomerAccess(@Path("task_id") String taskId, @Body CustomerDenyAccessRequest body);

    @GET("tasks/{task_id}/object/repairs")
    Single<ObjectRepairListResponse> getRepairs(@Path("task_id") String taskId);

    /**
     * Retrofit drops a query parameter whose value is null, so a null next sends only the batch
     * size, e.g. tasks/42/object/events?batch_size=20; a non-null next is appended as a second
     * parameter.
     */
    @GET("tasks/{task_id}/object/events")
    Single<ObjectEventListResponse> getObjectEvents(@Path("task_id") String taskId, @Query("next") String next,
                                                    @Query("batch_size") int batchSize);

    @POST("tasks/{task_id}/repair_date")
    Single<Unit> setRepairDate(@Path("task_id") String taskId, @Body RepairDateRequest body);

    /**
     * imageCount goes into the query string as image_count, and the Observable emits the single
     * response.
     */
    @GET("tasks/{task_id}/report/images")
    Observable<ReportPhotoUrlResponse> getReportImages(@Path("task_id") String taskId,
                                                      @Query("image_count") int imageCount);

    /**
     * Uses the same path as getReportImages but with POST and a body, and the response is read as
     * a TaskLogEntry instead of a photo URL response.
     */
    @POST("tasks/{task_id}/report/images")
    Observable<TaskLogEntry> uploadReportPhoto(@Path("task_id") String taskId, @Body ReportPhotoUploadedRequest body);

    /**
     * The image id travels in the query string, not the path, e.g.
     * tasks/42/report/images?image_id=<id>.
     */
    @DELETE("tasks/{task_id}/report/images")
    Single<Unit> deleteReportImage(@Path("task_id") String taskId, @Query("image_id") String imageId);

    @POST("tasks/{task_id}/report/comment")
    Single<Unit> addReportComment(@Path("task_id") String taskId, @Body SaveReportCommentRequest body);

    @GET("tasks/{task_id}/expert")
    Single<ExpertQuestionResponse> getExpertQuestion(@Path("task_id") String taskId);

    @POST("tasks/{task_id}/expert")
    Single<ExpertQuestionResponse> answerExpert(@Path("task_id") String taskId, @Body ExpertAnswerRequest body);

    /**
     * Arm and disarm share request and response types and differ only in the last path segment.
     */
    @POST("tasks/{task_id}/object/arm")
    Single<ArmDisarmResponse> armObject(@Path("task_id") String taskId, @Body ArmDisarmRequest body);

    @POST("tasks/{task_id}/object/disarm")
    Single<ArmDisarmResponse> disarmObject(@Path("task_id") String taskId, @Body ArmDisarmRequest body);

    /**
     * Paged like getObjectEvents: next is left out when null, while the primitive batchSize is
     * always sent.
     */
    @GET("tasks/{task_id}/actions")
    Single<ActionsModel> getActions(@Path("task_id") String taskId, @Query("next") String next,
                                    @Query("batch_size") int batchSize);

    @GET("tasks/{task_id}/object/video/cameras")
    Single<CameraListResponse> getCameras(@Path("task_id") String taskId);

    /**
     * The body is decoded straight into app.entities.CameraEntity rather than into a type from the
     * dto package.
     */
    @GET("tasks/{task_id}/object/video/cameras/{camera_id}")
    Single<CameraEntity> getCamera(@Path("task_id") String taskId, @Path("camera_id") String cameraId);

    @DELETE("tasks/{task_id}/object/video/cameras/{camera_id}")
    Single<Unit> deleteCamera(@Path("task_id") String taskId, @Path("camera_id") String cameraId);

    @POST("tasks/{task_id}/object/video/cameras/{camera_id}/name")
    Single<Unit> renameCamera(@Path("task_id") String taskId, @Path("camera_id") String cameraId, @Body RenameRequest body);

    /**
     * changeZones and changeParts post to sibling sub-paths of one camera, each with its own body
     * type.
     */
    @POST("tasks/{task_id}/object/video/cameras/{camera_id}/zones")
    Single<Unit> changeZones(@Path("task_id") String taskId, @Path("camera_id") String cameraId, @Body ChangeZoneRequest body);

    /**
     * Shares its path with addCamera. GET returns AddCameraStateResponse and POST returns
     * AddCameraResponse, so the verb alone selects the call.
     */
    @GET("tasks/{task_id}/object/video/add/{cloud_id}")
    Single<AddCameraStateResponse> addCameraState(@Path("task_id") String taskId, @Path("cloud_id") String cloudId);

    @POST("tasks/{task_id}/object/video/add/{cloud_id}")
    Single<AddCameraResponse> addCamera(@Path("task_id") String taskId, @Path("cloud_id") String cloudId);

    @GET("tasks/{task_id}/object/zones")
    Single<ZoneListResponse> getZones(@Path("task_id") String taskId);

    @POST("tasks/{task_id}/object/video/cameras/{camera_id}/parts")
    Single<Unit> changeParts(@Path("task_id") String taskId, @Path("camera_id") String cameraId, @Body ChangePartRequest body);
}
