/*
 * Lets endpoints typed Single<Unit> succeed on empty replies: a body with a declared length of
 * zero becomes Unit, whatever type was asked for.
 */
package ru.renrador.calmetia.network

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

class NullOnEmptyConverterFactory : Converter.Factory() {
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, Any?> {
        // Any length other than zero, including -1 when unknown, is passed to the next converter
        // factory registered after this one, looked up again on each conversion.
        return Converter { body ->
            if (body.contentLength() == 0L) {
                Unit
            } else retrofit.nextResponseBodyConverter<Any>(this, type, annotations)?.convert(body)

        }
    }
}
