/*
 * Defines callbacks that report resets, data and header lists per stream id, and offers a shared
 * default that accepts everything.
 */
package app.protocol

import app.encoding.BufferedSource

interface StreamListener {
	fun onStreamReset(streamId: Int, errorCode: ErrorCode)
	fun onData(streamId: Int, source: BufferedSource, length: Int, inFinished: Boolean): Boolean
	fun onRequestHeaders(streamId: Int, requestHeaders: List<*>): Boolean
	fun onResponseHeaders(streamId: Int, responseHeaders: List<*>, inFinished: Boolean): Boolean

	companion object {
		/**
		 * A single shared instance, exposed to Java callers as a static field.
		 */
		@JvmField
		val defaultListener: StreamListener = DefaultStreamListener()

		// Accepts everything and discards any incoming data.
		private class DefaultStreamListener: StreamListener {
			override fun onStreamReset(streamId: Int, errorCode: ErrorCode) {
			}

			override fun onData(streamId: Int, source: BufferedSource, length: Int, inFinished: Boolean): Boolean {
				// Skipping length bytes moves the source past this payload, so the next read
				// starts after it.
				source.skip(length)
				return true
			}

			override fun onRequestHeaders(streamId: Int, requestHeaders: List<*>): Boolean {
				return true
			}

			override fun onResponseHeaders(streamId: Int, responseHeaders: List<*>, inFinished: Boolean): Boolean {
				return true
			}
		}
	}
}
