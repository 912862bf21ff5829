/*
 * Sends a LocationEntity by PUT to whatever URL the caller passes, and adds the
 * DynamicHeadersToIntercept header taken from the second argument.
 */
package api;

import http.LocationEntity;
import http.TaskLogEntry;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Url;

public interface UploadApi {
    @PUT()
    Observable<TaskLogEntry> putWithHeaders(@Url String url, @Header("DynamicHeadersToIntercept") String dynamicHeadersToIntercept, @Body LocationEntity body);
}
