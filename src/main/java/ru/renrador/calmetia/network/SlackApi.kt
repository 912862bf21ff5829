/*
 * Fetches the newest message of a fixed Slack channel through Volley and hands its last four
 * characters to a callback. The object keeps one request queue, built from the application context
 * on first use, and reuses it for later calls. Each request carries a Bearer Authorization header
 * built from the token field.
 */
package ru.renrador.calmetia.network

import android.content.Context
import android.util.Log
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import org.json.JSONObject

object SlackApi {

    val TAG = "SlackApi"
    const val url = "https://slack.com/api/conversations.history?channel=C3C4KK1NU&limit=1"

    private var requestQueue: RequestQueue? = null

    /**
     * All calls share one request queue. On error only a log line is written and the callback
     * is never invoked.
     */
    fun getSlackCode(context: Context, callback: Response.Listener<String>) {
        val queue = requestQueue ?: Volley.newRequestQueue(context.applicationContext).also { requestQueue = it }
        queue.add(
            TestRequest("null", url, { response ->
                val jsonArray = JSONObject(response).getJSONArray("messages")
                val text = jsonArray.getJSONObject(0).getString("text")
                // An empty messages array, or a text shorter than four characters, throws here
                // instead of reaching the error listener; a text "abcd1234" yields "1234".
                callback.onResponse(text.subSequence(text.length - 4, text.length).toString())
            }, {
                Log.e(TAG, "$it")
            }))
    }

    private class TestRequest(
        var token: String,
        url: String,
        listener: Response.Listener<String>,
        errorListener: Response.ErrorListener,
    ) : StringRequest(url, listener, errorListener) {
        override fun getHeaders(): MutableMap<String, String> {
            val headers = HashMap<String, String>()
            headers["Authorization"] = "Bearer $token"
            return headers
        }
    }
}
