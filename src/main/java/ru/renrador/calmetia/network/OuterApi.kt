/*
 * Retrofit call that uploads an image by PUT to a full URL, which replaces the base URL.
 * Per-request headers are passed as one string that DynamicHeadersInterceptor expands and then
 * strips.
 */
package ru.renrador.calmetia.network

import io.reactivex.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Url

/**
 * Запросы по внешним адресам; заголовки передаются через DynamicHeadersInterceptor.
 */
interface OuterApi {

    @PUT
    fun uploadImage(
        @Url imageUrl: String,
        @Header(DynamicHeadersInterceptor.DYNAMIC_HEADERS)
        dynamicHeaders: String,
        @Body image: RequestBody,
    ): Observable<ResponseBody>

    companion object {
        const val MAX_IMAGE_SIZE = 1080
        const val READ_TIMEOUT_SECONDS = 30
    }
}
