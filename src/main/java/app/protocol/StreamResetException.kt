/*
 * Signals, as an IOException, that a stream was reset with the given error code.
 */
package app.protocol

import java.io.IOException

internal class StreamResetException(@JvmField val errorCode: ErrorCode) : IOException("stream was reset: $errorCode") {}
