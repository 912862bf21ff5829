/*
 * Retrofit declarations for the sign-in endpoints, each path resolved against the base URL:
 * requesting a code for a phone, sending that code, sending extra auth parameters, reading the
 * current user's settings and signing out by DELETE. The Single<Unit> call expects an empty reply,
 * which NullOnEmptyConverterFactory turns into Unit.
 */
package ru.renrador.calmetia.network

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import ru.renrador.calmetia.network.dto.AuthCodeRequest
import ru.renrador.calmetia.network.dto.AuthCodeResponse
import ru.renrador.calmetia.network.dto.AuthParamRequest
import ru.renrador.calmetia.network.dto.AuthPhoneRequest
import ru.renrador.calmetia.network.dto.AuthPhoneResponse
import ru.renrador.calmetia.network.dto.UserSettingsResponse

interface AuthApi {

    @POST("auth")
    fun getCode(@Body body: AuthPhoneRequest): Single<AuthPhoneResponse>

    @POST("auth/code")
    fun sendCode(@Body body: AuthCodeRequest): Single<AuthCodeResponse>

    @POST("auth/params")
    fun sendAuthParams(@Body body: AuthParamRequest): Single<Unit>

    @DELETE("auth")
    fun logOut(): Completable

    @GET("user/me")
    fun userSetting(): Single<UserSettingsResponse>
}
