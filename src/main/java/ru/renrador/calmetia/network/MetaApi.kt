/*
 * Declares one Retrofit GET call that reads backend information from meta/backends.
 */
package ru.renrador.calmetia.network

import io.reactivex.Single
import retrofit2.http.GET
import ru.renrador.calmetia.network.dto.BackendInfoResponse

interface MetaApi {

    @GET("meta/backends")
    fun getBackendsInfo(): Single<BackendInfoResponse>
}
