/*
 * Declares the authentication endpoints as a Retrofit interface, where each method's RxJava return
 * type carries the result of one HTTP request whose body is serialized from the DTO parameter.
 */
package api;

import core.Unit;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;

import ru.renrador.calmetia.network.dto.AuthCodeRequest;
import ru.renrador.calmetia.network.dto.AuthCodeResponse;
import ru.renrador.calmetia.network.dto.AuthParamRequest;
import ru.renrador.calmetia.network.dto.AuthPhoneRequest;
import ru.renrador.calmetia.network.dto.AuthPhoneResponse;
import ru.renrador.calmetia.network.dto.UserSettingsResponse;

public interface AuthApi {
    @POST("auth")
    Single<AuthPhoneResponse> loginWithPhone(@Body AuthPhoneRequest body);

    /**
     * Sends the parameters as a POST body, and the Unit result gives the caller no payload to
     * read.
     */
    @POST("auth/params")
    Single<Unit> getAuthParams(@Body AuthParamRequest body);

    @GET("user/me")
    Single<UserSettingsResponse> getUserSettings();

    /**
     * Completable signals only completion or error, because no response body is read for the
     * DELETE.
     */
    @DELETE("auth")
    Completable logOut();

    @POST("auth/code")
    Single<AuthCodeResponse> sendAuthCode(@Body AuthCodeRequest body);
}
