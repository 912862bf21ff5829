/*
 * Exposes one GET request that returns the backend information as an RxJava Single.
 */
package api;

import io.reactivex.Single;

import retrofit2.http.GET;

import ru.renrador.calmetia.network.dto.BackendInfoResponse;

public interface MetaApi {
    @GET("meta/backends")
    Single<BackendInfoResponse> getBackendInfo();
}
