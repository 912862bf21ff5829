/*
 * Holds up to ten integer settings indexed 0 to 9, with a bit mask recording which ones are set;
 * the getters fall back to fixed defaults for unset entries.
 */
package app.protocol

internal class Settings {
	companion object  {
	}

	// Bit i of presentFlags marks values[i] as set.
	private var presentFlags = 0
	private val values = IntArray(10)
	constructor() {

	}

	fun valueAt(i: Int): Int {
		return this.values[i]
	}

	fun getHeaderTableSize(): Int {
		return if ((presentFlags and 2) != 0) this.values[1] else -1
	}

	fun getInitialWindowSize(): Int {
		return if ((presentFlags and 128) != 0) this.values[7] else 65535
	}

	fun getMaxConcurrentStreams(): Int {
		return if ((presentFlags and 16) != 0) this.values[4] else Integer.MAX_VALUE
	}

	fun getMaxFrameSize(defaultValue: Int): Int {
		return if ((presentFlags and 32) != 0) this.values[5] else defaultValue
	}

	fun isSet(i: Int): Boolean {
		return (presentFlags and (1 shl i)) != 0
	}

	/**
	 * Only entries set in other are copied, overwriting ours, while unset ones keep their current
	 * values.
	 */
	fun merge(other: Settings) {
		for(i in 0..9) {
			if (other.isSet(i)) {
				this.set(i, other.valueAt(i))
			}
		}

	}

	fun set(i: Int, i1: Int): Settings {
		// Indices outside 0..9 are silently ignored; it returns this for chaining.
		if (i >= 0 && i < this.values.size) {
			this.presentFlags = this.presentFlags or (1 shl i)
			this.values[i] = i1
		}
		return this
	}

	fun size(): Int {
		return Integer.bitCount(this.presentFlags)
	}
}
