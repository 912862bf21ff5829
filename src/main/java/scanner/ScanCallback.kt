package scanner

/**
 * Receives the text of a decoded QR or bar code, on the main thread.
 */
interface ScanCallback {
    fun onCodeScanned(code: String)
}
