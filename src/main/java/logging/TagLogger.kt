package logging

import android.util.Log

/**
 * Logs to Logcat under one tag once it is started.
 */
class TagLogger(private val tag: String) {

    private var started = false

    fun isStarted(): Boolean = started

    fun start() {
        started = true
        Log.i(tag, "started")
    }

    fun flush() {
        if (started) Log.i(tag, "flushed")
    }
}
