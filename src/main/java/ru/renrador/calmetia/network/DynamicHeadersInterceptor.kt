/*
 * Lets a call carry arbitrary headers packed into one string. convertHeadersToString flattens a
 * Gson map to "name:value, name:value", and the caller sends that string as the DYNAMIC_HEADERS
 * header. intercept then unpacks it into real headers and drops the carrier header before
 * proceeding. Requests without that header pass through unchanged.
 */
package ru.renrador.calmetia.network

import android.text.TextUtils
import com.google.gson.internal.LinkedTreeMap
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Посредник, который выставляет в запросе заголовки, перечисленные в заголовке DYNAMIC_HEADERS,
 * и удаляет сам DYNAMIC_HEADERS
 */
class DynamicHeadersInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request: Request = chain.request()
        val dynamicHeaderValues = request.header(DYNAMIC_HEADERS)
        if (dynamicHeaderValues != null) {
            val headersBuilder = request.headers.newBuilder()
            val finalHeaders = parseHeaders(dynamicHeaderValues, headersBuilder)
            val builder = request.newBuilder()
            builder.headers(finalHeaders)
            request = builder.build()
            return chain.proceed(request)
        }
        return chain.proceed(request)
    }

    private fun parseHeaders(dynamicHeaderValues: String, headersBuilder: Headers.Builder): Headers {
        dynamicHeaderValues.split(HEADERS_SEPARATOR).forEach {
            if (TextUtils.isEmpty(it)) return@forEach
            // limit = 2 cuts only at the first colon, so "X-A:b:c" gives name "X-A" and value
            // "b:c"; entries without a colon are skipped, and a value containing ", " was already
            // split apart by the outer split.
            val pair = it.split(NAME_VALUE_SEPARATOR, limit = 2)
            if (pair.size < 2) return@forEach
            // Replaces any earlier header of that name instead of adding a second value.
            headersBuilder[pair[0]] = pair[1]
        }
        headersBuilder.removeAll(DYNAMIC_HEADERS)
        return headersBuilder.build()
    }

    companion object {
        const val DYNAMIC_HEADERS = "DynamicHeadersToIntercept"
        const val HEADERS_SEPARATOR = ", "
        const val NAME_VALUE_SEPARATOR = ":"

        /** Конвертация карты заголовков в строку для заголовка DYNAMIC_HEADERS.
         */
        fun convertHeadersToString(headers: Any): String {
            // Only Gson's LinkedTreeMap is converted, and any other type yields an empty string;
            // non-string names or values print as null, e.g. {"A":"1"} becomes "A:1".
            if (headers is LinkedTreeMap<*, *>) {
                val headerList = ArrayList<String>()
                for ((headerName, value) in headers) {
                    headerList.add("${headerName as? String}$NAME_VALUE_SEPARATOR${value as? String}")
                }
                return headerList.joinToString(HEADERS_SEPARATOR)
            }
            return ""
        }
    }
}
